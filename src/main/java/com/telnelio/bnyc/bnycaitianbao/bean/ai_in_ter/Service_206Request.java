/*
 * Request carrying a body with one type string; nothing is checked or defaulted.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

public class Service_206Request extends Request {

    private BodyBean body;

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Package-private, so code in this package can bypass the accessors.
         */
        String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
