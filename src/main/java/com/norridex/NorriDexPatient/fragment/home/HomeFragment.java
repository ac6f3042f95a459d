package com.norridex.NorriDexPatient.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.ShowMessage;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.activity.MainNativeActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.activity.myask.MyAskListActivity;
import com.norridex.NorriDexPatient.activity.newWebView.NewWebViewActivity;
import com.norridex.NorriDexPatient.model.ArticleModel;
import com.norridex.NorriDexPatient.model.BannerModel;
import com.norridex.NorriDexPatient.model.ConsultRecordModel;
import com.norridex.NorriDexPatient.model.LogisticInfoModel;
import com.norridex.NorriDexPatient.model.QueModel;
import com.norridex.NorriDexPatient.model.SysMsgModel;
import com.norridex.NorriDexPatient.sysmsg.SysMsgActivity;
import com.norridex.NorriDexPatient.utils.FastGetImage;
import com.norridex.NorriDexPatient.utils.MulityClickUtils;
import com.norridex.binding.FragmentHomeBinding;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.norridex.lib.commom.util.Toast;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.List;

import org.litepal.LitePal;

/**
 * Home tab. Data loads lazily: lazyLoad runs only once the view is ready (isPrepare) and the tab
 * is visible (isVisible), whichever becomes true last. The presenter reports back through the
 * RefreshView callbacks.
 */
public class HomeFragment extends Fragment implements RefreshView {
    private FragmentHomeBinding fragmentHomeBinding;
    private HomeFragmentPresenter presenter;
    /**
     * Set in onActivityCreated and cleared in onDestroyView, so it is true only while
     * fragmentHomeBinding refers to a live view.
     */
    private boolean isPrepare;
    private boolean isVisible;
    private ZLoadingDialog zLoadingDialog;
    /**
     * These start as empty models and are replaced by the refresh callbacks. The click handlers
     * read item ids from them.
     */
    private QueModel queModel;
    private ArticleModel articleModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view does. Its callbacks write to fragmentHomeBinding,
        // but they are only triggered from lazyLoad, which needs isPrepare.
        presenter=new HomeFragmentPresenter(this);
        queModel=new QueModel();
        articleModel=new ArticleModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_home,container,false);
        fragmentHomeBinding= FragmentHomeBinding.bind(view);
        // initView dereferences fragmentHomeBinding, so the binding must be assigned first.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepare=true;
        //加载数据
        if (isVisible) {
            lazyLoad();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible=true;
            if (isPrepare){
                lazyLoad();
            }
        } else {
            isVisible=false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a later visibility change from loading into a destroyed view. The next
        // onActivityCreated sets it again.
        isPrepare=false;
    }

    /**
     * Each call builds and shows a new non-cancelable dialog. Only refreshAnswer dismisses it, 500
     * ms after the answer result arrives, whatever its status.
     */
    public void lazyLoad() {
        zLoadingDialog = new ZLoadingDialog(getActivity());
        zLoadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        //数据加载
        presenter.getBanner();
        presenter.getAnswer();
        presenter.getArticle();
        presenter.judgeMsg();
        // At most one unread system message is shown per load.
        readAndShow();
    }

    /**
     * Picks the first stored message with readFlag 0 and a non-empty title. It marks that message
     * read and saves it before showing, so the next load skips it. Unread messages with an empty
     * title are never shown here and stay unread.
     */
    public void readAndShow(){
        List<SysMsgModel>list=LitePal.findAll(SysMsgModel.class);
        for(SysMsgModel model:list){
            if(model.getReadFlag()==0&&!TextUtils.isEmpty(model.getTitle())){
                model.setReadFlag(1);
                model.save();
                ShowMessage.showDialogMessage(getActivity(),model.getTitle(),model.getSysMsgContent());
                break;
            }
        }
    }
    public void initView(){
        fragmentHomeBinding.imgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result drops the click. Every handler below uses the same guard.
                if(!MulityClickUtils.isFastClick()){
                    return;
                }
                // Opening the message screen marks every stored system, consult and logistic
                // record as read. judgeMsg then refreshes the badge before the screen starts.
                List<SysMsgModel>list=LitePal.findAll(SysMsgModel.class);
                List<ConsultRecordModel>list2=LitePal.findAll(ConsultRecordModel.class);
                List<LogisticInfoModel>list3=LitePal.findAll(LogisticInfoModel.class);
                for(SysMsgModel model:list){
                    model.setReadFlag(1);
                    model.save();
                }
                for(ConsultRecordModel model:list2){
                    model.setReadFlag(1);
                    model.save();
                }
                for (LogisticInfoModel model:list3){
                    model.setReadFlag(1);
                    model.save();
                }
                presenter.judgeMsg();
                Intent intent=new Intent(getActivity(), SysMsgActivity.class);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                    return;
                }
                Intent intent=new Intent(getActivity(), NewWebViewActivity.class);
                intent.putExtra("url","indexSearch.html");
                startActivity(intent);
            }
        });
        fragmentHomeBinding.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                    return;
                }
                // Starts from the activity that NorridexActivityManager reports as current, not from
                // this fragment's host.
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(), MyAskListActivity.class);
                NorridexActivityManager.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        fragmentHomeBinding.ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","admisstionToHospitalDetail.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                // The page opens only when both storage and camera permissions are granted.
                // Otherwise both are requested with code 101 and nothing opens. After granting,
                // the user must tap again.
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("url","copyingHistory.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 101);
                }
            }
        });
        fragmentHomeBinding.ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","shoppingMall_index.html");

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.cl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","inspectionReport.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.cl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","fillQuestionnaires.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.cl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                // Switches the tab through the static MainNativeActivity.instance instead of
                // starting an activity.
                MainNativeActivity.instance.changeTab(R.id.tab_follow);
            }
        });
        fragmentHomeBinding.cl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","doctorDetail.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.rv1.que1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                // Index 0 matches the que1 row filled by refreshAnswer. queModel is only replaced
                // when the answer list has at least two entries.
                bundle.putString("url","myAskDetails.html?id="+queModel.getRetValue().get(0).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.rv1.que2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                // Index 1 matches the que2 row.
                bundle.putString("url","myAskDetails.html?id="+queModel.getRetValue().get(1).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        fragmentHomeBinding.rv2.article1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(getActivity(),NewWebViewActivity.class);
                // The id comes from the first recommended article in the last articleModel stored
                // by refreshArticle.
                intent.putExtra("url","admisstionWenDetail.html?id="+articleModel.getRetValue().getRecommendInfos().get(0).getId()+"&showNav=1");
                startActivity(intent);
            }
        });
        fragmentHomeBinding.rv2.article2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(getActivity(),NewWebViewActivity.class);
                intent.putExtra("url","admisstionWenDetail.html?id="+articleModel.getRetValue().getRecommendInfos().get(1).getId()+"&showNav=1");
                startActivity(intent);
            }
        });
        fragmentHomeBinding.tvHint5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(), MyAskListActivity.class);
                NorridexActivityManager.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        fragmentHomeBinding.tvHint8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!MulityClickUtils.isFastClick()){
                return;
            }
                Intent intent=new Intent(NorridexActivityManager.getInstance().getCurrentActivity(),WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url","./articleRecommend.html");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // These counts are fixed text in code, not loaded data. Html.fromHtml colours the number
        // #2fd068.
        fragmentHomeBinding.tvCount1.setText(Html.fromHtml("累计随访<font color='#2fd068'>80000</font>人次"));
        fragmentHomeBinding.tvCount2.setText(Html.fromHtml("随访病种<font color='#2fd068'>20+</font>以上"));
    }

    /**
     * Status 0 installs a new banner adapter. Status -3 opens login. Any other status leaves the
     * current banner untouched.
     */
    @Override
    public void refreshBanner(BannerModel bannerModel) {
        if(bannerModel.getStatus()==0){
            ImageAdapter imageAdapter=new ImageAdapter(bannerModel.getRetValue(),getContext());
            fragmentHomeBinding.banner.setAdapter(imageAdapter);
        }else if(bannerModel.getStatus()==-3){
            Intent intent=new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The answer section has two fixed rows, so it is shown only with at least two answers. Fewer
     * answers, or any status other than 0 and -3, hide it. With -3, login opens and visibility
     * stays as it was.
     */
    @Override
    public void refreshAnswer(QueModel queModel) {
        if(queModel.getStatus()==0){
            // Only the first two entries are displayed, e.g. five answers show items 0 and 1.
            if(queModel.getRetValue().size()>1){
                fragmentHomeBinding.rv1.getRoot().setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint3.setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint4.setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint5.setVisibility(View.VISIBLE);
                fragmentHomeBinding.imgMore.setVisibility(View.VISIBLE);
                // Stored only here, so que1 and que2 clicks always see a list of at least two once
                // data has loaded.
                this.queModel=queModel;
                QueModel.RetValueBean one=queModel.getRetValue().get(0);
                fragmentHomeBinding.rv1.queTitle1.setText(one.getDoctorName());
                fragmentHomeBinding.rv1.queHosAndDep1.setText(one.getHospitalName());
                fragmentHomeBinding.rv1.queCount1.setText(String.valueOf(one.getReadingQuantity()));
                fragmentHomeBinding.rv1.queContent1.setText(one.getProblemContent());
                fragmentHomeBinding.rv1.itemTip1.setText("#"+one.getUserDepartmentName());
                QueModel.RetValueBean two=queModel.getRetValue().get(1);
                fragmentHomeBinding.rv1.queTitle2.setText(two.getDoctorName());
                fragmentHomeBinding.rv1.queHosAndDep2.setText(two.getHospitalName());
                fragmentHomeBinding.rv1.queCount2.setText(String.valueOf(two.getReadingQuantity()));
                fragmentHomeBinding.rv1.queContent2.setText(two.getProblemContent());
                fragmentHomeBinding.rv1.itemTip2.setText("#"+two.getUserDepartmentName());
            }else{
                fragmentHomeBinding.rv1.getRoot().setVisibility(View.GONE);
                fragmentHomeBinding.tvHint3.setVisibility(View.GONE);
                fragmentHomeBinding.tvHint4.setVisibility(View.GONE);
                fragmentHomeBinding.tvHint5.setVisibility(View.GONE);
                fragmentHomeBinding.imgMore.setVisibility(View.GONE);
            }
        }else if(queModel.getStatus()==-3){
            Intent intent=new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        } else{
            fragmentHomeBinding.rv1.getRoot().setVisibility(View.GONE);
            fragmentHomeBinding.tvHint3.setVisibility(View.GONE);
            fragmentHomeBinding.tvHint4.setVisibility(View.GONE);
            fragmentHomeBinding.tvHint5.setVisibility(View.GONE);
            fragmentHomeBinding.imgMore.setVisibility(View.GONE);
        }
        if(zLoadingDialog!=null){
            // The dialog is dismissed 500 ms later for every status, including -3. Banner and
            // article results never dismiss it.
            new  Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zLoadingDialog.dismiss();
                }
            }, 500);
        }
    }

    @Override
    public void refreshArticle(ArticleModel articleModel) {
        if(articleModel.getStatus()==0){
            // Two fixed article rows need at least two recommendations. Only the first two are
            // shown.
            if(articleModel.getRetValue().getRecommendInfos().size()>1){
                // Stored only here, so article1 and article2 clicks always see two articles.
                this.articleModel=articleModel;
                fragmentHomeBinding.rv2.getRoot().setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint6.setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint7.setVisibility(View.VISIBLE);
                fragmentHomeBinding.tvHint8.setVisibility(View.VISIBLE);
                fragmentHomeBinding.imgMore1.setVisibility(View.VISIBLE);
                ArticleModel.RetValueBean.RecommendInfosBean one=articleModel.getRetValue().getRecommendInfos().get(0);
                // loading_back is the default image used when the summary image cannot be shown.
                FastGetImage.getImageWithDefault(one.getSummaryPng(),fragmentHomeBinding.rv2.articleHead1,R.drawable.loading_back);
                fragmentHomeBinding.rv2.articleTitle1.setText(one.getArticleTitle());
                fragmentHomeBinding.rv2.articleTip1.setText("#"+one.getArticleAuthor());
                ArticleModel.RetValueBean.RecommendInfosBean two=articleModel.getRetValue().getRecommendInfos().get(1);
                FastGetImage.getImageWithDefault(two.getSummaryPng(),fragmentHomeBinding.rv2.articleHead2,R.drawable.loading_back);
                fragmentHomeBinding.rv2.articleTitle2.setText(two.getArticleTitle());
                fragmentHomeBinding.rv2.articleTip2.setText("#"+two.getArticleAuthor());
            }else{
                fragmentHomeBinding.rv2.getRoot().setVisibility(View.GONE);
                fragmentHomeBinding.tvHint6.setVisibility(View.GONE);
                fragmentHomeBinding.tvHint7.setVisibility(View.GONE);
                fragmentHomeBinding.tvHint8.setVisibility(View.GONE);
                fragmentHomeBinding.imgMore1.setVisibility(View.GONE);
            }
        }else if(articleModel.getStatus()==-3){
            // -3 is treated as an expired login. This path shows a toast before opening login; the
            // banner and answer paths do not.
            Toast.getInstance(getContext()).show("登录过期",500);
            Intent intent=new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        } else{
            fragmentHomeBinding.rv2.getRoot().setVisibility(View.GONE);
            fragmentHomeBinding.tvHint6.setVisibility(View.GONE);
            fragmentHomeBinding.tvHint7.setVisibility(View.GONE);
            fragmentHomeBinding.tvHint8.setVisibility(View.GONE);
            fragmentHomeBinding.imgMore1.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshMsgImg(boolean has) {
        if(has){
            fragmentHomeBinding.imgMsg.setBackgroundResource(R.drawable.home_msg_un_read);
        }else{
            fragmentHomeBinding.imgMsg.setBackgroundResource(R.drawable.home_msg);
        }
    }
}
