/*
 * Holds a response whose data part is a list of plan rows, each pairing a university with a
 * speciality and carrying admission figures such as minimum score, ranking and plan count. A row
 * can also carry a nested list of university enrolment records reused from
 * GetUniversityEnrolmentInfoBean. Nearly all figures are strings, so callers parse them before
 * comparing or sorting. The few int fields read 0 when never set.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import java.util.List;

public class ZJPlanInfoBean extends BaseBean_success {

    /**
     * getData returns this field itself, so changes made through the returned list alter the
     * bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One plan row with no constructor logic: every String field starts null and every int field
     * starts 0 until its setter runs.
     */
    public static class DataBean {

        /**
         * Unlike the other fields it has an initialiser, though 0 matches the int default, so a
         * row that never calls setTypeFlag reads 0.
         */
        private int typeFlag = 0;
        private String totalpp;
        private String cityName;//城市名
        /**
         * Lets one plan row carry several enrolment records of another bean type.
         */
        private List<GetUniversityEnrolmentInfoBean.DataBean> basicUniversityinfo;
        private String universityType;
        private String universityCharacteristic;
        /**
         * An int like remark2 and remark3, so an absent value cannot be told apart from a real 0;
         * there is no null state.
         */
        private int universityIsObey;
        private String gufen;
        /**
         * The code fields are strings, so leading zeros such as "0105" survive where an int would
         * turn them into 105.
         */
        private String universityCode;
        private String specialityCode;//专业代码
        /**
         * subjectType and subjectTypeName are separate strings with no code linking them; setting
         * one leaves the other unchanged.
         */
        private String subjectType;
        private String subjectTypeName;
        /**
         * remark2 and remark3 are ints while remark, remark4, remark5 and remark6 are Strings, so
         * their getters return different types despite the shared naming.
         */
        private int remark2;
        private int remark3;
        private String uniRemark;
        private String speRemark;
        private String specialityCharacteristic;
        /**
         * The year and the three average figures are held as text. Compared as strings, "95" sorts
         * after "100", so parse them before any numeric comparison.
         */
        private String year;
        private String averageScore;
        private String averageDifference;
        private String averageRanking;
        private String remark;
        private String zhongDianTuiJian;
        private String remark6;
        private String remark4;
        private String schemeNo;
        private String universityName;//学校名称
        private String specialityName;//专业名称
        private String batchNum;
        /**
         * Score, ranking and difference minimums are strings too: a value like "612" must be
         * parsed, and an unset field reads null rather than 0.
         */
        private String minScore;//录取最低分
        private String minRanking;
        private String minDifference;
        /**
         * Held as text, so convert before summing across rows; joining "3" and "5" as strings
         * gives "35", not 8.
         */
        private String planNum;//招生计划数
        private String firstLevelDiscipline;
        private String division;
        private String remark5;
        /**
         * Kept apart from minScore, so a row can report both values; both are strings and may
         * differ.
         */
        private String universityMinScore;//院校最低分

        public String getUniversityMinScore() {
            return universityMinScore;
        }

        public void setUniversityMinScore(String universityMinScore) {
            this.universityMinScore = universityMinScore;
        }

        public String getFirstLevelDiscipline() {
            return firstLevelDiscipline;
        }

        public void setFirstLevelDiscipline(String firstLevelDiscipline) {
            this.firstLevelDiscipline = firstLevelDiscipline;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public List<GetUniversityEnrolmentInfoBean.DataBean> getBasicUniversityinfo() {
            return basicUniversityinfo;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to that list
         * show through getBasicUniversityinfo.
         */
        public void setBasicUniversityinfo(List<GetUniversityEnrolmentInfoBean.DataBean> basicUniversityinfo) {
            this.basicUniversityinfo = basicUniversityinfo;
        }

        public String getUniversityType() {
            return universityType;
        }

        public void setUniversityType(String universityType) {
            this.universityType = universityType;
        }

        public int getUniversityIsObey() {
            return universityIsObey;
        }

        public void setUniversityIsObey(int universityIsObey) {
            this.universityIsObey = universityIsObey;
        }

        public String getGufen() {
            return gufen;
        }

        public void setGufen(String gufen) {
            this.gufen = gufen;
        }

        public String getTotalpp() {
            return totalpp;
        }

        public void setTotalpp(String totalpp) {
            this.totalpp = totalpp;
        }

        public String getRemark5() {
            return remark5;
        }

        public void setRemark5(String remark5) {
            this.remark5 = remark5;
        }

        public String getUniversityCode() {
            return universityCode;
        }

        public void setUniversityCode(String universityCode) {
            this.universityCode = universityCode;
        }

        public String getSpecialityCode() {
            return specialityCode;
        }

        public void setSpecialityCode(String specialityCode) {
            this.specialityCode = specialityCode;
        }

        public String getSubjectTypeName() {
            return subjectTypeName;
        }

        public void setSubjectTypeName(String subjectTypeName) {
            this.subjectTypeName = subjectTypeName;
        }

        public String getUniversityCharacteristic() {
            return universityCharacteristic;
        }

        public void setUniversityCharacteristic(String universityCharacteristic) {
            this.universityCharacteristic = universityCharacteristic;
        }

        public String getSpecialityCharacteristic() {
            return specialityCharacteristic;
        }

        public void setSpecialityCharacteristic(String specialityCharacteristic) {
            this.specialityCharacteristic = specialityCharacteristic;
        }

        public int getRemark2() {
            return remark2;
        }

        public void setRemark2(int remark2) {
            this.remark2 = remark2;
        }

        public int getRemark3() {
            return remark3;
        }

        public void setRemark3(int remark3) {
            this.remark3 = remark3;
        }

        public String getUniRemark() {
            return uniRemark;
        }

        public void setUniRemark(String uniRemark) {
            this.uniRemark = uniRemark;
        }

        public String getSpeRemark() {
            return speRemark;
        }

        public void setSpeRemark(String speRemark) {
            this.speRemark = speRemark;
        }

        public int getTypeFlag() {
            return typeFlag;
        }

        public void setTypeFlag(int typeFlag) {
            this.typeFlag = typeFlag;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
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

        public String getRemark6() {
            return remark6;
        }

        public void setRemark6(String remark6) {
            this.remark6 = remark6;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getSpecialityName() {
            return specialityName;
        }

        public void setSpecialityName(String specialityName) {
            this.specialityName = specialityName;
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

        public String getMinScore() {
            return minScore;
        }

        public void setMinScore(String minScore) {
            this.minScore = minScore;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getMinRanking() {
            return minRanking;
        }

        public void setMinRanking(String minRanking) {
            this.minRanking = minRanking;
        }

        public String getMinDifference() {
            return minDifference;
        }

        public void setMinDifference(String minDifference) {
            this.minDifference = minDifference;
        }

        public String getRemark4() {
            return remark4;
        }

        public void setRemark4(String remark4) {
            this.remark4 = remark4;
        }
    }
}
