/*
 * Login request bean: Request's head plus a body with loginName and password as plain strings.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 001 登录：{loginName, password}。请求头不带 tokenId。
 */
public class Service_001Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    /**
     * Holds the two strings exactly as set; the class transforms neither of them.
     */
    public static class RequestBody {
        private String loginName;
        private String password;

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
