/*
 * Response bean for service 209 with a single logoUrl string in its BodyBean; unlike the full URL
 * in 207's universityLogo, this value cannot be loaded directly.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 209 上传头像：body.logoUrl 为保存后的图片路径，经 ReaderApi.getImgUrl 拼成地址。
 */
public class Service_209Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String logoUrl;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
