/*
 * Carries one scheme object inside body; the setters keep the given references, and both levels
 * read null until set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 122 保存终稿方案：body.scheme 为 117 的方案。
 */
public class Service_122Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Reuses Service_117Response's nested scheme type, so this request's shape follows that
         * response class field for field.
         */
        private Service_117Response.BodyBean.SchemeBean scheme;

        public Service_117Response.BodyBean.SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(Service_117Response.BodyBean.SchemeBean scheme) {
            this.scheme = scheme;
        }
    }
}
