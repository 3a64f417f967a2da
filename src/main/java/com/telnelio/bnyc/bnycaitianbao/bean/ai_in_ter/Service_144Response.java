/*
 * Models a paged search of university and speciality rows: body.page holds a lastPage flag and a
 * list of rows, each carrying university-level fields and one nested speciality bean with
 * admission figures. Data nests from body to page to rows to the speciality bean, and every level
 * is null until set. All figures, scores and rankings are Strings, so any arithmetic or ordering
 * needs parsing. minRanking, minScore, remark and remarks appear on both the row and the
 * speciality bean, and they are separate fields, not mirrors.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 144 新高考院校专业搜索：body.page.{lastPage, list[]}。
 */
public class Service_144Response extends Response {

    /**
     * Null until set; code paging through results must check body and body.page before reading
     * lastPage or the list.
     */
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Here paging state sits once on the page object, unlike Service_123Response, where each
         * list entry carries its own page.
         */
        private PageBeanXX page;

        public PageBeanXX getPage() {
            return page;
        }

        public void setPage(PageBeanXX page) {
            this.page = page;
        }

        /**
         * 分页结果，lastPage 为 true 表示已是最后一页。
         */
        public static class PageBeanXX {

            /**
             * Primitive boolean, so a page built without this value reads false; a loop that
             * fetches pages until lastPage is true would not stop if the flag never arrives, so it
             * needs a second stop such as an empty list.
             */
            private boolean lastPage;
            /**
             * May be null or empty independently of lastPage; for example, lastPage false with an
             * empty list is representable.
             */
            private List<ListBean> list;

            public boolean isLastPage() {
                return lastPage;
            }

            public void setLastPage(boolean lastPage) {
                this.lastPage = lastPage;
            }

            /**
             * Returns the stored list itself, so removing rows through it changes this page.
             */
            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * 一条院校专业：院校字段在本层，专业字段在 basicSpecialityinfo 中。
             */
            public static class ListBean {

                /**
                 * Row id, separate from baseUniversityInfoId below and from specialityId in the
                 * nested bean; the three are independent strings.
                 */
                private String id;
                /**
                 * Same String type as the id in Service_141Response's baseUniversityInfo, so a row
                 * can be matched to a name lookup result by calling equals on this field.
                 */
                private String baseUniversityInfoId;
                /**
                 * Named universityLogo here but logo in Service_123Response's entries, so code
                 * copying between the two beans must map these names by hand.
                 */
                private String universityLogo;
                private String universityType;
                /**
                 * schoolNature, universityType and provinceName use the same names and types as in
                 * Service_123Response entries, so those copy directly, unlike the logo field.
                 */
                private String schoolNature;
                private String provinceName;
                /**
                 * Held as text like the other counts, so parse it before comparing, since as
                 * strings "9" orders after "12".
                 */
                private String academiciansNum;
                private String nationalCharacteristicSpecialty;
                /**
                 * Row-level minimum ranking and score; the speciality bean has its own minRanking
                 * and minScore, nothing keeps the two pairs equal, and reading the wrong level can
                 * give a different figure.
                 */
                private String minRanking;
                private String minScore;
                /**
                 * remark and remarks are two independent strings here and again inside the
                 * speciality bean, four fields in all per row.
                 */
                private String remark;
                private String remarks;
                /**
                 * A single nested object, not a list, so each row holds at most one speciality; it
                 * is null when unset.
                 */
                private BasicSpecialityinfoBean basicSpecialityinfo;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBaseUniversityInfoId() {
                    return baseUniversityInfoId;
                }

                public void setBaseUniversityInfoId(String baseUniversityInfoId) {
                    this.baseUniversityInfoId = baseUniversityInfoId;
                }

                public String getUniversityLogo() {
                    return universityLogo;
                }

                public void setUniversityLogo(String universityLogo) {
                    this.universityLogo = universityLogo;
                }

                public String getUniversityType() {
                    return universityType;
                }

                public void setUniversityType(String universityType) {
                    this.universityType = universityType;
                }

                public String getSchoolNature() {
                    return schoolNature;
                }

                public void setSchoolNature(String schoolNature) {
                    this.schoolNature = schoolNature;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getAcademiciansNum() {
                    return academiciansNum;
                }

                public void setAcademiciansNum(String academiciansNum) {
                    this.academiciansNum = academiciansNum;
                }

                public String getNationalCharacteristicSpecialty() {
                    return nationalCharacteristicSpecialty;
                }

                public void setNationalCharacteristicSpecialty(String nationalCharacteristicSpecialty) {
                    this.nationalCharacteristicSpecialty = nationalCharacteristicSpecialty;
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

                /**
                 * Chaining getBasicSpecialityinfo().getSpecialityName() throws
                 * NullPointerException when the nested bean is unset, so check it first.
                 */
                public BasicSpecialityinfoBean getBasicSpecialityinfo() {
                    return basicSpecialityinfo;
                }

                public void setBasicSpecialityinfo(BasicSpecialityinfoBean basicSpecialityinfo) {
                    this.basicSpecialityinfo = basicSpecialityinfo;
                }

                /**
                 * 专业招生信息。two/three 两组的 Adminssion 拼写与接口一致。
                 */
                public static class BasicSpecialityinfoBean {

                    /**
                     * specialityId, specialityCode and specialityName are separate strings, and
                     * nothing here derives one from another or keeps them consistent.
                     */
                    private String specialityId;
                    /**
                     * Text like the batchNum of Service_133Request, so it can be passed there as
                     * is, together with universityName from this bean.
                     */
                    private String batchNum;
                    private String firstSubject;
                    private String specialityCode;
                    private String specialityName;
                    /**
                     * specialityRate is text as well; nothing here parses it or bounds its range.
                     */
                    private String specialityRate;
                    /**
                     * Three subject slots kept as separate fields rather than a list, so code
                     * handling them reads 1, 2 and 3 one by one, and any slot may be null.
                     */
                    private String subjectDemand1;
                    private String subjectDemand2;
                    private String subjectDemand3;
                    /**
                     * The two and three groups each hold the same three figures, an admission
                     * count, a minimum ranking and a minimum score; each group is independent, and
                     * all six are strings.
                     */
                    private String twoDivisionAdminssionNum;
                    private String twoDivisionMinRanking;
                    private String twoDivisionMinScore;
                    private String threeDivisionAdminssionNum;
                    private String threeDivisionMinRanking;
                    private String threeDivisionMinScore;
                    /**
                     * University code and name sit inside the speciality bean, and the row itself
                     * has no universityName or universityCode field, so these are read from here.
                     */
                    private String universityCode;
                    private String universityName;
                    private String remark;
                    private String remarks;
                    /**
                     * The average and min fields mirror those of Service_123Response entries by
                     * name and type, so values can be copied between the beans field by field.
                     */
                    private String averageDifference;
                    private String averageRanking;
                    private String averageScore;
                    /**
                     * minDifference exists only at this level; the row carries minRanking and
                     * minScore but no difference field.
                     */
                    private String minDifference;
                    private String minRanking;
                    private String minScore;
                    /**
                     * planNum is text, so summing plans across rows means parsing each first; for
                     * example "30" and "15" give 45.
                     */
                    private String planNum;

                    public String getSpecialityId() {
                        return specialityId;
                    }

                    public void setSpecialityId(String specialityId) {
                        this.specialityId = specialityId;
                    }

                    public String getBatchNum() {
                        return batchNum;
                    }

                    public void setBatchNum(String batchNum) {
                        this.batchNum = batchNum;
                    }

                    public String getFirstSubject() {
                        return firstSubject;
                    }

                    public void setFirstSubject(String firstSubject) {
                        this.firstSubject = firstSubject;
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

                    public String getSpecialityRate() {
                        return specialityRate;
                    }

                    public void setSpecialityRate(String specialityRate) {
                        this.specialityRate = specialityRate;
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

                    public String getTwoDivisionAdminssionNum() {
                        return twoDivisionAdminssionNum;
                    }

                    public void setTwoDivisionAdminssionNum(String twoDivisionAdminssionNum) {
                        this.twoDivisionAdminssionNum = twoDivisionAdminssionNum;
                    }

                    public String getTwoDivisionMinRanking() {
                        return twoDivisionMinRanking;
                    }

                    public void setTwoDivisionMinRanking(String twoDivisionMinRanking) {
                        this.twoDivisionMinRanking = twoDivisionMinRanking;
                    }

                    public String getTwoDivisionMinScore() {
                        return twoDivisionMinScore;
                    }

                    public void setTwoDivisionMinScore(String twoDivisionMinScore) {
                        this.twoDivisionMinScore = twoDivisionMinScore;
                    }

                    public String getThreeDivisionAdminssionNum() {
                        return threeDivisionAdminssionNum;
                    }

                    public void setThreeDivisionAdminssionNum(String threeDivisionAdminssionNum) {
                        this.threeDivisionAdminssionNum = threeDivisionAdminssionNum;
                    }

                    public String getThreeDivisionMinRanking() {
                        return threeDivisionMinRanking;
                    }

                    public void setThreeDivisionMinRanking(String threeDivisionMinRanking) {
                        this.threeDivisionMinRanking = threeDivisionMinRanking;
                    }

                    public String getThreeDivisionMinScore() {
                        return threeDivisionMinScore;
                    }

                    public void setThreeDivisionMinScore(String threeDivisionMinScore) {
                        this.threeDivisionMinScore = threeDivisionMinScore;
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
                }
            }
        }
    }
}
