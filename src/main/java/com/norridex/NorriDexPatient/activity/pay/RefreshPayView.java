/*
 * Callbacks the presenter invokes on the pay screen: balance, selected route, error messages, and
 * one handler per payment route.
 */
package com.norridex.NorriDexPatient.activity.pay;

import com.norridex.NorriDexPatient.model.AccountModel;

public interface RefreshPayView {
    void refreshAccount(AccountModel model);
    void refreshPayType(int payType);
    void showToast(String errorMessage);


    void accountPay(String orderInfo);
    void wxPay(String orderInfo);
    void aliPay(String orderInfo);
}
