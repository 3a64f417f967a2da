/*
 * Registration request bean: Request's head plus a body with the SMS code, mobile number, display
 * name and password, all plain strings.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 004 注册：{code, mobileNo, studentName, password}。
 */
public class Service_004Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public static class RequestBody {
        /**
         * SMS code, kept as a string; the 002 request sends codes with type "1" for registration.
         */
        private String code;
        private String mobileNo;
        private String studentName;
        /**
         * Held exactly as set; this bean neither hashes nor validates it.
         */
        private String password;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
