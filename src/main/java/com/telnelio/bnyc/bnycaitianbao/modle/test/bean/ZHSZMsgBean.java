/*
 * Plain response holder with getters and setters. code is a String, so the success check compares
 * it with the text "200" rather than a number.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 综合素质评价服务（appEvaluate/...）的通用返回 {"code":String, "msg":String, "data":...}，
 * code 为 "200" 表示成功。checkQuestionPage 时 data 为要继续的页码。
 */
public class ZHSZMsgBean {

    private String code;
    private String msg;
    /**
     * Object, because each endpoint puts a different shape here. Readers must check or convert the
     * type themselves.
     */
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
