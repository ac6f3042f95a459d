/*
 * User actions the pay screen sends to its presenter for handling.
 */
package com.norridex.NorriDexPatient.activity.pay;

public interface IPayPresenter {


    void getAccount();

    void doPay(String orderId,int payType,String payPassword);
    void doSelectPayType(int payType);

}
