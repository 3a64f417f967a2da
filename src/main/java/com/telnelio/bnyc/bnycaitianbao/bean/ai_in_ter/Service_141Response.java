/*
 * Models the reply to a name lookup as three nested levels: body, then baseUniversityInfo, then
 * one id string. Each level is null until set, so code reading the id must check body and
 * baseUniversityInfo first.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 141 按名称查院校：body.baseUniversityInfo.baseUniversityInfoId。
 */
public class Service_141Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private BaseUniversityInfoBean baseUniversityInfo;

        public BaseUniversityInfoBean getBaseUniversityInfo() {
            return baseUniversityInfo;
        }

        public void setBaseUniversityInfo(BaseUniversityInfoBean baseUniversityInfo) {
            this.baseUniversityInfo = baseUniversityInfo;
        }

        public static class BaseUniversityInfoBean {
            /**
             * Kept as text, the same type as the baseUniversityInfoId field of Service_144Response
             * list entries, so the two can be compared with equals.
             */
            private String baseUniversityInfoId;

            public String getBaseUniversityInfoId() {
                return baseUniversityInfoId;
            }

            public void setBaseUniversityInfoId(String baseUniversityInfoId) {
                this.baseUniversityInfoId = baseUniversityInfoId;
            }
        }
    }
}
