/*
 * Request for service 218 that sends a whole scheme as body.scheme. The scheme type is the one in
 * the service 151 reply, so a scheme read from 151 can be placed here unchanged.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 218 保存自助填报方案：body.scheme 为 151 的方案。
 */
public class Service_218Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * This field shares its class with the 151 response, so any field change in that class
         * also changes what 218 sends.
         */
        private Service_151Response.BodyBean.SchemeBean scheme;

        public Service_151Response.BodyBean.SchemeBean getScheme() {
            return scheme;
        }

        public void setScheme(Service_151Response.BodyBean.SchemeBean scheme) {
            this.scheme = scheme;
        }
    }
}
