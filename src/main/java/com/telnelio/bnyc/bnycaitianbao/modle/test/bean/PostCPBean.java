/*
 * Collects a user's profile and contact data, plus report system and system type, as Strings to
 * send in a request. It holds two separate code fields that differ only by case, StringCode and
 * stringCode. getBigStringCode and setBigStringCode serve the first, and getStringCode and
 * setStringCode serve the second. Setting one leaves the other untouched.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

public class PostCPBean {

    private String UserName;//用户姓名
    private String Email;//邮箱地址
    private String MobileNo;//电话号码
    private String Province;//省
    private String City;//市
    private String District;//区
    private String Sex;//性别
    private String SchoolName;//学校名称
    /**
     * Upper-case twin of stringCode, reached only through getBigStringCode and setBigStringCode.
     */
    private String StringCode;
    private String TestSystem;//报告系统
    private String stringCode;//用户唯一识别码
    private String systemType;//系统类型
    /**
     * Declared last but accessed first below; it is a plain String with no link to Province, City
     * or District.
     */
    private String position;//地址

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String District) {
        this.District = District;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    /**
     * The name getStringCode is taken by the lower-case field, so this pair carries Big in its
     * name.
     */
    public String getBigStringCode() {
        return StringCode;
    }

    public void setBigStringCode(String StringCode) {
        this.StringCode = StringCode;
    }

    public String getTestSystem() {
        return TestSystem;
    }

    public void setTestSystem(String TestSystem) {
        this.TestSystem = TestSystem;
    }

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
