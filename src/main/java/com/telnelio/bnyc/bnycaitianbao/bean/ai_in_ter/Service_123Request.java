/*
 * Builds a request whose body carries five string filters: province name, university tag, school
 * nature, university type and batch number. The caller creates a BodyBean, fills the filters it
 * needs and passes it to setBody; any filter left unset stays null.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_123Request extends Request {

    /**
     * Null until setBody runs, and it is stored by reference, so later edits to the body still
     * show in this request.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Matches Service_144Request.BodyBean minus subjectType, yet it is a distinct class.
     */
    public static class BodyBean {

        private String provinceName;
        private String universityTag;
        private String schoolNature;
        private String universityType;
        private String batchNum;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getUniversityTag() {
            return universityTag;
        }

        public void setUniversityTag(String universityTag) {
            this.universityTag = universityTag;
        }

        public String getSchoolNature() {
            return schoolNature;
        }

        public void setSchoolNature(String schoolNature) {
            this.schoolNature = schoolNature;
        }

        public String getUniversityType() {
            return universityType;
        }

        public void setUniversityType(String universityType) {
            this.universityType = universityType;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }
    }
}
