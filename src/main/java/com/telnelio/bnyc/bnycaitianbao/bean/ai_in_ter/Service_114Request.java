/*
 * Wraps the scheme id for service 114 in a BodyBean whose single String field
 * opportunityProgrammeId is null until set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 114 按方案 id 取机会点方案详情。
 */
public class Service_114Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Set this before the request is used; nothing here checks it for null or empty.
         */
        private String opportunityProgrammeId;

        public String getOpportunityProgrammeId() {
            return opportunityProgrammeId;
        }

        public void setOpportunityProgrammeId(String opportunityProgrammeId) {
            this.opportunityProgrammeId = opportunityProgrammeId;
        }
    }
}
