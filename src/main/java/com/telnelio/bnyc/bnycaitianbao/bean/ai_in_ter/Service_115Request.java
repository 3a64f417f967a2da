/*
 * Wraps the service 115 step selector in a BodyBean holding serviceStep as a String, so a step is
 * kept as text such as "1" rather than as a number.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 115 方案列表，serviceStep：1 初选，2 估分，3 终稿。
 */
public class Service_115Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String serviceStep;

        public String getServiceStep() {
            return serviceStep;
        }

        public void setServiceStep(String serviceStep) {
            this.serviceStep = serviceStep;
        }
    }
}
