/*
 * Same shape as the 116 request: one BodyBean with a String schemeId, null until set, differing
 * only in class and in the service its comment names.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 117 按方案 id 取终稿方案（回复见 Service_117Response）。
 */
public class Service_117Request extends Request {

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
