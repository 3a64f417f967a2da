/*
 * Describes a response whose body lists rows that pair a university with a speciality and carry
 * score, ranking and count values. A Service_133Response holds one BodyBean, which holds a list of
 * BasicSpecialityinfosBean rows. Each row gives province, year, university, batch and subject
 * settings, then plan and admission counts, minimum and average figures, three division groups and
 * five spare slots. Every row value is a String except specialityId, which is an int, so numeric
 * use needs parsing and a specialityId that was never set reads as 0. All classes are mutable
 * holders with plain getters and setters and no checks.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * Extends Response with a body; the inherited members are whatever Response declares.
 */
public class Service_133Response extends Response {

    /**
     * Null until setBody runs, so reading the list through getBody() needs a null check first.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Holds only the list; an empty list and a null list are distinct states that a reader must
     * handle separately.
     */
    public static class BodyBean {
        private List<BasicSpecialityinfosBean> basicSpecialityinfos;

        public List<BasicSpecialityinfosBean> getBasicSpecialityinfos() {
            // Returns the live list, so adding or removing items through it changes this body.
            return basicSpecialityinfos;
        }

        /**
         * Stores the passed list itself, not a copy, so the caller and this object share any later
         * edits.
         */
        public void setBasicSpecialityinfos(List<BasicSpecialityinfosBean> basicSpecialityinfos) {
            this.basicSpecialityinfos = basicSpecialityinfos;
        }

        /**
         * A different class from Service_022Response's element type of the same simple name, so
         * the two lists are not interchangeable.
         */
        public static class BasicSpecialityinfosBean {

            /**
             * A String id, while specialityId below is an int; they are separate fields and
             * nothing ties one to the other.
             */
            private String id;
            /**
             * The only primitive field: it reads 0 until set, so a 0 cannot mark a real id as
             * distinct from a missing one.
             */
            private int specialityId;
            /**
             * Short and full province names are kept separately, and setting one never fills the
             * other.
             */
            private String provinceShort;
            private String provinceName;
            /**
             * Stored as text, so ordering rows by this field compares strings, where "9" sorts
             * after "10"; parse to a number for numeric order.
             */
            private String years;
            private String universityCode;
            private String universityName;
            private String batchNum;
            private String subjectType;
            /**
             * Three parallel subject-demand slots with no shared list; code that wants all of them
             * must read each getter.
             */
            private String subjectDemand1;
            private String subjectDemand2;
            private String subjectDemand3;
            /**
             * The speciality's code and name are stored independently, and nothing checks that
             * they match.
             */
            private String specialityCode;
            private String specialityName;
            /**
             * Plan and admission counts are text, and Integer.parseInt throws on a null or
             * non-numeric value, so guard the values before subtracting one from the other.
             */
            private String planNum;
            private String admissionNum;
            /**
             * The min trio and the average trio are parallel, each holding a score, a difference
             * and a ranking as a String that callers convert as needed.
             */
            private String minScore;
            private String minDifference;
            /**
             * Rankings are strings too, so a numeric comparison needs parsing first, since text
             * order puts "100" before "99".
             */
            private String minRanking;
            private String averageScore;
            /**
             * averageDifference mirrors minDifference for the average figures and is just as
             * unparsed.
             */
            private String averageDifference;
            private String averageRanking;
            /**
             * Free text stored as given; no length or format rule applies here.
             */
            private String specialityCharacteristic;
            private String remark;
            /**
             * spare1 to spare5 are generic string slots with no fixed meaning in this code;
             * reading one returns whatever was last set.
             */
            private String spare1;
            private String spare2;
            private String spare3;
            private String spare4;
            private String spare5;
            /**
             * Division fields come in three groups of score, ranking and count, one group for each
             * of the prefixes one, two and three.
             */
            private String oneDivisionMinScore;
            private String oneDivisionMinRanking;
            /**
             * Held as text like every count field, so summing the three division counts needs each
             * one parsed first.
             */
            private String oneDivisionAdmissionNum;
            private String twoDivisionMinScore;
            private String twoDivisionMinRanking;
            /**
             * Spelled Adminssion here and in the three-division group but Admission in the
             * one-division group; reflective or name-built access must use each spelling as
             * written.
             */
            private String twoDivisionAdminssionNum;
            private String threeDivisionMinScore;
            private String threeDivisionMinRanking;
            private String threeDivisionAdminssionNum;
            /**
             * Separate from subjectType and the subject demands; setting it changes none of them.
             */
            private String firstSubject;
            private String startNum;
            /**
             * Kept as text like the other numeric-looking fields, so any rate formatting or math
             * happens in callers.
             */
            private String specialityRate;

            /**
             * Returns the stored reference, which is null until setId runs.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the primitive directly, so there is no null case; a row that was never set
             * yields 0.
             */
            public int getSpecialityId() {
                return specialityId;
            }

            /**
             * Accepts any int, including negatives; no range check is applied.
             */
            public void setSpecialityId(int specialityId) {
                this.specialityId = specialityId;
            }

            public String getProvinceShort() {
                return provinceShort;
            }

            public void setProvinceShort(String provinceShort) {
                this.provinceShort = provinceShort;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }

            public String getUniversityCode() {
                return universityCode;
            }

            public void setUniversityCode(String universityCode) {
                this.universityCode = universityCode;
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

            /**
             * Setters only assign, so passing null clears a value and nothing is rejected.
             */
            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getSubjectType() {
                return subjectType;
            }

            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getSubjectDemand1() {
                return subjectDemand1;
            }

            public void setSubjectDemand1(String subjectDemand1) {
                this.subjectDemand1 = subjectDemand1;
            }

            public String getSubjectDemand2() {
                return subjectDemand2;
            }

            public void setSubjectDemand2(String subjectDemand2) {
                this.subjectDemand2 = subjectDemand2;
            }

            public String getSubjectDemand3() {
                return subjectDemand3;
            }

            public void setSubjectDemand3(String subjectDemand3) {
                this.subjectDemand3 = subjectDemand3;
            }

            public String getSpecialityCode() {
                return specialityCode;
            }

            public void setSpecialityCode(String specialityCode) {
                this.specialityCode = specialityCode;
            }

            public String getSpecialityName() {
                return specialityName;
            }

            public void setSpecialityName(String specialityName) {
                this.specialityName = specialityName;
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

            public String getSpecialityCharacteristic() {
                return specialityCharacteristic;
            }

            public void setSpecialityCharacteristic(String specialityCharacteristic) {
                this.specialityCharacteristic = specialityCharacteristic;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSpare1() {
                return spare1;
            }

            public void setSpare1(String spare1) {
                this.spare1 = spare1;
            }

            public String getSpare2() {
                return spare2;
            }

            public void setSpare2(String spare2) {
                this.spare2 = spare2;
            }

            public String getSpare3() {
                return spare3;
            }

            public void setSpare3(String spare3) {
                this.spare3 = spare3;
            }

            public String getSpare4() {
                return spare4;
            }

            public void setSpare4(String spare4) {
                this.spare4 = spare4;
            }

            public String getSpare5() {
                return spare5;
            }

            public void setSpare5(String spare5) {
                this.spare5 = spare5;
            }

            public String getOneDivisionMinScore() {
                return oneDivisionMinScore;
            }

            public void setOneDivisionMinScore(String oneDivisionMinScore) {
                this.oneDivisionMinScore = oneDivisionMinScore;
            }

            public String getOneDivisionMinRanking() {
                return oneDivisionMinRanking;
            }

            public void setOneDivisionMinRanking(String oneDivisionMinRanking) {
                this.oneDivisionMinRanking = oneDivisionMinRanking;
            }

            public String getOneDivisionAdmissionNum() {
                return oneDivisionAdmissionNum;
            }

            public void setOneDivisionAdmissionNum(String oneDivisionAdmissionNum) {
                this.oneDivisionAdmissionNum = oneDivisionAdmissionNum;
            }

            public String getTwoDivisionMinScore() {
                return twoDivisionMinScore;
            }

            public void setTwoDivisionMinScore(String twoDivisionMinScore) {
                this.twoDivisionMinScore = twoDivisionMinScore;
            }

            public String getTwoDivisionMinRanking() {
                return twoDivisionMinRanking;
            }

            public void setTwoDivisionMinRanking(String twoDivisionMinRanking) {
                this.twoDivisionMinRanking = twoDivisionMinRanking;
            }

            public String getTwoDivisionAdminssionNum() {
                return twoDivisionAdminssionNum;
            }

            public void setTwoDivisionAdminssionNum(String twoDivisionAdminssionNum) {
                this.twoDivisionAdminssionNum = twoDivisionAdminssionNum;
            }

            public String getThreeDivisionMinScore() {
                return threeDivisionMinScore;
            }

            public void setThreeDivisionMinScore(String threeDivisionMinScore) {
                this.threeDivisionMinScore = threeDivisionMinScore;
            }

            public String getThreeDivisionMinRanking() {
                return threeDivisionMinRanking;
            }

            public void setThreeDivisionMinRanking(String threeDivisionMinRanking) {
                this.threeDivisionMinRanking = threeDivisionMinRanking;
            }

            public String getThreeDivisionAdminssionNum() {
                return threeDivisionAdminssionNum;
            }

            public void setThreeDivisionAdminssionNum(String threeDivisionAdminssionNum) {
                this.threeDivisionAdminssionNum = threeDivisionAdminssionNum;
            }

            public String getFirstSubject() {
                return firstSubject;
            }

            public void setFirstSubject(String firstSubject) {
                this.firstSubject = firstSubject;
            }

            public String getStartNum() {
                return startNum;
            }

            public void setStartNum(String startNum) {
                this.startNum = startNum;
            }

            public String getSpecialityRate() {
                return specialityRate;
            }

            /**
             * The last setter of the row; like the rest, it stores the value without trimming or
             * validation.
             */
            public void setSpecialityRate(String specialityRate) {
                this.specialityRate = specialityRate;
            }
        }
    }
}
