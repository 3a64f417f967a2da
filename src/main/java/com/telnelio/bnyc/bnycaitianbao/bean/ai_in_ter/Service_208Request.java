/*
 * Request bean for service 208 that wraps a Service_219Response SchemeBean; setScheme stores the
 * given reference, so a scheme from a 219 reply can be sent back without copying.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 208 保存 AI 填报方案：body.scheme 为 219 的方案。
 */
public class Service_208Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private Service_219Response.BodyBean.SchemeBean scheme;

        public Service_219Response.BodyBean.SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(Service_219Response.BodyBean.SchemeBean scheme) {
            this.scheme = scheme;
        }
    }
}
