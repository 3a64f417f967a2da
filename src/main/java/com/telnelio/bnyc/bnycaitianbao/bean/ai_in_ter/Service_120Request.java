/*
 * Carries one scheme object inside body; both setters store the reference as given, so body and
 * scheme stay null until set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 120 保存初选方案：body.scheme 为 118 的方案。
 */
public class Service_120Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Reuses Service_118Response's nested scheme type, so this request's shape tracks that
         * response class and changes with it.
         */
        private Service_118Response.BodyBean.SchemeBean scheme;

        public Service_118Response.BodyBean.SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(Service_118Response.BodyBean.SchemeBean scheme) {
            this.scheme = scheme;
        }
    }
}
