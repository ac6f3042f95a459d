/*
 * Sits between RefreshPayView and PayModel. It forwards user actions to the model, passes itself
 * as the model's callback, and turns each result into one view call. Its only state is the two
 * references.
 */
package com.norridex.NorriDexPatient.activity.pay;

import com.norridex.NorriDexPatient.model.AccountModel;

public class PayPresenter implements IPayPresenter,PayModel.CallBack {
    private PayModel payModel;
    private RefreshPayView refreshPayView;
    public PayPresenter(RefreshPayView refreshPayViewParam){
        this.refreshPayView =refreshPayViewParam;
        payModel = new PayModel();
    }
    @Override
    public void getAccount() {
        payModel.getAccount(this);
    }

    @Override
    public void doPay(String orderInfoId, int type, String payPassword) {

        payModel.getOrderPayInfo(orderInfoId, type,payPassword,this);

    }

    @Override
    public void doSelectPayType(int payType) {
        refreshPayView.refreshPayType(payType);
    }


    /**
     * Only AccountModel results are forwarded; anything else is ignored.
     */
    @Override
    public void onSuccess(Object model) {

        if(model instanceof AccountModel){
            refreshPayView.refreshAccount((AccountModel) model);
        }

    }

    @Override
    public void onError(String errorMessage) {
        refreshPayView.showToast(errorMessage);
    }

    /**
     * This two-argument callback overload is separate from the three-argument request. It routes
     * the server pay string to the view's handler for that route code, and unknown codes do
     * nothing.
     */
    @Override
    public void doPay(String orderInfo,int type) {

        switch (type) {  //支付方式
            case 1://支付宝支付
                refreshPayView.aliPay(orderInfo);
                break;
            case 2://微信支付
                refreshPayView.wxPay(orderInfo);
                break;
            case 3:  ///账户支付
                refreshPayView.accountPay(orderInfo);
                break;
        }
    }
}
