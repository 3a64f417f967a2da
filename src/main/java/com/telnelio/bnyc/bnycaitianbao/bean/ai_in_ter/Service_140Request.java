/*
 * Sends one opportunityId string in body, the counterpart of Service_139Request's schemeId;
 * picking the wrong request class sends the id under the other field name.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 140 删除机会点方案。
 */
public class Service_140Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String opportunityId;

        public String getOpportunityId() {
            return opportunityId;
        }

        public void setOpportunityId(String opportunityId) {
            this.opportunityId = opportunityId;
        }
    }
}
