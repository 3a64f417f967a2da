package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * 学习卡兑换 (api/studyCard/appExchange) 的返回：只读 code 和 msg。
 */
public class AppExchangeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
