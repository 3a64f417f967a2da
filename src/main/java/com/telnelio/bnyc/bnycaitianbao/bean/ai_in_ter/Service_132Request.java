/*
 * Sends one province identifier in body; it is a String, so a numeric id must be turned into text
 * before setting, for example 11 becomes "11".
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 132 省份服务配置：{provinceId}。
 */
public class Service_132Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String provinceId;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }
    }
}
