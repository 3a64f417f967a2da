package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 人格测评 aspx 页面方法的返回 {"d":String}：UpdAnswerInfo 成功时 d 为 "1"，
 * CreateImage 成功时 d 为生成的报告图片名（含 jpg 或 png）。
 */
public class HrpUpAnswerBean {

    private String d;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }
}
