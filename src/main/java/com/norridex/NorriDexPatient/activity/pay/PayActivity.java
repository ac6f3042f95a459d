/*
 * Runs the checkout screen for one order. The caller passes the order as a JSON string extra, and
 * the user picks one of three payment routes. PayPresenter asks PayModel for the balance and for
 * pay parameters from the server, then calls back into the RefreshPayView methods here. Route
 * codes are shared across these files: 1 is Alipay, 2 is WeChat and 3 is account balance. Balance
 * payment needs a six-digit password typed into a custom pad. After success, the order's
 * "orderTopic" value decides which screen opens next.
 */
package com.norridex.NorriDexPatient.activity.pay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.norridex.NorriDexPatient.R;
import com.norridex.NorriDexPatient.activity.ConversationActivity;
import com.norridex.NorriDexPatient.activity.SetTranPasswordActivity;
import com.norridex.NorriDexPatient.activity.WebActivity;
import com.norridex.NorriDexPatient.base.BaseNativeActivity;
import com.norridex.NorriDexPatient.model.AccountModel;
import com.norridex.NorriDexPatient.model.PayResult;
import com.norridex.NorriDexPatient.utils.SharedPreferenciesUtil;
import com.norridex.binding.ActivityPayBinding;
import com.norridex.lib.commom.util.Toast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 支付
 */
public class PayActivity extends BaseNativeActivity implements RefreshPayView {

    /**
     * Digits of the balance password, one entry per keystroke, never more than six. refreshPwd
     * renders the list and the delete key removes from the end.
     */
    private List<String> codes = new ArrayList<>();
    private ActivityPayBinding binding;
    /**
     * Starts at 3, so balance payment is chosen until the user taps another row.
     */
    private int payType = 3;
    private PayPresenter payPresenter;
    private String orderInfo;
    /**
     * Null until the first getAccount response arrives. While it is null, the confirm button does
     * nothing for balance payment.
     */
    private AccountModel accountModel;
    /**
     * Parsed orderInfo extra. It supplies "orderId" for every pay request and "replyId" for the
     * page opened after some orders.
     */
    private JSONObject payOrderInfoModel;
    private String type;
    /**
     * Copy of "orderTopic". wxPay and paySuccess compare it to pick the follow-up screen.
     */
    private String orderType;
    private Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        setContentView(binding.getRoot());
        orderInfo = getIntent().getStringExtra("orderInfo");


        // Any non-empty "type" extra hides the Alipay and WeChat rows. With payType still at 3,
        // only balance payment remains reachable.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {  //账户充值的话隐藏 支付宝 微信支付方式
            binding.clAli.setVisibility(View.GONE);
            binding.clWx.setVisibility(View.GONE);
        }

        payOrderInfoModel = JSON.parseObject(orderInfo);
        orderType = payOrderInfoModel.getString("orderTopic");



        payPresenter = new PayPresenter(this);
        binding.clAccount.setOnClickListener(selectPayType);
        binding.clAli.setOnClickListener(selectPayType);
        binding.clWx.setOnClickListener(selectPayType);

        // For balance payment, the account must be loaded and a password already set, otherwise
        // the set-password screen opens. For WeChat and Alipay, a request goes to the server
        // straight away with no password, but only when the matching app is found.
        binding.btnEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 3) {  //账户余额
                    if (accountModel == null) {
                        return;
                    }
                    if (accountModel.getRetValue().isIsSetPayPassword()) {  //判断是否设置了密码
                        // This only reveals the pad and keyboard. The request is sent later from
                        // the text watcher, once six digits are in.
                        binding.clPwd.setVisibility(View.VISIBLE);
                        binding.clPwd.bringToFront();
                        showImm();
                    } else {
                        goSetPwd();
                    }
                } else if (payType == 2) {
                    //判断是否安装了微信
                    if (judgeWxInstalled()){
                        payPresenter.doPay(payOrderInfoModel.getString("orderId"), payType, null);
                    }else {
                        Toast.getInstance(PayActivity.this).show("未安装微信",500);
                    }
                } else if (payType == 1) {
                    //判断是否安装了支付宝
                    boolean isInstalledAli = judgeAliInstalled();
                    if (isInstalledAli){
                        //传递订单信息的ID
                        payPresenter.doPay(payOrderInfoModel.getString("orderId"), payType, null);
                    }else {
                        Toast.getInstance(PayActivity.this).show("未安装支付宝",500);
                    }

                }
            }
        });

        binding.white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayActivity.this.finish();
            }
        });



        // The hidden input field is used only as a keystroke source. Each typed character is moved
        // into codes and the field is emptied again.
        binding.etInputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入 删除", String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field with setText re-enters this method with empty text, and the
                // length check turns that nested call into a no-op.
                if (s != null && s.length() > 0) {
                    binding.etInputPwd.setText("");
                    // Keystrokes beyond six are dropped. Example: after 1,2,3,4,5,6 the list is
                    // full and "123456" is sent as payPassword with the current payType; a seventh
                    // key is ignored.
                    if (codes.size() < 6) {
                        codes.add(s.toString());
                        refreshPwd();
                        if (codes.size() == 6) {
                            //6次输入结束
                            StringBuilder builder = new StringBuilder();
                            for (String code : codes) {
                                builder.append(code);
                            }
                            //开始做支付
                            payPresenter.doPay(payOrderInfoModel.getString("orderId"), payType, builder.toString());
                        }
                    }
                }
            }
        });

        // Deletion is handled here because the field is always empty, so the text watcher never
        // sees a removal. Only ACTION_DOWN removes a digit, so one press removes one, and
        // returning true consumes the event. With no digits left, false lets default handling run.
        binding.etInputPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {    //删除
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (codes.size() > 0) {
                            codes.remove(codes.size() - 1);
                            refreshPwd();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Flips between showing digits and masks and swaps the eye icon. refreshPwd then redraws
        // all six boxes in the new mode.
        binding.imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPwd = !showPwd;
                if (showPwd) {
                    binding.imgShow.setBackgroundResource(R.drawable.pwd_h);
                } else {
                    binding.imgShow.setBackgroundResource(R.drawable.pwd_s);
                }
                refreshPwd();
            }
        });


        binding.tvRetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayActivity.this, SetTranPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The account reloads on every resume, so the balance and the password-set flag stay current,
     * for example after returning from SetTranPasswordActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        payPresenter.getAccount();
    }

    /**
     * The balance arrives in hundredths: money 1234 is shown as "12.34元". Storing the model here
     * enables balance payment.
     */
    @Override
    public void refreshAccount(AccountModel accountModelParam) {
        this.accountModel = accountModelParam;
        double v = accountModel.getRetValue().getMoney()/100.0;
        Log.e("余额",v+" ");
        binding.tvCount.setText(String.valueOf(v)+ "元");
    }

    /**
     * Checkbox order differs from code order. Route 3 marks cbSelect1, route 1 marks cbSelect2 and
     * route 2 marks cbSelect3. Any other value updates payType but leaves the icons as they were.
     */
    @Override
    public void refreshPayType(int payTypeParam) {
        payType = payTypeParam;
        switch (payType) {
            case 1:
                binding.cbSelect1.setBackgroundResource(R.drawable.ico_cb_unselect);
                binding.cbSelect2.setBackgroundResource(R.drawable.ico_cb_selelct);
                binding.cbSelect3.setBackgroundResource(R.drawable.ico_cb_unselect);
                break;
            case 2:
                binding.cbSelect1.setBackgroundResource(R.drawable.ico_cb_unselect);
                binding.cbSelect2.setBackgroundResource(R.drawable.ico_cb_unselect);
                binding.cbSelect3.setBackgroundResource(R.drawable.ico_cb_selelct);
                break;
            case 3:
                binding.cbSelect1.setBackgroundResource(R.drawable.ico_cb_selelct);
                binding.cbSelect2.setBackgroundResource(R.drawable.ico_cb_unselect);
                binding.cbSelect3.setBackgroundResource(R.drawable.ico_cb_unselect);
                break;
        }
    }

    private boolean showPwd = false;

    /**
     * One listener serves all three rows and maps the row id to a route code. The presenter passes
     * the code back through refreshPayType, so the selection changes only through that callback.
     */
    View.OnClickListener selectPayType = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.clAli:
                    payPresenter.doSelectPayType(1);
                    break;
                case R.id.clWx:
                    payPresenter.doSelectPayType(2);
                    break;
                case R.id.clAccount:
                    payPresenter.doSelectPayType(3);
                    break;
            }
        }
    };

    /**
     * Focus goes to the hidden field first, so the soft keyboard types into it.
     */
    public void showImm() {
        binding.etInputPwd.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etInputPwd, 0);
    }

    /**
     * Box n is filled once at least n digits exist, with the digit or "*" depending on showPwd.
     * Example: with three digits and masking on, boxes 1 to 3 show "*" and boxes 4 to 6 are blank.
     */
    public void refreshPwd() {
        String pwdText1, pwdText2, pwdText3, pwdText4, pwdText5, pwdText6;

        if (showPwd) {
            pwdText1 = codes.size() >= 1 ? codes.get(0) : "";
            pwdText2 = codes.size() >= 2 ? codes.get(1) : "";
            pwdText3 = codes.size() >= 3 ? codes.get(2) : "";
            pwdText4 = codes.size() >= 4 ? codes.get(3) : "";
            pwdText5 = codes.size() >= 5 ? codes.get(4) : "";
            pwdText6 = codes.size() >= 6 ? codes.get(5) : "";

        } else {
            pwdText1 = codes.size() >= 1 ? "*" : "";
            pwdText2 = codes.size() >= 2 ? "*" : "";
            pwdText3 = codes.size() >= 3 ? "*" : "";
            pwdText4 = codes.size() >= 4 ? "*" : "";
            pwdText5 = codes.size() >= 5 ? "*" : "";
            pwdText6 = codes.size() >= 6 ? "*" : "";
        }


        binding.pwd1.setText(pwdText1);
        binding.pwd2.setText(pwdText2);
        binding.pwd3.setText(pwdText3);
        binding.pwd4.setText(pwdText4);
        binding.pwd5.setText(pwdText5);
        binding.pwd6.setText(pwdText6);

    }


    public void goSetPwd() {
        Intent intent = new Intent();
        intent.setClass(this, SetTranPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void showToast(String errorMessage) {
        Toast.getInstance(this).show(errorMessage, 500);
    }


    //账户支付
    @Override
    public void accountPay(String orderInfo) {
        //账户支付
        Log.e("支付3",orderInfo.toString());
        //直接成功了,直接展示支付成功
        paySuccess();
    }

    /**
     * Every backslash is stripped from the server string, so {\"appid\":\"x\"} becomes
     * {"appid":"x"} and parses as JSON. Before sending, the page to open next is stored under
     * "openNewWeb" in shared preferences: the ask-details URL for "一元查看", the topic itself for
     * "图文咨询", and nothing for other topics.
     */
    @SuppressLint("LongLogTag")
    @Override
    //微信支付
    public void wxPay(String orderInfo) {

        Log.e("支付2",orderInfo);
        //微信支付
        orderInfo = orderInfo.replaceAll("\\\\", "");
        Log.e("支付2--", orderInfo);

        //JSON.parse接收String类型的数据
        JSONObject parse = JSONObject.parseObject(orderInfo);


        // Each request field is copied from the same-named lowercase key of the server JSON.
        PayReq req = new PayReq();
        req.appId = parse.getString("appid");
        req.partnerId = parse.getString("partnerid");
        req.prepayId = parse.getString("prepayid");
        req.nonceStr = parse.getString("noncestr");
        req.timeStamp = parse.getString("timestamp");
        req.packageValue =  parse.getString("package");
        req.sign = parse.getString("sign");

        //记下支付后要打开的页面
        if (orderType.equals("一元查看")){
            SharedPreferenciesUtil.putData("openNewWeb","myAskDetails.html?id="+payOrderInfoModel.getString("replyId"));
        }else if (orderType.equals("图文咨询")){
            SharedPreferenciesUtil.putData("openNewWeb","图文咨询");

        }

        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(parse.getString("appid"));
        api.sendReq(req);
    }

    //支付宝
    @Override
    public void aliPay(String orderInfo) {
        final String payInfo = orderInfo;   // 订单信息

        //1 子线程请求支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 runs on a new worker thread. Its result map is posted to handler with what
                // = 1, so the toast and navigation happen on the main thread.
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.e("支付结果",result.toString());
                Message msg = new Message();
                msg.what = 1; //定义返回的消息字段，一般用于表示消息类型
                msg.obj = result;

                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The handler is created while the activity is constructed on the main thread, so the
     * no-argument constructor binds it to the main looper. Only message type 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //支付宝支付
            if(msg.what == 1){  //定义返回的消息字段，一般用于表示消息类型
                // Any status other than "9000" shows the memo text from the Alipay result instead
                // of navigating.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Toast.getInstance(PayActivity.this).show("订单支付成功",500);
                    paySuccess();
                } else {
                    Toast.getInstance(PayActivity.this).show(payResult.getMemo(),500);
                }
            }
        }
    };

    /**
     * Routes by order topic. "一元查看" opens WebActivity on the ask-details page for replyId, and
     * "图文咨询" opens ConversationActivity. "一问医答提问" stores pay = "success" in shared preferences.
     * Every path ends by finishing this activity.
     */
    public void paySuccess() {
        if (orderType.equals("一元查看")){
            //跳转到一元查看的网页界面
            Intent intent=new Intent(PayActivity.this, WebActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("url","myAskDetails.html?id="+payOrderInfoModel.getString("replyId"));
            intent.putExtras(bundle);
            startActivity(intent);

        }else if (orderType.equals("图文咨询")){
            //跳转到对话界面
            Intent intent=new Intent(PayActivity.this, ConversationActivity.class);
            startActivity(intent);
        }else if (orderType.equals("一问医答提问")){  //记下支付成功，返回到一问医答界面
            SharedPreferenciesUtil.putData("pay", "success");
            finish();

        }
        finish();
    }

    /**
     * 判断手机中是否安装了支付宝软件，已安装返回true
     */
    public boolean judgeAliInstalled() {
        // Alipay counts as installed when the package manager finds any activity that can handle a
        // VIEW intent for the alipays scheme URI.
        boolean flag = false;
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());

        if (componentName != null) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断手机中是否安装了微信软件，已安装返回true
     */
    public boolean judgeWxInstalled() {
        // Installed packages are scanned for the WeChat package name, matched case-insensitively.
        // A null list counts as not installed.
        List<PackageInfo> pInfo = getPackageManager().getInstalledPackages(0);

        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
