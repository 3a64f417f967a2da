/*
 * Sends service 113 with an empty BodyBean; body itself stays null unless setBody is called.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 113 机会点方案列表，body 为空对象。
 */
public class Service_113Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
    }
}
