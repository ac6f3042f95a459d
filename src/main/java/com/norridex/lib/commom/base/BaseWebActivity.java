package com.norridex.lib.commom.base;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.lib.commom.R;

/**
 * Shows one page of the bundled web app: the page named by the extra "url" (it may carry its own
 * query, e.g. "myAskDetails.html?id=3"), from the pages folder of assets/apps/Patient/www. Pages
 * reach the app through the JS bridge: "getNativeStorage" answers the stored login info
 * (userPtientInfo, which holds the jwt) and "pageBack" closes the screen.
 */
public class BaseWebActivity extends AppCompatActivity {
    public static final String PAGES = "file:///android_asset/apps/Patient/www/views/pages/";
    protected BridgeWebView webView;
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NorridexActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        url = getIntent().getStringExtra("url");
        // A missing page or one that climbs out of the pages folder closes the screen.
        if (!isPagePath(url)) {
            finish();
            return;
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.loadUrl(PAGES + url);
        funForJs();
    }

    /** The screen's layout; it holds a BridgeWebView with the id webView. */
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    /**
     * Accepts a page path unless one of its segments is ".." (after cutting off the query and
     * fragment, percent-decoding and turning backslashes into slashes). Null is rejected.
     */
    protected static boolean isPagePath(String page) {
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

    protected void funForJs() {
        webView.registerHandler("getNativeStorage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                callBackFunction.onCallBack((String) SharedPreferenciesUtil.getData("userPtientInfo", "0"));
            }
        });
        webView.registerHandler("pageBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NorridexActivityManager.getInstance().removeActivity(this);
    }
}
