/*
 * Hosts one bundled HTML page from the app assets in a JS-bridge WebView and answers the page's
 * native calls. onCreate shows a blocking loading dialog, reads the page path from the "url"
 * extra, rejects paths that climb directories, loads the page and then registers the bridge
 * handlers. The page can ask for the stored patient login JSON. Asking with "loginKey" also moves
 * the user on to MainNativeActivity after a short delay, while "pageBack" simply closes the
 * screen. The loading dialog stays up until onDestroy dismisses it.
 */
package com.norridex.NorriDexPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.lib.commom.base.NorridexActivityManager;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class InitValueActivity extends AppCompatActivity {
    private BridgeWebView webView;
    private String url;
    /**
     * Shown at the very start of onCreate and dismissed only in onDestroy, so it also covers the
     * path where onCreate finishes early.
     */
    private ZLoadingDialog zLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_value);
        NorridexActivityManager.getInstance().addActivity(this);
        zLoadingDialog = new ZLoadingDialog(this);
        // Both cancel options are off, so the user cannot dismiss it by tapping outside or
        // pressing back; it stays until onDestroy.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                .setLoadingColor(Color.BLUE)//颜色
                .setHintText("加载中...")
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.GRAY)  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
        url=getIntent().getStringExtra("url");
        // A null or directory-climbing path closes the screen before the WebView is touched, so
        // funForJs never runs with webView unset.
        if (!isPagePath(url)) {
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The extra, including any query or fragment, is appended unchanged to the asset pages
        // directory.
        webView.loadUrl("file:///android_asset/apps/Patient/www/views/pages/"+url);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        funForJs();
    }

    /**
     * Checks only the path part. Text after the first '?', or after an earlier '#', is dropped,
     * the rest is percent-decoded and backslashes become slashes, then any segment that trims to
     * ".." rejects it. For example "a/%2E%2E/b.html?x=1" decodes to "a/../b.html" and returns
     * false, while "index.html#top" returns true, and null returns false.
     */
    private static boolean isPagePath(String page) {
        if (page == null) {
            return false;
        }
        int end = page.length();
        int query = page.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int hash = page.indexOf('#');
        if (hash >= 0 && hash < end) {
            end = hash;
        }
        String path = Uri.decode(page.substring(0, end)).replace('\\', '/');
        for (String segment : path.split("/")) {
            if (segment.trim().equals("..")) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NorridexActivityManager.getInstance().removeActivity(this);
        if(zLoadingDialog!=null){
            zLoadingDialog.dismiss();
            zLoadingDialog=null;
        }
    }
    public void funForJs(){
        // js交互注册
        webView.registerHandler("share", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
            }

        });
        // Both branches reply with the stored userPtientInfo string, or "0" when none is stored;
        // data must be non-null because equals is called on it.
        webView.registerHandler("getNativeStorage", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                if(data.equals("loginKey")){
                    callBackFunction.onCallBack((String)SharedPreferenciesUtil.getData("userPtientInfo",
                            "0"));
                    // The switch to MainNativeActivity runs 300 ms after the reply is sent, on a
                    // Handler bound to the thread running this callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(InitValueActivity.this,MainNativeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 300);
                }else {
                  callBackFunction.onCallBack((String)SharedPreferenciesUtil.getData("userPtientInfo",
                          "0"));
                }

            }

        });
        webView.registerHandler("pageBack", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Closes this screen; onDestroy then removes it from the activity manager and
                // dismisses the loading dialog.
                finish();
            }
        });
        webView.registerHandler("getUrlKey", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
            }
        });
    }
}
