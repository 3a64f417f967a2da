/*
 * Holds the detail rows of a report under data, one DataBean per university entry, with scheme,
 * batch, subject, plan, admission and score fields as Strings. Each row can also carry a nested
 * list of GetUniversityEnrolmentInfoBean.DataBean records in basicUniversityinfo, plus an int
 * typeFlag and a subjectCode. The sample block lists the keys a row carries, and typeFlag,
 * subjectCode and basicUniversityinfo are not among them.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

public class NewReportPrimaryDetailBean extends BaseBean_success {

    /**
     * schemeNo : 301
     * universityNo : f0c651d2ad514392bac25a06225
     * remark : 好的
     * zhongDianTuiJian :
     * universityName : 北京大学
     * batchNum : 1
     * subjectType : 3
     * universityCode :
     * provinceId :
     * years :
     * planNum :
     * admissionNum : 4
     * minScore :
     * minDifference :
     * minRanking :
     * averageScore :
     * averageDifference :
     * averageRanking :
     * universityCharacteristic : 好的
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is an inner class, not a static one: every row holds a reference to its enclosing
     * NewReportPrimaryDetailBean, so code outside must create one as outer.new DataBean().
     */
    public class DataBean {

        /**
         * Starts at 0 and is not among the sample keys, so it keeps 0 unless setTypeFlag is
         * called; code that branches on it sees 0 for every untouched row.
         */
        private int typeFlag =0;

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        private String subjectCode;

        /**
         * The elements are the Parcelable enrolment records, but this row class is not Parcelable,
         * so only the list, not the row, can be written to a Parcel as is.
         */
        private List<GetUniversityEnrolmentInfoBean.DataBean> basicUniversityinfo;

        public List<GetUniversityEnrolmentInfoBean.DataBean> getBasicUniversityinfo() {
            return basicUniversityinfo;
        }

        public void setBasicUniversityinfo(List<GetUniversityEnrolmentInfoBean.DataBean> basicUniversityinfo) {
            this.basicUniversityinfo = basicUniversityinfo;
        }

        public int getTypeFlag() {
            return typeFlag;
        }

        public void setTypeFlag(int typeFlag) {
            this.typeFlag = typeFlag;
        }

        /**
         * remark and zhongDianTuiJian have their accessors here, but their fields are declared
         * further down with the rest.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getZhongDianTuiJian() {
            return zhongDianTuiJian;
        }

        public void setZhongDianTuiJian(String zhongDianTuiJian) {
            this.zhongDianTuiJian = zhongDianTuiJian;
        }

        /**
         * Every value is a String, even those the sample shows as numbers (batchNum 1, subjectType
         * 3, admissionNum 4). Unset values appear there as empty strings, so numeric use needs a
         * check first, since Integer.parseInt("") throws NumberFormatException.
         */
        private String universityNo;
        private String schemeNo;
        private String universityName;
        private String batchNum;
        private String subjectType;
        private String universityCode;
        private String provinceId;
        private String years;
        private String planNum;
        private String admissionNum;
        /**
         * The min and average groups each come as a score, a difference and a ranking, all as
         * text; comparing "95" and "100" as strings puts "100" first, so sort only after parsing.
         */
        private String minScore;
        private String minDifference;
        private String minRanking;
        private String averageScore;
        private String averageDifference;
        private String averageRanking;
        private String universityCharacteristic;
        private String remark;
        private String zhongDianTuiJian;

        /**
         * All getters below return the stored value without a null guard, so a missing key yields
         * null and an empty one yields "".
         */
        public String getUniversityNo() {
            return universityNo;
        }

        public void setUniversityNo(String universityNo) {
            this.universityNo = universityNo;
        }

        public String getSchemeNo() {
            return schemeNo;
        }

        public void setSchemeNo(String schemeNo) {
            this.schemeNo = schemeNo;
        }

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

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getUniversityCode() {
            return universityCode;
        }

        public void setUniversityCode(String universityCode) {
            this.universityCode = universityCode;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getAdmissionNum() {
            return admissionNum;
        }

        public void setAdmissionNum(String admissionNum) {
            this.admissionNum = admissionNum;
        }

        public String getMinScore() {
            return minScore;
        }

        public void setMinScore(String minScore) {
            this.minScore = minScore;
        }

        public String getMinDifference() {
            return minDifference;
        }

        public void setMinDifference(String minDifference) {
            this.minDifference = minDifference;
        }

        public String getMinRanking() {
            return minRanking;
        }

        public void setMinRanking(String minRanking) {
            this.minRanking = minRanking;
        }

        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

        public String getAverageDifference() {
            return averageDifference;
        }

        public void setAverageDifference(String averageDifference) {
            this.averageDifference = averageDifference;
        }

        public String getAverageRanking() {
            return averageRanking;
        }

        public void setAverageRanking(String averageRanking) {
            this.averageRanking = averageRanking;
        }

        public String getUniversityCharacteristic() {
            return universityCharacteristic;
        }

        public void setUniversityCharacteristic(String universityCharacteristic) {
            this.universityCharacteristic = universityCharacteristic;
        }
    }
}
