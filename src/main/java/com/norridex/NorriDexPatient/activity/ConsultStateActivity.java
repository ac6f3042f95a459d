/*
 * Shows one consultation order to the patient: the doctor's name and online state, the patient's
 * description and images, and a status line and button chosen from the order's status and action
 * codes. onCreate reads the order id and the doctor's details from the launching Intent. It asks
 * for the doctor's online state through a Retrofit callback and runs the order lookup on a pool
 * thread that leaves raw JSON in a shared field, then signals the main-thread Handler. The Handler
 * parses that JSON and gives one list of image names to both a three-column grid and a full-size
 * ViewPager, so a grid index is also a pager index. Grid cells download each image once into a
 * per-app folder on external storage, and pager pages only read from that folder.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.ConsultUtils.UserStateBean;
import com.norridex.NorriDexPatient.ConsultUtils.UtilState;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.model.ConsultOrderInfo;
import com.norridex.NorriDexPatient.model.OrderDetail;
import com.norridex.NorriDexPatient.utils.LogUtil;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.norridex.lib.commom.oss.OssService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks; only the back arrow and the request button are registered in initView.
 */
public class ConsultStateActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView tvTitle,tvState,tvTip,tvOrderState;
    RelativeLayout rlConsult,rlAdvice;
    private TextView tvDesc;
    private TextView tvBackState;
    private RecyclerView imgs;
    private ImageView imgHead;
    private Button btnRequestOth;
    private LinearLayout llImg;
    private ViewPager viewPager;
    Context context;
    private String orderId;
    private String doctorId;
    /**
     * Raw response body written by the pool thread in onCreate and read by the Handler after the
     * what==0 message arrives.
     */
    private String result;
    private ImgAdapter adapter;
    /**
     * Image names from the order detail, shared by the grid adapter and the pager adapter; it
     * stays null until the Handler runs.
     */
    private List<String> srcs;
    /**
     * Order status and status action codes; the Handler reads them as a pair to pick the texts and
     * the button state.
     */
    private int status,action;
    ViewPagerAdapter myViewPagerAdapter;
    String doctorName;
    String orderState;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any scale other than 1 goes through the overridden getResources, which resets it before
        // the superclass handles the new configuration.
        if (newConfig.fontScale != 1) //非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Resets the whole configuration to defaults whenever the system font scale differs from
        // 1, so the layout text does not grow or shrink with the device font setting.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_state);
        context=this;
        // Must run before the extras are applied, because tvTitle is bound here and setText on an
        // unbound view would fail.
        initView();
        orderId=getIntent().getStringExtra("orderId");
        doctorId=getIntent().getStringExtra("username");
        doctorName=getIntent().getStringExtra("nickname");
        tvTitle.setText(doctorName);
        // Called after doctorId is read from the Intent, since the online-state request is keyed
        // on it.
        getPatientState();
        // The HTTP post blocks, so it runs off the main thread, and the views are only touched
        // later in the Handler on the main thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("orderId",orderId);
                result= PostAndGet.doHttpPost("https://gateway.clinic.example/pay/orderSearch/searchOrderyByOrderId",jsonObject);
                Message message=new Message();
                message.what=0;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Created as a field initialiser during activity construction, so it is bound to the main
     * thread's looper and may update views directly.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                Gson gson=new Gson();
                ConsultOrderInfo consultOrderInfo=gson.fromJson(result,ConsultOrderInfo.class);
                LogUtil.e("订单1",consultOrderInfo.toString());
                // orderDetails is itself a JSON string inside the response, so it takes a second
                // Gson pass to become an OrderDetail holding the help text and the picture names.
                OrderDetail orderDetail=gson.fromJson(consultOrderInfo.getRetValue().getOrderDetails(), OrderDetail.class);
                tvDesc.setText(orderDetail.getNeedHelp());
                srcs= (List<String>) orderDetail.getPics();
                status=consultOrderInfo.getRetValue().getOrderStatus();
                action=consultOrderInfo.getRetValue().getOrderStatusAction();
                LogUtil.e("订单拒绝",status+"   "+action);
                // Both adapters wrap the same srcs list, so tapping grid cell n can open pager
                // page n.
                adapter=new ImgAdapter(R.layout.consult_img,srcs);
                imgs.setAdapter(adapter);
                myViewPagerAdapter=new ViewPagerAdapter();
                viewPager.setAdapter(myViewPagerAdapter);
                imgs.setLayoutManager(new GridLayoutManager(ConsultStateActivity.this,3));
                // The image section is hidden only when the list is empty; a missing list is not
                // checked here.
                if(srcs.size()==0){
                    llImg.setVisibility(View.GONE);
                }

                // Status 1 is waiting for the doctor, 3 with action 12 allows a follow-up
                // question, 101 and 102 show the declined or timed-out texts and make the button
                // visible, and any other status only relabels the button.
                if(status==1){
                    tvOrderState.setText("正在通知医生,请稍候...");
                    tvTip.setText("如果超过24小时医生未接受，将自动退款");
                    tvTip.setBackgroundColor(getResources().getColor(R.color.tipbackcolor));
                    tvTip.setTextColor(getResources().getColor(R.color.tipbackcolor1));
                }else if(status==2) {
                    // nothing is shown for this status
                }else if(status==3){
                    // Only action 12 changes the label here; any other action for status 3 leaves
                    // the button as the layout defines it.
                    if(action==12){
                        btnRequestOth.setText("继续提问");
                    }
                }else if(status==101){
                    // Action 9 and action 2 show the same order-state text and button; only the
                    // tip text differs.
                    if(action==9){
                        tvTip.setText("您的图文咨询订单已取消");
                        tvOrderState.setText("该医生比较忙，未接受您的图文咨询");
                        btnRequestOth.setVisibility(View.VISIBLE);
                        btnRequestOth.setText("咨询其他医生");
                    }else if(action==2){
                        tvTip.setText("该医生拒绝了您的图文咨询");
                        btnRequestOth.setVisibility(View.VISIBLE);
                        tvOrderState.setText("该医生比较忙，未接受您的图文咨询");
                        btnRequestOth.setText("咨询其他医生");
                    }
                }else if(status==102){
                    // Action 2 under status 102 only relabels the button and does not make it
                    // visible.
                    if(action==2){
                        btnRequestOth.setText("咨询其他医生");
                    }else if(action==13){
                        tvOrderState.setText("该医生比较忙，未接受您的图文咨询");
                        btnRequestOth.setVisibility(View.VISIBLE);
                        btnRequestOth.setText("咨询其他医生");
                    }else if(action==4){
                        tvTip.setText("医生没有接收订单，超过24小时将自动退款");
                        btnRequestOth.setVisibility(View.VISIBLE);
                        btnRequestOth.setText("咨询其他医生");
                        tvOrderState.setText("该医生比较忙，未接受您的图文咨询");
                    }
                }else {
                    // Fallback label for status codes outside 1, 2, 3, 101 and 102.
                    btnRequestOth.setText("其他");
                }
            }
        }
    };

    public void initView(){
        imgBack=findViewById(R.id.img_back);
        tvTitle=findViewById(R.id.tv_title);
        tvBackState=findViewById(R.id.tv_back_online);
        tvState=findViewById(R.id.tv_state);
        tvTip=findViewById(R.id.tv_tip);
        tvOrderState=findViewById(R.id.tv_order_state);
        tvDesc=findViewById(R.id.tv_desc);
        imgs=findViewById(R.id.img);
        imgHead=findViewById(R.id.img_head);
        btnRequestOth=findViewById(R.id.btn_request_oth);
        llImg=findViewById(R.id.ll_img);
        viewPager=findViewById(R.id.img_pro);
        rlConsult=findViewById(R.id.rl_consult);
        rlAdvice=findViewById(R.id.rl_advice);
        // Only these two views get this listener; every other view in the layout is passive.
        imgBack.setOnClickListener(this);
        btnRequestOth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_request_oth:
                // The button label can vary, but a tap always opens the doctor list page in
                // WebActivity and closes this screen.
                Intent i=new Intent(ConsultStateActivity.this,WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","doctorDetail.html");
                i.putExtras(bundle);
                startActivity(i);
                this.finish();
                break;
        }
    }


    /**
     * 判断医生是否在线
     */
    public void getPatientState() {
        // The result comes back through Retrofit's callback, and only a 200 response changes the
        // online label; other codes are only logged.
        UtilState.isFriendState(doctorId,new Callback<UserStateBean>() {
            @Override
            public void onResponse(Call<UserStateBean> call, Response<UserStateBean> response) {
                if (response.code() == 200) {
                    LogUtil.e("获取状态成功","0");
                    LogUtil.e("获取状态成功",""+response.body().online);
                    if(response.body().online){
                        tvState.setText("在线");
                        tvState.setTextColor(getResources().getColor(R.color.color2));
                        tvBackState.setBackground(getResources().getDrawable(R.drawable.back_online));
                    }else {//不在线
                        tvState.setText("离线");
                        tvState.setTextColor(getResources().getColor(R.color.gray));
                        tvBackState.setBackground(getResources().getDrawable(R.drawable.back_unonline));
                    }
                }
                else{
                    LogUtil.e("获取状态成功","1");
                }
            }
            @Override
            public void onFailure(Call<UserStateBean> call, Throwable t) {

            }
        });
    }
    private File getConsultCacheFile(String name) throws IOException {
        // Cache folder for consultation images, under external storage and named after the app
        // package, for example <external>/com.norridex.NorriDexPatient/cache/consult/.
        File base=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+context.getPackageName()+"/"+"cache/consult/");
        File f=new File(base,name);
        // Compares canonical paths, so a name such as "../x.jpg" that resolves outside the folder
        // throws IOException instead of reading or writing there.
        if(!f.getCanonicalPath().startsWith(base.getCanonicalPath()+File.separator)){
            throw new IOException("invalid image name: "+name);
        }
        return f;
    }

    /**
     * ViewPager展示指定的position
     * @param position
     */
    private void setDefaultItem(int position) {
        try {
            // Writes the pager's current-item field by reflection; if any step throws, the trace
            // is printed and the public setCurrentItem below still runs.
            Class<?> clazz = Class.forName("android.support.v4.view.ViewPager");

            Field field = clazz.getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, position);// 设置默认展示
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is notified before the page is selected, so the pager rebuilds its pages
        // around the new position.
        myViewPagerAdapter.notifyDataSetChanged();
        LogUtil.e("指定position",position+"");
        viewPager.setCurrentItem(position);
    }
    /**
     * Full-size pages built from the cached files that the grid adapter writes.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // srcs must be set before this adapter is attached, which the Handler does.
            return srcs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(ConsultStateActivity.this, R.layout.img_item_big_layout, null);
            ImageView imageView = view.findViewById(R.id.img);
            try {
                File f=getConsultCacheFile(srcs.get(position));
                // Only reads a file the grid has already saved; if it is missing, the page stays
                // blank rather than downloading.
                if(f.exists()){
                    FileInputStream in=new FileInputStream(f);
                    try {
                        imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                    } finally {
                        in.close();
                    }
                }
            } catch (Exception e) {
               LogUtil.e("显示大图",e.toString());
            }
            // Tapping the large image hides the pager and shows the grid again.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    viewPager.setVisibility(View.GONE);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works by identity because instantiateItem returns the inflated view itself as its
            // key.
            return view == object;
        }

    }

    /**
     * Grid cells that fill the shared cache, downloading each image once and decoding the saved
     * file on later binds.
     */
    public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImgAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img=helper.getView(R.id.img);
            // The storage client is built from the jwt saved in shared preferences, so an empty or
            // expired token leaves downloads to fail in the catch below.
            OssService ossService = OssService.getInstance("http://gateway.clinic.example/user/aliyunSTS/getAliyunSTS",SharedPreferenciesUtil.getData("jwt","").toString(),"oss-cn-hangzhou.aliyuncs.com","example-bucket",ConsultStateActivity.this);
            try {
                File file=getConsultCacheFile(item);
                File parent=file.getParentFile();
                // Creates the cache folder on first use, before createNewFile, which needs the
                // parent to exist.
                if (!parent.exists()){
                    parent.mkdirs();
                }
                // A file's existence is the cache-hit test, so a file that was created but not
                // written would later be decoded as a valid image.
                if(!file.exists()){
                    file.createNewFile();
                    boolean saved=false;
                    try {
                        // Downloads synchronously and shows the bitmap before writing it as JPEG
                        // at full quality.
                        Bitmap bitmap=ossService.downImageSyc(item);
                        img.setImageBitmap(bitmap);

                        FileOutputStream out=new FileOutputStream(file);
                        try {
                            saved=bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } finally {
                            out.close();
                        }
                    } finally {
                        // Deletes the empty placeholder when compress did not succeed or the
                        // download threw, so the next bind tries the download again.
                        if(!saved){
                            file.delete();
                        }
                    }
                }else {
                    // Cache hit: decodes the stored file with no network call.
                    FileInputStream in=new FileInputStream(file);
                    try {
                        img.setImageBitmap(BitmapFactory.decodeStream(in));
                    } finally {
                        in.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("咨询图片缓存异常",e.toString());
            }
            //显示大图
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setVisibility(View.VISIBLE);
                    LogUtil.e("显示","xianshi datu ");
                    // The pager is shown and jumps to the same index without animation, because
                    // both adapters share srcs.
                    viewPager.setCurrentItem(helper.getAdapterPosition(),false);
                }
            });
        }
    }
}
