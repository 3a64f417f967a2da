/*
 * Request bean that toggles a favorite; type and operation are strings, while businessKey is an
 * int.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 011 收藏/取消收藏：{type "1" 学校 / "2" 专业, businessKey, operation "2" 取消}。
 */
public class Service_011Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String type;
        /**
         * Numeric id of the school or major, chosen by type; as a primitive it is 0 if never set.
         */
        private int businessKey;
        /**
         * Only "2" (cancel) is documented; other values are passed through unchecked.
         */
        private String operation;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getBusinessKey() {
            return businessKey;
        }

        public void setBusinessKey(int businessKey) {
            this.businessKey = businessKey;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }
    }
}
