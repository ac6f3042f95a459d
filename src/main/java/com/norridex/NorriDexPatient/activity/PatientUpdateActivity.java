/*
 * Checks a remote version.json for a newer bundle. If one is offered, it downloads the bundle's
 * zip into app storage, unpacks it into a folder named after the version and records that version
 * in the updateDownload preferences. onCreate fetches the manifest on a worker thread and, through
 * handler codes, either closes the screen, shows the update dialog or reports failure. Accepting
 * the dialog opens a wave progress dialog and runs downLoad on another thread. downLoad streams
 * the file and posts percentages as code 5, then calls update to unpack and sends 100 only after a
 * successful unpack, after which the app closes every activity and ends its process.
 */
package com.norridex.NorriDexPatient.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.http.request.ServerAddress;
import com.norridex.NorriDexPatient.progress.WaterWaveProgress;
import com.norridex.NorriDexPatient.utils.LogUtil;
import com.norridex.activity.BaseAdapter1;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.norridex.lib.commom.util.ZipUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * desc   : 患者中心更新
 */

public class PatientUpdateActivity extends Activity   {

    /**
     * Base address for both the manifest and the zip archives.
     */
    private String updateUrl;
    /**
     * Version of the last unpacked bundle, read from preferences.
     */
    String nowVersion;
    private SharedPreferences sPreferences;
    /**
     * 新版本号
     */
    private String newVersion;
    /**
     * 更新内容
     */
    private String updateContent;
    Context context;
    int androidCheck ;
    boolean force ;
    boolean silenceUpdate;
    Dialog builder;
    /**
     * Total and percent are floats so the progress division below is not integer division.
     */
    float allLength = 0;
    float percent = 0;
    TaskInfo info;
    WaterWaveProgress waterWaveProgress;
    Dialog progrssBuilder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        context =this;
        sPreferences = getSharedPreferences("updateDownload", Activity.MODE_PRIVATE);
        // Defaults to "0" when nothing was unpacked yet, so a manifest version such as "v1.2"
        // compares as newer: "1" minus "0" gives 1.
        nowVersion = sPreferences.getString("version","0");
        updateUrl = "https://app.clinic.example/pro/patient";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(ServerAddress.of(updateUrl + "/" + "version.json"));
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    InputStream in = urlConnection.getInputStream();
                    String result = IOUtils.readStreamAsString(in, "utf-8");

                    JSONObject jsonObject = JSON.parseObject(result);
                    LogUtil.e("service--",jsonObject.toString());
                    newVersion = jsonObject.getString("version");
                    // getBoolean returns a boxed value; if "force" is absent, unboxing it throws,
                    // and the catch below reports failure with code 3.
                    force = jsonObject.getBoolean("force"); // 是否强制更新
                    updateContent = jsonObject.getString("desc"); // 更新内容
                    silenceUpdate =jsonObject.getBooleanValue("silenceUpdate");
                    // The value read just above is replaced with false, so the silent branch below
                    // is not taken and a newer version always goes to the dialog.
                    silenceUpdate =false;
                    // 1 is treated as up to date, 2 compares versions, and any other value,
                    // including 0 when the key is missing, is also treated as up to date.
                    androidCheck = jsonObject.getIntValue("androidCheck");
                    if (androidCheck == 1){
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }else if (androidCheck == 2) {
                        if (compareVersion(newVersion,nowVersion) == 1) {
                            //静默更新
                            if (silenceUpdate){
                                //开启子线程更新
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        downLoad();
                                    }
                                }).start();
                            }else {
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        }else {
                                Message message = new Message();
                                message.what = 0;
                                handler.sendMessage(message);
                        }
                    }else{
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    }

                } catch (Exception e) {
                    // Any failure to fetch or parse the manifest sends code 3, which shows a toast
                    // and closes the screen.
                    Log.e("error",e.toString());
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 3;
                    handler.sendMessage(message);
                }
                    }
        }).start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理版本检查结果与下载进度
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(PatientUpdateActivity.this, "已经是最新版", Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 800);
                    break;
                case 1:
                    showDialog();
                    builder.show();
                    break;
                case 5:
                    waterWaveProgress.setProgress(msg.arg1);
                    // 100 arrives only after update() has unpacked the archive. Two seconds later
                    // every activity is finished and the process exits, so the next launch starts
                    // fresh.
                    if (msg.arg1 == 100) {
                        progrssBuilder.cancel();
                        Toast.makeText(PatientUpdateActivity.this,"更新成功,请重新打开",Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NorridexActivityManager.getInstance().finishAll();
                                System.exit(0);
                            }
                        }, 2000);
                    }
                    break;
                case 3:
                    if (progrssBuilder != null) {
                        progrssBuilder.cancel();
                    }
                    Toast.makeText(PatientUpdateActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };

    /**
     * 比较版本
     *
     * @param latest 最新版本code
     * @param current 当前版本code
     */
    public static int compareVersion(String latest, String current) {
        //v3.0
        latest = latest.replace("v","");
        // Every "v" is removed, then the dot-separated parts are compared as integers from the
        // left. Example: "v1.10" against "1.9" gives 10 - 9 > 0, so the result is 1. A part that
        // is not a number throws NumberFormatException.
        current = current.replace("v","");
        Log.e("version1",latest);
        Log.e("version2",current);
        if (latest.equals(current)) {
            return 0;
        }
        String[] version1Array = latest.split("\\.");
        String[] version2Array = current.split("\\.");
        int minLen = version1Array.length;
        int diff = 0;
        if (version1Array.length > version2Array.length) {
            minLen = version2Array.length;
        }

        int idx = 0;
        for (idx = 0; idx < minLen; idx++) {
            diff = Integer.parseInt(version1Array[idx]) - Integer.parseInt(version2Array[idx]);
            if (diff != 0) {
                break;
            }
        }

        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        } else {
            // When the shared parts are equal, idx equals the shorter length, and any non-zero
            // extra part decides. "1.2.0" against "1.2" returns 0, while "1.2.1" returns 1.
            for (int i = idx; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) return 1;
            }
            for (int i = idx; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) return -1;
            }

            return 0;
        }
    }

    //下载新版本文件
    private void downLoad() {
        // Reads the manifest again; if that fails, the version and text from the earlier read are
        // kept.
        LogUtil.e("service----","开始下载");
        try {
            URL versionUrl = new URL(ServerAddress.of(updateUrl + "/" + "version.json"));
            HttpURLConnection versionConnection = (HttpURLConnection) versionUrl.openConnection();
            InputStream versionIn = versionConnection.getInputStream();
            String versionText = IOUtils.readStreamAsString(versionIn, "utf-8");

            JSONObject versionJson = JSON.parseObject(versionText);
            newVersion = versionJson.getString("version");
            force = versionJson.getBoolean("force"); // 是否强制更新
            updateContent = versionJson.getString("desc"); // 更新内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The archive is named after the version and saved under files/Download/, for example
        // "1.2.zip".
        String url = updateUrl + "/" + newVersion + ".zip";
        info = new TaskInfo(newVersion + ".zip", getFilesDir().getAbsolutePath() + "/Download/", url);
        byte[] buffer = new byte[8192];
        try {
            // The version names the folders the archive goes to, so it must stay one folder name.
            if (!new File(getFilesDir(), newVersion).getCanonicalFile().getParentFile().equals(getFilesDir().getCanonicalFile())) {
                throw new IOException("not a version folder: " + newVersion);
            }
            File path = new File(info.getPath());
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(info.getPath() + info.getName());
            // Mode "rwd" writes file content to storage on every write. The seek uses
            // completedLen, which is 0 for a new TaskInfo, so writing starts at the beginning of
            // the file.
            RandomAccessFile accessFile = new RandomAccessFile(file, "rwd");
            BufferedInputStream bufferedInputStream = null;
            URL urlDownload = new URL(ServerAddress.of(info.getUrl()));
            HttpURLConnection connection = (HttpURLConnection) urlDownload.openConnection();
            // Connecting and each read may each wait up to two minutes before timing out with an
            // IOException.
            connection.setConnectTimeout(120 * 1000);
            connection.setReadTimeout(120 * 1000);
            connection.setRequestMethod("GET");
            accessFile.seek(info.getCompletedLen());
            connection.connect();
            bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            int len;
            // Taken from the Content-Length header.
            allLength = connection.getContentLength();
            Log.e("获取文件大小 全部", connection.getContentLength() + " ");
            try {
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    accessFile.write(buffer, 0, len);
                    info.setCompletedLen(info.getCompletedLen() + len);
                    // Rounded down, for example 409,600 of 819,200 bytes gives 50.
                    percent = (float) Math.floor(((int) info.getCompletedLen()) / allLength * 100.0f);
                    Message progressMsg = new Message();
                    progressMsg.what = 5;
                    // 100 is sent only once the archive is unpacked.
                    progressMsg.arg1 = (int) Math.min(percent, 99);
                    handler.sendMessage(progressMsg);
                    Log.e("SilenceUpdate", "下载" + percent);
                }
            } finally {
                accessFile.close();
                bufferedInputStream.close();
                connection.disconnect();
            }
            //解压文件
            boolean unpacked = update();
            Log.e("SilenceUpdate", "已经解压");
            // The progress dialog exists only after the update button was pressed, and 100 is sent
            // only when unpacking succeeded.
            if (unpacked && progrssBuilder.isShowing()) {
                Message msg =new Message();
                msg.what = 5;
                msg.arg1 = 100;
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    /**
     * 更新为下载版本
     * @return 是否解压成功（失败时已发出更新失败的消息）
     */
    private boolean update() {
        // An empty version skips unpacking and reports failure. The zip is unpacked into
        // files/<version>/apps, and the version is saved only after unpacking succeeds, so a
        // failed unpack keeps the old recorded version and sends code 3.
        LogUtil.e("service---", "update");
        if (!newVersion.isEmpty()) {
            try {
                ZipUtils.UnZipFolder(getFilesDir().getAbsolutePath() + "/Download/" + newVersion + ".zip", getFilesDir().getAbsolutePath() + "/" + newVersion + "/apps");
                sPreferences.edit().putString("version", newVersion).apply();
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
        return false;
    }

    /**
     * The release notes are split on ";" and each part becomes one row of the list. The dialog
     * cannot be cancelled, so the update button is its only exit, and it is sized to 80% of the
     * screen width and 60% of its height.
     */
    public void showDialog() {
           builder = new Dialog(PatientUpdateActivity.this,R.style.SampleThemeLight);
        View view = LayoutInflater.from(context).inflate(R.layout.update_dialog1, null);
        ListView list_update = (ListView) view.findViewById(R.id.list_update);
        TextView tvVersion = (TextView)view.findViewById(R.id.version_text);
        tvVersion.setText(newVersion);
        LogUtil.e("service--","showdialog---"+updateContent);
        if (updateContent != null && updateContent.length() > 0) {
            //根据特定字符进行分析
            String[] content = updateContent.split(";");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(content));
            BaseAdapter1 adapter = new BaseAdapter1(list, PatientUpdateActivity.this);
            list_update.setAdapter(adapter);
        }

        /*按钮设置***************************************************************************************************** */
        builder.setContentView(view);
        builder.setCancelable(false);

        /*设置dialog的宽为屏幕的0.8，高为屏幕的0.6*************************************************************************************** */
        Window dialogWindow = builder.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        Display d = ((WindowManager)this.getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        attributes.width = (int) (d.getWidth() * 0.8);
        attributes.height = (int) (d.getHeight() * 0.6);
        dialogWindow.setAttributes(attributes);

        Button btnupdate = (Button) view.findViewById(R.id.btn_update);
        btnupdate.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                // Closes the dialog, shows the progress dialog on the main thread first, and only
                // then starts the download, because downLoad checks progrssBuilder when it
                // finishes.
                builder.cancel();
                //显示进度条
                showProgress();
                //下载并解压更新包
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //开启子线程下载
                        downLoad();
                    }
                }).start();
        }
        });   //更新
    }

    /**
     * Describes the download: file name, target folder, source address and bytes written so far.
     * completedLen is volatile because the download thread updates it.
     */
    class TaskInfo {


        /*********************** 与下载相关 ******************************************/
        private String name; // 文件名
        private String path; // 文件保存路径
        private String url;
        private long contentLen;
        private volatile long completedLen;


        public TaskInfo(String name, String path, String url) {
            this.name = name;
            this.path = path;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getContentLen() {
            return contentLen;
        }

        public void setContentLen(long contentLen) {
            this.contentLen = contentLen;
        }

        public long getCompletedLen() {
            return completedLen;
        }

        public void setCompletedLen(long completedLen) {
            this.completedLen = completedLen;
        }



    }

    /**
     * Starts the wave animation and shows a dialog of the same size as the update dialog; code 5
     * messages set its progress.
     */
    public  void showProgress() {
        progrssBuilder = new Dialog(PatientUpdateActivity.this,R.style.SampleThemeLight);
        View view = LayoutInflater.from(this).inflate(R.layout.progress_layout, null);
        waterWaveProgress = (WaterWaveProgress) view.findViewById(R.id.waterWaveProgress);
        waterWaveProgress.animateWave();
        progrssBuilder.setContentView(view);
        /*设置dialog的宽为屏幕的0.8，高为屏幕的0.6*************************************************************************************** */
        Window dialogWindow = progrssBuilder.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        Display d = ((WindowManager)this.getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        attributes.width = (int) (d.getWidth() * 0.8);
        attributes.height = (int) (d.getHeight() * 0.6);
        dialogWindow.setAttributes(attributes);
        progrssBuilder.show();
    }

    /**
     * 通过传入的文件大小值，进行处理转换为带有单位的文件大小
     * @param size
     */
    public static String getPrintSize(long size) {
        // 如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
        if (size < 1024) {
            // Below 1024 the raw byte count is returned, for example 500 gives "500B".
            return String.valueOf(size) + "B";
        } else {
            // Integer division drops the remainder, so 2047 bytes becomes 1 and prints "1KB".
            size = size / 1024;
        }
        // 如果原字节数除于1024之后，少于1024，则可以直接以KB作为单位
        // 因为还没有到达要使用另一个单位的时候
        // 接下去以此类推
        if (size < 1024) {
            return String.valueOf(size) + "KB";
        } else {
            size = size / 1024;
        }
        if (size < 1024) {
            // 因为如果以MB为单位的话，要保留最后1位小数，
            // 因此，把此数乘以100之后再取余
            size = size * 100;
            // The value is already whole megabytes, so multiplying by 100 leaves a remainder of 0;
            // 5 MB prints "5.0MB".
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + "MB";
        } else {
            // 否则如果要以GB为单位的，先除于1024再作同样的处理
            size = size * 100 / 1024;
            // Here size holds megabytes, so multiplying by 100 before dividing by 1024 keeps two
            // digits; 1536 MB gives 150 and prints "1.50GB".
            return String.valueOf((size / 100)) + "."
                    + String.valueOf((size % 100)) + "GB";
        }
    }

}
