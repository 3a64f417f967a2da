/*
 * Request bean for service 207, with one type string in its BodyBean that selects which kind of
 * favourite the paged reply lists; the value is not checked here.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 207 我的收藏（分页）：{type "1" 学校 / "2" 专业}。
 */
public class Service_207Request extends Request {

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
