/*
 * Shows a reminder screen for a list of Drug records passed in by the launching Intent, and keeps
 * a repeating vibration and a looping alarm sound going until the user presses a button. The
 * records feed a CustomAdapter in a vertical RecyclerView, and the adapter hands typed text back
 * through SaveEdit, which stores it in maps keyed by row position. The confirm button stops the
 * alerts and checks with ensureEdit that every row of prescription type 2 has text. It then builds
 * the request body with createArray and posts it on a background thread. That thread reports the
 * outcome to mHandler as a message code, and the handler shows the matching toast on the main
 * thread.
 */
package com.norridex.NorriDexPatient.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.Adapter.CustomAdapter;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.NorriDexPatient.model.Drug;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements SaveEditListener so CustomAdapter can pass each row's edited text back to this
 * activity, and OnClickListener for the two buttons wired up in initView.
 */
public class NoticeActivity extends Activity implements View.OnClickListener,CustomAdapter.SaveEditListener {
    TextView tvTitle;
    Button editButton;
    Button editSureButton;
    RecyclerView recyclerViewShow;
    LinearLayoutManager linearLayoutManager;
    /**
     * Replaced in onCreate by the list from the Intent; rows in the adapter, keys in maps and
     * records in the request body all use positions in this list.
     */
    List<Drug> list = new ArrayList<>();
    CustomAdapter adapter;
    AudioManager audioService;

    String title;
    int prescriptionType;
    private JSONObject object;
    /**
     * Row position to text entered by the user; a missing key means nothing was typed for that
     * row.
     */
    private Map<Integer,String> maps = new HashMap<>();
      SoundPool soundPool ;
     Vibrator vibrator;
     /**
      * Set by the network thread from the reply's desc field before it sends message 3, which
      * shows it in a toast.
      */
     String desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
         audioService = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        Intent intent = getIntent();
         // The extra must hold a non-empty list, because the logging loop and the get(0) below
         // read it without checks.
         list = (List<Drug>) intent.getSerializableExtra("123");
         title = intent.getStringExtra("title");

        for(int i =0;i<list.size();i++){
            Log.e("1234",list.get(i).getDrugName());
        }
        initView();
        tvTitle.setText("患者于"+title+"需要完成内容");
         // Only the first record's prescription type is kept here.
         prescriptionType = list.get(0).getPrescriptionType();

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Ringer mode 0 is silent, so any other mode vibrates; the pattern waits 100 ms,
            // vibrates 100 ms, waits 100 ms, vibrates 500 ms, and repeat index 0 loops it until
            // cancel().
            if (audioService.getRingerMode() != 0){
            vibrator.vibrate(new long[]{100, 100, 100,500}, 0);
            }
            // Uses the alarm stream so the reminder sound follows the alarm volume.
            soundPool = new SoundPool(10, AudioManager.STREAM_ALARM, 1);
            soundPool.load(this, R.raw.audio_initiate, 1);
            // Playback waits until loading ends, and only ringer mode 2 (normal) plays; sample id
            // 1 is the first sample loaded into this pool, and loop -1 repeats it until release().
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (audioService.getRingerMode() == 2) {
                        soundPool.play(1, 1, 1, 0, -1, 1);
                    }
                }
            });

        adapter = new CustomAdapter(this,list);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewShow.setLayoutManager(linearLayoutManager);
        recyclerViewShow.setAdapter(adapter);
    }

    public void initView(){
        tvTitle = (TextView) findViewById(R.id.tv_title);
        editButton  = (Button) findViewById(R.id.btn_edit);
        editSureButton = (Button) findViewById(R.id.btn_sure_edit);
        recyclerViewShow = (RecyclerView) findViewById(R.id.rcv_show);
        editButton.setOnClickListener(this);
        editSureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons stop the vibration and free the sound before anything else, so the alerts
        // stop even if validation fails and the screen stays open.
        switch (v.getId()) {
            case R.id.btn_edit:
                //关掉声音和震动
                if (vibrator!=null){
                 vibrator.cancel();
                }
                if (soundPool!= null){
                soundPool.release();
                }
                finish();
                break;
            case R.id.btn_sure_edit:
                Log.e("服药确认","fuyao 0");
                if (vibrator!=null){
                vibrator.cancel();
                    Log.e("服药确认","fuyao11");
                }
                if (soundPool!= null){
                soundPool.release();
                    Log.e("服药确认","fuyao11111");
                }
                Log.e("服药确认","fuyao 2");
                // When a required row is empty a dialog asks for input; the alerts are not
                // restarted, and the user can confirm again.
                if(!ensureEdit()){
                    showNormalDialog();
                }else{
                    object = createArray(list);
                    Log.e("服药确认","fuyao 3");
                    sendPostRequest("https://gateway.clinic.example/patient/patientRemindTemplate/addRemindRecord",object);
                }
                break;
        }
    }

    /**
     * Created on the main thread, so toasts sent from the network thread show there: 1 confirmed,
     * 2 remind again in five minutes, 3 the server's desc text, 4 failure.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    Toast.makeText(NoticeActivity.this,"确认成功",Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(NoticeActivity.this,"5分钟后将再次提醒",Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(NoticeActivity.this,desc,Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(NoticeActivity.this,"确认失败，请重试",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    @Override
    public void SaveEdit(int wz, String text) {
        maps.put(wz,text);
    }

    //设置不能返回
    @Override
    public void onBackPressed() {
    }

    /**
     * Stops the alerts again when the screen is closed by a path other than the buttons.
     */
    @Override
    protected void onDestroy() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Only rows of prescription type 2 need text; other rows pass even when empty. Example: types
     * [1, 2] with maps {0: "x"} returns false, because row 1 has no entry.
     */
    public boolean ensureEdit(){
        boolean isEnsure = true;
        for(int i= 0;i<list.size();i++){
            if(list.get(i).getPrescriptionType() == 2 ){
            if(maps.get(i) == null || maps.get(i).length() == 0)
            {
                isEnsure = false;
                break;
            }
            }
        }
        return isEnsure;
    }
    /**
     * Runs on a new thread because Android forbids network calls on the main thread; results
     * return only through mHandler.
     */
    private void sendPostRequest(final String endUrl, final JSONObject params) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // The stored login token goes out in a "jwt" header, and it is empty when none was
                // saved.
                String jwt = (String) SharedPreferenciesUtil.getData("jwt", "");
                Log.e("确认服药参数","确认1");
                try {
                    URL url = new URL(ServerAddress.of(endUrl)); //实例化URL对象
                    //打开连接
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST"); //设置请求方式

                    connection.setRequestProperty("Charset", "UTF-8"); //设置字符集
                    connection.setRequestProperty("jwt", jwt);
                    connection.setRequestProperty("accept", "application/json");
                    connection.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
                    connection.setRequestProperty("Content-Type", "application/json");

                    /**
                     * 向服务器写数据，必须在conection.connet()方法之前完成
                     */
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.connect();  // 连接
                    Log.e("确认服药参数", "确认2");
                    // The JSON body is written after connect(); doOutput had to be set before
                    // connecting for this stream to be available.
                    OutputStream out = connection.getOutputStream();  //获取输出流
                    out.write(params.toString().getBytes()); //向服务器写数据
                    out.flush();
                    out.close();
                    Log.e("服药参数", params.toString());
                    int responseCode = connection.getResponseCode(); //获取返回值
                    Log.e("确认服药参数", "确认3"+responseCode);
                    // Only HTTP 200 is parsed; any other code and any exception send message 4.
                    if (responseCode == 200) { //成功
                        Log.e("服药", "1");
                        StringBuffer response = new StringBuffer();
                        String readLine;
                        BufferedReader responseReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        while ((readLine = responseReader.readLine()) != null) {
                            response.append(readLine).append("\n");
                        }
                        responseReader.close();
                        Log.d("-----服药", response.toString());
                        JSONObject jsonObject = JSONObject.parseObject ( response.toString() ) ;

                            final int status = jsonObject.getIntValue("status");
                            final int ret = jsonObject.getIntValue("retValue");
                        // desc is only overwritten when the reply carries it, so an earlier value
                        // can remain for message 3.
                        if(jsonObject.containsKey("desc")) {
                            desc = jsonObject.getString("desc");
                        }
                            // Status 0 closes the screen whatever retValue is, then shows a toast
                            // only for retValue 1 or 2; status -2 shows the server's desc, and any
                            // other status counts as failure.
                            if(status == 0){
                                Log.e("结果---------------","成功" + ret);
                                finish();
                                if(ret == 1){
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                }else if (ret == 2){
                                    Message message = new Message();
                                    message.what = 2;
                                    mHandler.sendMessage(message);
                                }
                            }else if (status == -2){
                                Message message = new Message();
                                message.what = 3;
                                mHandler.sendMessage(message);
                            }else{
                                Log.e("结果---------------",""+ret);
                                mHandler.sendEmptyMessage(4);
                            }
                    } else {
                        Log.e("服药", "失败");
                        mHandler.sendEmptyMessage(4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("异常", e.toString());
                    mHandler.sendEmptyMessage(4);
                }
            }
        }).start();
    }

    /**
     * Builds one record per drug with its id, and adds "index" only when that row's text is
     * non-blank after trimming. Example: two drugs with maps {1: " 5 "} gives [{id: a}, {id: b,
     * index: " 5 "}], since the untrimmed text is what gets stored.
     */
    private JSONObject createArray(List<Drug> list){
        JSONObject body = new JSONObject();
        //创建JSONArray数组，用来盛放body
        JSONArray jsonArray = new JSONArray();
        try{
            //创建json键值对
            for (int i = 0;i < list.size();i++) {
                JSONObject record = new JSONObject();
                record.put("id", list.get(i).getId());
                if(maps.get(i) != null && !maps.get(i).trim().equals("")) {
                    record.put("index", maps.get(i));
                }
                jsonArray.add(record);
            }
            body.put("addRemindRecords",jsonArray);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("参数",jsonArray.toJSONString());
        return body;
    }

    /**
     * Shows a prompt whose single button only dismisses it, so the user stays on this screen to
     * fill in the missing rows.
     */
    private void showNormalDialog() {
       View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout,null,false);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();
        Button dialog_dismiss = dialogView.findViewById(R.id.btn_dialog_dismiss);
        /**设置按钮监听**/
        dialog_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();//关闭dialog
            }
        });

        dialog.show();
        //获取屏幕对象
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        //获取对话框当前的参数值
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is set after show(), to 70% of the display width; on a 1080-pixel-wide display
        // that is 756.
        lp.width = (int) (defaultDisplay.getWidth()*0.7);
        dialog.getWindow().setAttributes(lp);
    }
}
