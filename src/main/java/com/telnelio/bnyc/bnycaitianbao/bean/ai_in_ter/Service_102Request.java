/*
 * Holds the three strings of a service 102 request, the mobile number, new password and code,
 * inside a RequestBody that the outer request exposes through getBody and setBody.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 102 找回/修改密码：{mobileNo, password, code}。请求头不带 tokenId。
 */
public class Service_102Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public static class RequestBody {
        /**
         * All three fields are plain Strings with no checks here, so empty or null values pass
         * through unchanged.
         */
        private String mobileNo;
        private String password;
        private String code;

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
