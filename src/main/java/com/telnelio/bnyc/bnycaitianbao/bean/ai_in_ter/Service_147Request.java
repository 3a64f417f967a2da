/*
 * Request bean for service 147: adds one BodyBean to the inherited Request, and the caller fills
 * its scheme id and opinion through setters, then attaches it with setBody.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 147 同意/拒绝方案：{schemeId, studentOpinion "1" 同意 / "0" 拒绝}。
 */
public class Service_147Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String schemeId;
        /**
         * A plain String with no check, so any value other than the two codes passes through
         * unchanged.
         */
        private String studentOpinion;

        public String getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }

        public String getStudentOpinion() {
            return studentOpinion;
        }

        public void setStudentOpinion(String studentOpinion) {
            this.studentOpinion = studentOpinion;
        }
    }
}
