/*
 * Carries a single type string in body that selects the dictionary to fetch; no check limits it to
 * known values, and it is null until set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 128 数据字典：{type}，如 "nation"、"subject_new"。
 */
public class Service_128Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
