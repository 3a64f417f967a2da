/*
 * Carries a university name as the only body field; it is stored as set without trimming, so
 * surrounding spaces or a null remain in the value.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 141 按名称查院校：{universityInfoName}。
 */
public class Service_141Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String universityInfoName;

        public String getUniversityInfoName() {
            return universityInfoName;
        }

        public void setUniversityInfoName(String universityInfoName) {
            this.universityInfoName = universityInfoName;
        }
    }
}
