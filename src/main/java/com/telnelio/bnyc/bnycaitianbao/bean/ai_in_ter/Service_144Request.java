/*
 * Builds a request whose body carries six string filters: subject type, province name, university
 * tag, school nature, university type and batch number. The caller fills a BodyBean, passes it to
 * setBody and leaves any unwanted filter null, since fields start as null and nothing sets
 * defaults.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_144Request extends Request {

    /**
     * Null until setBody runs; the body is stored by reference, so edits made to it after setBody
     * still apply.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Same fields as Service_123Request.BodyBean plus subjectType, but a separate class, so one
     * cannot stand in for the other.
     */
    public static class BodyBean {

        private String subjectType;
        private String provinceName;
        private String universityTag;
        private String schoolNature;
        private String universityType;
        private String batchNum;

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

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
