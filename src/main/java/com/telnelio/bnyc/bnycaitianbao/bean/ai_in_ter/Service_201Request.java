/*
 * Request bean for service 201 whose BodyBean holds just the category filter as a String; paging
 * values are not part of this body, and no value is checked here.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 201 资讯列表：body.type 为 "0".."3"（0 为全部）；页码由 ReaderApi 放在 head 里。
 */
public class Service_201Request extends Request {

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
