package com.norridex.NorriDexPatient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.activity.LoginActivity;
import com.norridex.NorriDexPatient.utils.PostAndGet;
import com.norridex.NorriDexPatient.utils.ThreadPoolManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to the sign-in request LoginActivity sends (SendAuth, scope snsapi_userinfo); the
 * WeChat SDK delivers it to this fixed name. An authorised answer's code is exchanged with
 * WeChat's sign-in service for an access token and openid, then for the user's profile, which goes
 * back to LoginActivity as wx = "success" and info = the profile JSON (openid, headimgurl,
 * nickname). Any other answer, or a failed exchange, goes back as wx = "fail".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private String pathToken = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private String pathUserInfo = "https://api.weixin.qq.com/sns/userinfo";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getUserInfo(((SendAuth.Resp) resp).code);
        } else {
            toLogin("fail", null);
        }
    }

    /**
     * The code for the access token and openid, then those for the profile; both calls on a pool
     * thread.
     */
    private void getUserInfo(final String code) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject token = parse(PostAndGet.doGetHttp(pathToken + "?appid=" + APP_ID + "&secret=" + APP_SECRET
                        + "&code=" + code + "&grant_type=authorization_code"));
                JSONObject info = token == null || token.getString("access_token") == null ? null
                        : parse(PostAndGet.doGetHttp(pathUserInfo + "?access_token=" + token.getString("access_token")
                        + "&openid=" + token.getString("openid")));
                final String profile = info == null || info.getString("openid") == null ? null : info.toJSONString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toLogin(profile == null ? "fail" : "success", profile);
                    }
                });
            }
        });
    }

    /** The reply as JSON, or null for "网络异常" or what is not JSON. */
    private static JSONObject parse(String result) {
        try {
            return JSON.parseObject(result);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Back to the sign-in screen below, which reads wx and info in onNewIntent / onResume. */
    private void toLogin(String wx, String info) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("wx", wx);
        if (info != null) {
            intent.putExtra("info", info);
        }
        startActivity(intent);
        finish();
    }
}
