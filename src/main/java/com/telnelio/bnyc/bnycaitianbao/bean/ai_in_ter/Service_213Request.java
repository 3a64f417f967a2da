/*
 * Request for service 213. It holds an empty BodyBean under the inherited Request fields, so the
 * body carries no data and only gives the request its shape.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 213 获取学生信息：body 为空对象。
 */
public class Service_213Request extends Request {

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
