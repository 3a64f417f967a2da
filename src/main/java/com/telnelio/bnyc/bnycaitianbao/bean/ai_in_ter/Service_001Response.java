/*
 * Login response bean: besides Response's head, it carries a body with the token, a UserBean
 * describing the student, and a WangxiaoJsonObjectBean that declares no fields. The classes only
 * hold data, and nothing is derived or validated here. Every nested object and field is null until
 * set, so read body, user and studentOrder only after checking each one.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 001 登录：body{tokenId, user, wangxiaoJsonObject}。user 以 Gson 存入 USER_INFO（213 的 body.student 同型）。
 */
public class Service_001Response extends Response {
    private ResponseBody body;

    public ResponseBody getBody() {
        return body;
    }

    public void setBody(ResponseBody body) {
        this.body = body;
    }

    /**
     * Plain holder of the login body's three parts; it copies nothing, so the getters return the
     * stored objects.
     */
    public static class ResponseBody {
        /**
         * Token returned by login; RequestHead has a tokenId field of the same name for a token in
         * later requests.
         */
        private String tokenId;
        private UserBean user;
        /**
         * Typed as a class with no fields, so no member of this object is exposed through it.
         */
        private WangxiaoJsonObjectBean wangxiaoJsonObject;

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        /**
         * Returns the stored UserBean itself, so setters called on it change what this response
         * holds.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public WangxiaoJsonObjectBean getWangxiaoJsonObject() {
            return wangxiaoJsonObject;
        }

        public void setWangxiaoJsonObject(WangxiaoJsonObjectBean wangxiaoJsonObject) {
            this.wangxiaoJsonObject = wangxiaoJsonObject;
        }

        /**
         * Every field is a String, numbers, ids and flags included, so flags are compared as text
         * and numbers must be parsed by the reader.
         */
        public static class UserBean {
            /**
             * Student id as text; compare it with equals, not ==.
             */
            private String studentId;
            private String studentName;
            /**
             * Phone number as text, so a leading zero or plus sign survives.
             */
            private String mobileNo;
            private String avatar;
            private String sexName;
            private String belongProvinceName;
            /**
             * Separate from schoolProvinceId, which pairs with schoolProvinceName for the school's
             * province.
             */
            private String belongProvinceId;
            /**
             * City is free text with no id beside it, unlike the two provinces.
             */
            private String city;
            private String gradeInfo;
            private String schoolProvinceName;
            private String schoolProvinceId;
            private String schoolName;
            private String className;
            /**
             * Score and rank arrive as text, and Integer.parseInt throws on null or "", so check
             * before converting; for example, "612" parses to 612.
             */
            private String gaokaoScore;
            private String rankingNo;
            /**
             * 今日剩余的分数修改次数；空串表示已用完。
             */
            private String scoreUpdateNum;
            private String parentsName;
            private String nationString;
            /**
             * 1：文科 2：理科 其他：新高考选科代码，逗号分隔。
             */
            private String subjectType;
            /**
             * Display names matching subjectType, comma separated.
             */
            private String subjectTypeName;
            /**
             * "1" 为 VIP 会员。
             */
            private String isVip;
            /**
             * "1" 表示已有测评报告。
             */
            private String isReport1;
            /**
             * 测评系统账号码。
             */
            private String sysStringCode;
            /**
             * VIP 订单，endTime 为到期时间。
             */
            private StudentOrderBean studentOrder;

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSexName() {
                return sexName;
            }

            public void setSexName(String sexName) {
                this.sexName = sexName;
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

            /**
             * Check isEmpty before parsing: the used-up value "" would make Integer.parseInt throw
             * NumberFormatException, while "2" parses to 2 changes left today.
             */
            public String getScoreUpdateNum() {
                return scoreUpdateNum;
            }

            public void setScoreUpdateNum(String scoreUpdateNum) {
                this.scoreUpdateNum = scoreUpdateNum;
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

            /**
             * Test for "1" and "2" first; any other value is a comma list, so split it on "," and
             * match entry i with entry i of getSubjectTypeName().split(",").
             */
            public String getSubjectType() {
                return subjectType;
            }

            /**
             * Keep subjectTypeName in step when changing this, since the names are matched by
             * position.
             */
            public void setSubjectType(String subjectType) {
                this.subjectType = subjectType;
            }

            public String getSubjectTypeName() {
                return subjectTypeName;
            }

            /**
             * Must list as many names as subjectType lists codes, in the same order.
             */
            public void setSubjectTypeName(String subjectTypeName) {
                this.subjectTypeName = subjectTypeName;
            }

            /**
             * Compare as "1".equals(getIsVip()), which gives false for null or any other value
             * instead of throwing.
             */
            public String getIsVip() {
                return isVip;
            }

            /**
             * Store "1" for VIP; any other text, null included, reads as not VIP under the
             * "1".equals test.
             */
            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            /**
             * Same text-flag rule as isVip: only "1" marks an existing report.
             */
            public String getIsReport1() {
                return isReport1;
            }

            public void setIsReport1(String isReport1) {
                this.isReport1 = isReport1;
            }

            public String getSysStringCode() {
                return sysStringCode;
            }

            public void setSysStringCode(String sysStringCode) {
                this.sysStringCode = sysStringCode;
            }

            /**
             * Null until set; check it before calling getEndTime().
             */
            public StudentOrderBean getStudentOrder() {
                return studentOrder;
            }

            public void setStudentOrder(StudentOrderBean studentOrder) {
                this.studentOrder = studentOrder;
            }

            /**
             * endTime stays the raw text received, not a parsed date, so comparing it with the
             * current time needs parsing by the reader.
             */
            public static class StudentOrderBean {
                private String endTime;

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }
        }

        /**
         * 网校会员信息，只原样存入 USER_VIP_INFO；应用内没有读取其中的字段。
         */
        public static class WangxiaoJsonObjectBean {
        }
    }
}
