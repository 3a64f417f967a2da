/*
 * Request bean for service 209: the BodyBean carries the picture as text in logoUrl, despite that
 * name, and its file type in photoType, both plain strings that this class neither encodes nor
 * checks.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 209 上传头像：{logoUrl 图片 Base64, photoType 扩展名}。
 */
public class Service_209Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String logoUrl;
        private String photoType;

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }
    }
}
