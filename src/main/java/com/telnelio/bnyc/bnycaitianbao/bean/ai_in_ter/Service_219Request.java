/*
 * Request for service 219 that names one scheme to read back, by its schemeId inside the body.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 219 读取一个 AI 方案（回显）。
 */
public class Service_219Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Kept as a String, so the id goes out exactly as given, with no numeric conversion.
         */
        private String schemeId;

        public String getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }
    }
}
