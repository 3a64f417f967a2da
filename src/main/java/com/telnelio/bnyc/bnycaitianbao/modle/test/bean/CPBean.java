/*
 * Holds a list of DataBean records under data, on top of whatever BaseBean_success supplies. Each
 * record is a flat set of String fields with plain getters and setters, so values that look
 * numeric, such as repeatNum or coefficient, arrive as text and must be parsed by the caller.
 * Eight getters turn a null field into an empty string: professionalBrand, the four speciality
 * fields, employmentProfile, expertReviews and remake. The other eight return whatever is stored,
 * null included.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

public class CPBean extends BaseBean_success {

    /**
     * Stays null until set; getData hands out this same reference, so changes made through it show
     * up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records can be built without an enclosing CPBean.
     */
    public static class DataBean {

        private String id;
        private String schemeNo;
        private String professionalBrand;
        private String studentId;
        /**
         * Kept as text, so comparing "10" with "9" orders "10" first unless both are parsed.
         */
        private String repeatNum;
        private String createTime;
        private String createUserId;
        private String delFlag;
        private String specialityName;
        private String specialityCode;
        private String specialityProfile;
        private String specialityCurriculum;
        private String employmentProfile;
        private String expertReviews;
        private String remake;
        private String coefficient;

        /**
         * The getters from id through delFlag return the raw field, so a missing value comes back
         * as null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchemeNo() {
            return schemeNo;
        }

        public void setSchemeNo(String schemeNo) {
            this.schemeNo = schemeNo;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getRepeatNum() {
            return repeatNum;
        }

        public void setRepeatNum(String repeatNum) {
            this.repeatNum = repeatNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }


        public String getProfessionalBrand() {
            // Null becomes "", so the result can go straight into text calls; an explicit empty
            // value and a missing one look the same to callers.
            return professionalBrand == null ? "" : professionalBrand;
        }

        public void setProfessionalBrand(String professionalBrand) {
            this.professionalBrand = professionalBrand;
        }

        public String getSpecialityName() {
            // Same null-to-empty rule as getProfessionalBrand; it holds for the speciality,
            // employment, review and remake getters that follow.
            return specialityName == null ? "" : specialityName;
        }

        public void setSpecialityName(String specialityName) {
            this.specialityName = specialityName;
        }

        public String getSpecialityCode() {
            return specialityCode == null ? "" : specialityCode;
        }

        public void setSpecialityCode(String specialityCode) {
            this.specialityCode = specialityCode;
        }

        public String getSpecialityProfile() {
            return specialityProfile == null ? "" : specialityProfile;
        }

        public void setSpecialityProfile(String specialityProfile) {
            this.specialityProfile = specialityProfile;
        }

        public String getSpecialityCurriculum() {
            return specialityCurriculum == null ? "" : specialityCurriculum;
        }

        public void setSpecialityCurriculum(String specialityCurriculum) {
            this.specialityCurriculum = specialityCurriculum;
        }

        public String getEmploymentProfile() {
            return employmentProfile == null ? "" : employmentProfile;
        }

        public void setEmploymentProfile(String employmentProfile) {
            this.employmentProfile = employmentProfile;
        }

        public String getExpertReviews() {
            return expertReviews == null ? "" : expertReviews;
        }

        public void setExpertReviews(String expertReviews) {
            this.expertReviews = expertReviews;
        }

        public String getRemake() {
            return remake == null ? "" : remake;
        }

        public void setRemake(String remake) {
            this.remake = remake;
        }

        public String getCoefficient() {
            // Unlike the text getters above it, this one has no null guard, so parsing the result
            // needs a null check first; Double.parseDouble(null) throws NullPointerException.
            return coefficient;
        }

        public void setCoefficient(String coefficient) {
            this.coefficient = coefficient;
        }
    }
}
