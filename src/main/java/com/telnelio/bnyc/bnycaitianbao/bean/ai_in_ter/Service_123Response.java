/*
 * Models the response to a paged university search: body holds a total count and a list of
 * university entries, each with identity, location, type and score-line fields, plus a per-entry
 * page object whose only flag marks the last page. Every numeric-looking value, the count
 * included, is stored as a String, so callers parse it themselves and must handle null or
 * non-numeric text. All nested types are plain mutable beans whose getters return the stored
 * references directly.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 123 院校搜索（分页，每页 10 条）：body.num 与 body.baseUniversityGradeDetailInfos[]。
 */
public class Service_123Response extends Response {

    /**
     * Null until set; code reading the count or the list must check it first.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Pairs a count with a list directly instead of nesting them under a page object; paging state
     * lives on each list entry instead.
     */
    public static class BodyBean {

        // 搜索到的院校总数
        private String num;
        /**
         * May be null if never set; the getter hands back this same list, so edits made through it
         * change the bean.
         */
        private List<BaseUniversityGradeDetailInfosBean> baseUniversityGradeDetailInfos;

        /**
         * Returned as text, so parse it with care: Integer.parseInt("23") gives 23, while a null
         * or non-numeric value throws NumberFormatException.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<BaseUniversityGradeDetailInfosBean> getBaseUniversityGradeDetailInfos() {
            return baseUniversityGradeDetailInfos;
        }

        public void setBaseUniversityGradeDetailInfos(List<BaseUniversityGradeDetailInfosBean> baseUniversityGradeDetailInfos) {
            this.baseUniversityGradeDetailInfos = baseUniversityGradeDetailInfos;
        }

        /**
         * 一所院校及其分数线。
         */
        public static class BaseUniversityGradeDetailInfosBean {

            /**
             * Entry identifier as text; universityCode and universityUnique below are separate
             * fields and nothing here derives one from another.
             */
            private String id;
            /**
             * Batch kept as a String, the same type as batchNum in Service_133Request, so it can
             * be passed there unchanged alongside universityName.
             */
            private String batchNum;
            private String cityName;
            private String provinceName;
            private String subjectType;
            private String universityCode;
            private String universityName;
            /**
             * remark and remarks are two independent fields with separate accessors; setting one
             * leaves the other untouched.
             */
            private String remark;
            private String remarks;
            private String universityRate;
            private String universityUnique;
            private String logo;
            private String schoolNature;
            private String universityType;
            /**
             * The average and min fields are all Strings, so compare them only after parsing: as
             * text "95" sorts after "100" because '9' is greater than '1'.
             */
            private String averageDifference;
            private String averageRanking;
            private String averageScore;
            private String minDifference;
            private String minRanking;
            private String minScore;
            /**
             * planNum is text as well, so summing plan numbers across entries needs a parse per
             * entry.
             */
            private String planNum;
            private String years;
            // 分页信息，调用方只读第一条的 page.lastPage
            private PageBean page;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBatchNum() {
                return batchNum;
            }

            public void setBatchNum(String batchNum) {
                this.batchNum = batchNum;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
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

            public String getUniversityName() {
                return universityName;
            }

            public void setUniversityName(String universityName) {
                this.universityName = universityName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getUniversityRate() {
                return universityRate;
            }

            public void setUniversityRate(String universityRate) {
                this.universityRate = universityRate;
            }

            public String getUniversityUnique() {
                return universityUnique;
            }

            public void setUniversityUnique(String universityUnique) {
                this.universityUnique = universityUnique;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            public String getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(String averageScore) {
                this.averageScore = averageScore;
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

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }

            /**
             * Each entry carries its own page object, so paging state is repeated per row and may
             * be null on any of them; an empty list leaves no entry to read it from.
             */
            public PageBean getPage() {
                return page;
            }

            public void setPage(PageBean page) {
                this.page = page;
            }

            /**
             * 分页信息，lastPage 为 true 表示已是最后一页。
             */
            public static class PageBean {

                /**
                 * Primitive boolean, so a page object built without this value reports false, and
                 * a missing flag cannot be told apart from an explicit false.
                 */
                private boolean lastPage;

                public boolean isLastPage() {
                    return lastPage;
                }

                public void setLastPage(boolean lastPage) {
                    this.lastPage = lastPage;
                }
            }
        }
    }
}
