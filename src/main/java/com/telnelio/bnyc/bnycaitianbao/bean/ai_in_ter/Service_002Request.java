/*
 * Request bean for sending an SMS code: Request's head plus a body of mobile and type.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 002 发送短信验证码：{mobile, type}，type 1：注册 2：找回密码。
 */
public class Service_002Request extends Request {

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
         * Kept as a string, so send "1" or "2", not the numbers.
         */
        private String type;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
