/*
 * Models a reply whose body pairs a code string with a student info object whose type is declared
 * outside this class.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 134 测评码与会员服务状态：body.code 为测评账号码（空表示未测评），body.sysStudentInfo{xgbService, isVip}。
 */
public class Service_134Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String code;
        /**
         * Null until set, so reading its fields needs a null check first.
         */
        private SysStudentInfo sysStudentInfo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public SysStudentInfo getSysStudentInfo() {
            return sysStudentInfo;
        }

        public void setSysStudentInfo(SysStudentInfo sysStudentInfo) {
            this.sysStudentInfo = sysStudentInfo;
        }
    }
}
