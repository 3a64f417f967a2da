/*
 * Request for service 301 that carries a scheme id and a type code in its body. Both are Strings,
 * so the type goes out as the text "1" or "2" rather than as a number.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 301 保存并发送方案：{id 方案 id, type "1" 机会点 / "2" 其他}。
 */
public class Service_301Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String id;
        /**
         * Sent as text: "1" and the number 1 are different JSON values, so set the string form.
         */
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
