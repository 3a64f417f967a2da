/*
 * Carries two strings in body, a type and a code; nothing here checks type against an allowed
 * range or code against any format, so both go out exactly as set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 136：把测评串码登记到当前用户。body 为 {type, code}，type 为测评类型 "0".."5"。
 */
public class Service_136Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String type;
        private String code;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
