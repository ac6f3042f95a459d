/*
 * Base response model for the other result classes: a status byte that is compared with
 * STATUS_SUCCESS (1) or STATUS_FAIL (0), and a description, both printed by toString.
 */
package com.norridex.lib.commom.network.http.result;

/**
 * 网络请求体，所有请求网络的子类基类*/
public class HttpBaseResponse {
    //请求成功
    public static final byte STATUS_SUCCESS = 0x01;
    //请求失败
    public static final byte STATUS_FAIL = 0x00;
    /**
     * 返回状态
     */
    public byte status;

    /**
     * 返回说明
     */
    public String desc;

    @Override
    public String toString() {
        return "HttpBaseResponse{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
