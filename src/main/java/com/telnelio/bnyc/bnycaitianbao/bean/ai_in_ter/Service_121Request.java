/*
 * Carries one scheme object inside body; nothing is copied or checked, so body and scheme stay
 * null until their setters run.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 121 保存估分方案：body.scheme 为 116 的方案。
 */
public class Service_121Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Reuses Service_116Response's nested scheme type, so any field change in that response
         * class changes this request too.
         */
        private Service_116Response.BodyBean.SchemeBean scheme;

        public Service_116Response.BodyBean.SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(Service_116Response.BodyBean.SchemeBean scheme) {
            this.scheme = scheme;
        }
    }
}
