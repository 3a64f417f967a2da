/*
 * Request bean for checking an SMS code: Request's head plus a body with the mobile number and the
 * code received on it.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 003 校验短信验证码：{mobile, code}。
 */
public class Service_003Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public static class RequestBody {
        private String mobile;
        /**
         * The code as the user typed it, kept as a string so leading zeros survive.
         */
        private String code;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
