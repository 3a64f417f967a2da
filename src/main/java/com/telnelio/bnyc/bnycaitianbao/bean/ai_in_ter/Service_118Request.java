/*
 * Carries one String schemeId inside a BodyBean for service 118, with the same shape as the 116
 * and 117 requests; nothing here checks the id.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 118 按方案 id 取初选方案。
 */
public class Service_118Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String schemeId;

        public String getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }
    }
}
