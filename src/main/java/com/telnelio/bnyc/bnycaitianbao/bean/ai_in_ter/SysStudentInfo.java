/*
 * Holds one student's profile, with a getter and a setter for each field, so code can build it for
 * sending and a parser can fill it on receipt. Every field except studentId is a String, including
 * scores, ranks and codes, so numeric checks must parse them first. studentId is a primitive long,
 * so an absent value reads as 0 rather than null.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 学生资料。100 以它作 body.studentInfo 提交，134 以它返回 body.sysStudentInfo（读 xgbService、isVip）。
 */
public class SysStudentInfo {

    private String studentName;
    private String mobileNo;
    /**
     * Reads 0 when unset or absent from the reply. A long can hold ids beyond the int range.
     */
    private long studentId;
    private String belongProvinceName;
    /**
     * Paired with belongProvinceName. The id and the display name are stored separately, and
     * nothing here keeps them in step.
     */
    private String belongProvinceId;
    private String city;
    private String gradeInfo;
    private String schoolProvinceName;
    /**
     * Paired with schoolProvinceName in the same way. Nothing here derives one from the other.
     */
    private String schoolProvinceId;
    private String schoolName;
    private String className;
    /**
     * "1" 男，"0" 女。
     */
    private String sex;
    /**
     * Display text for sex. It is not derived from sex, so the two fields can disagree unless both
     * are set together.
     */
    private String sexName;
    /**
     * Score kept as text, so a value such as "612" must be parsed before any numeric use, and an
     * empty string does not mean zero.
     */
    private String gaokaoScore;
    /**
     * Rank kept as text. Compare ranks only after parsing, because the string "100" sorts before
     * "20".
     */
    private String rankingNo;
    private String parentsName;
    /**
     * 民族名称；nations 为其字典代码。
     */
    private String nationString;
    private String nations;
    /**
     * 1：文科 2：理科 3：新高考，或新高考选科代码（逗号分隔）。
     */
    private String subjectType;
    /**
     * Display name for subjectType, set independently of the code it describes.
     */
    private String subjectTypeName;
    /**
     * The underscore name makes the accessors getSubject_selected and setSubject_selected, and a
     * field-based JSON mapper would use subject_selected as the key.
     */
    private String subject_selected;
    /**
     * 所购服务（134 返回）；空表示没有服务。
     */
    private String xgbService;
    /**
     * "1" 为 VIP 会员（134 返回）。
     */
    private String isVip;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getBelongProvinceName() {
        return belongProvinceName;
    }

    public void setBelongProvinceName(String belongProvinceName) {
        this.belongProvinceName = belongProvinceName;
    }

    public String getBelongProvinceId() {
        return belongProvinceId;
    }

    public void setBelongProvinceId(String belongProvinceId) {
        this.belongProvinceId = belongProvinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGradeInfo() {
        return gradeInfo;
    }

    public void setGradeInfo(String gradeInfo) {
        this.gradeInfo = gradeInfo;
    }

    public String getSchoolProvinceName() {
        return schoolProvinceName;
    }

    public void setSchoolProvinceName(String schoolProvinceName) {
        this.schoolProvinceName = schoolProvinceName;
    }

    public String getSchoolProvinceId() {
        return schoolProvinceId;
    }

    public void setSchoolProvinceId(String schoolProvinceId) {
        this.schoolProvinceId = schoolProvinceId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getGaokaoScore() {
        return gaokaoScore;
    }

    public void setGaokaoScore(String gaokaoScore) {
        this.gaokaoScore = gaokaoScore;
    }

    public String getRankingNo() {
        return rankingNo;
    }

    public void setRankingNo(String rankingNo) {
        this.rankingNo = rankingNo;
    }

    public String getParentsName() {
        return parentsName;
    }

    public void setParentsName(String parentsName) {
        this.parentsName = parentsName;
    }

    public String getNationString() {
        return nationString;
    }

    public void setNationString(String nationString) {
        this.nationString = nationString;
    }

    public String getNations() {
        return nations;
    }

    public void setNations(String nations) {
        this.nations = nations;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public String getSubject_selected() {
        return subject_selected;
    }

    public void setSubject_selected(String subject_selected) {
        this.subject_selected = subject_selected;
    }

    /**
     * Both null and "" mean no service under the rule above, so an emptiness test must cover both.
     */
    public String getXgbService() {
        return xgbService;
    }

    public void setXgbService(String xgbService) {
        this.xgbService = xgbService;
    }

    /**
     * Returns the raw string. A check written as "1".equals(getIsVip()) is simply false when the
     * value is null, instead of throwing.
     */
    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }
}
