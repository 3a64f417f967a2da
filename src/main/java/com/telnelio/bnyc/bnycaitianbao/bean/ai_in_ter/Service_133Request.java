/*
 * Builds a request naming one university and one batch, both plain strings; neither is required,
 * so an unset field stays null.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 133 取某院校在某批次下的专业列表（回复见 Service_133Response）。
 */
public class Service_133Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * A name, not an id such as the one Service_141Response returns; the two fields are
         * independent strings.
         */
        private String universityName;
        private String batchNum;

        public String getUniversityName() {
            return universityName;
        }

        public void setUniversityName(String universityName) {
            this.universityName = universityName;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }
    }
}
