/*
 * Wraps the two network calls of the payment flow and reports their results through CallBack.
 * getAccount passes the account model to onSuccess. getOrderPayInfo turns an order id, a route and
 * an optional password into a JSON request and hands the returned pay string to doPay. Failures of
 * either call reach onError as a message string.
 */
package com.norridex.NorriDexPatient.activity.pay;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.norridex.NorriDexPatient.http.data.HttpDisposable;
import com.norridex.NorriDexPatient.http.request.HttpFactory;
import com.norridex.NorriDexPatient.http.request.HttpRequest;
import com.norridex.NorriDexPatient.model.AccountModel;
import com.norridex.NorriDexPatient.model.PayOrderKeyModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayModel {


    public void getAccount(final CallBack callBack){
        HttpRequest.getInstance().getAccount().compose(HttpFactory.<AccountModel>schedulers()).subscribe(new HttpDisposable<AccountModel>() {
            @Override
            public void success(AccountModel model) {
                callBack.onSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callBack.onError(e.toString());
            }
        });
    }

    //type 是支付方式
    public void getOrderPayInfo(String orderId,final int type,String payPassword,final CallBack callBack){

        // The body holds "orderId" and "payPlatformKind", plus "payPassword" only for route 3.
        // Example: order "A1" with route 1 sends {"orderId":"A1","payPlatformKind":1}.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId",orderId);
        jsonObject.put("payPlatformKind",type);

        //账户支付需要交易密码
        if (type==3){   //3是账户支付
            jsonObject.put("payPassword",payPassword);
        }

        MediaType JSON =MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toJSONString());

        HttpRequest.getInstance().getOrderPayInfo(requestBody).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new HttpDisposable<PayOrderKeyModel>() {
            @Override
            public void success(PayOrderKeyModel model) {
                Log.e("订单信息-支付",model.toString()+"-------"+JSONObject.toJSON(model).toString()+"----"+JSONObject.toJSONString(model.getRetValue()));
                // Status 0 is the only success. The pay string is forwarded with the original
                // route so the presenter can pick the matching handler; any other status shows the
                // server's desc text.
                if (model.getStatus() == 0) {
                    callBack.doPay(model.getRetValue(),type);
                } else {
                    callBack.onError(model.getDesc());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("订单信息-支付-error",e.toString());

                callBack.onError(e.toString());
            }
        });

    }

    /**
     * PayPresenter implements this as a raw type and checks the model's class itself. doPay here
     * is the completion callback, not a request.
     */
    public interface CallBack<T>{
        void onSuccess(T model);
        void onError(String errorMessage);



        void doPay(String orderInfo,int type);//type支付方式
    }
}
