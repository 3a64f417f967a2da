/*
 * Reply for cancelling an order, holding only a String code and a message. Because code is text,
 * "200".equals(getCode()) is false when the code is null.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * 取消订单 (api/order/appCancelOrder) 的返回。code 是字符串，调用方与 "200" 比较。
 */
public class AppCancelOrderBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
