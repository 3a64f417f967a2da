package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * aspx 页面方法的返回 {"d":String}。GetTestStageInfo 时 d 为已答页数（空串即 0），
 * btnLogin_Click 时为 -1/-2/-3 等登录结果，GetTestPassword 时 "1" 表示需要密码。
 */
public class CPGetNumBean {

    private String d;

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }
}
