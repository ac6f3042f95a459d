package com.norridex.NorriDexPatient.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norridex.NorriDexPatient.activity.ConversationActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.lib.commom.util.Toast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's answer to the PayReq PayActivity.wxPay sends; the WeChat SDK delivers it to this
 * fixed name. Paid, it opens what PayActivity recorded in the prefs "openNewWeb" ("图文咨询": the
 * consultation list; otherwise a page of the web bundle), as PayActivity.paySuccess does for the
 * same orders. Otherwise it shows the failure.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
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
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.getInstance(this).show("订单支付成功", 500);
            String openNewWeb = SharedPreferenciesUtil.getData("openNewWeb", "").toString();
            SharedPreferenciesUtil.putData("openNewWeb", "");
            if (openNewWeb.equals("图文咨询")) {
                startActivity(new Intent(this, ConversationActivity.class));
            } else if (!TextUtils.isEmpty(openNewWeb)) {
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", openNewWeb);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            Toast.getInstance(this).show(TextUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr, 500);
        }
        finish();
    }
}
