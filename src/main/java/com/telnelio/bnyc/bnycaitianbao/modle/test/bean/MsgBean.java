package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 自主招生、港澳台服务的通用返回 {"code":int, "mesg":String, "data":...}。
 * getStringCode 时 code 0 为拒绝、1 为通过，data 为要继续的页码（可能是 3 或 "3.0"，故为 Object）；
 * 港澳台 savePageAnswer 成功时 code 为 200。
 */
public class MsgBean {

    private int code;
    private String mesg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
