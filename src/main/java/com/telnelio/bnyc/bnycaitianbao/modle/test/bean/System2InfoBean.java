/*
 * Holds a response whose data part is a single record of user and test details. Every field of
 * that record is a String, so any value used as a number must be parsed by the caller.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

public class System2InfoBean extends BaseBean_success{

    /**
     * Stays null until setData is called, so callers should check it before reading the record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Fields keep their capitalised names while setter parameters are camel case. Java is
         * case-sensitive, so StringCode = stringCode writes the field without this. Only setNUM
         * needs this.NUM, because its parameter shares the field's name.
         */
        private String NUM;
        private String UserName;
        private String SchoolName;
        private String UserId;
        private String StringCode;
        private String TestStage;
        private String RepeatNum;

        public String getStringCode() {
            return StringCode;
        }

        public void setStringCode(String stringCode) {
            StringCode = stringCode;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserId() {
            return UserId;
        }

        public String getRepeatNum() {
            return RepeatNum;
        }

        public void setRepeatNum(String repeatNum) {
            RepeatNum = repeatNum;
        }

        public String getTestStage() {
            return TestStage;
        }

        public void setTestStage(String testStage) {
            TestStage = testStage;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public String getNUM() {
            return NUM;
        }

        public void setNUM(String NUM) {
            this.NUM = NUM;
        }
    }
}
