/*
 * Models the reply to a speciality name lookup with a single id two levels deep; body and
 * baseProfesssionInfo can each be null, so read the id only after checking both.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 142 按名称查专业：body.baseProfesssionInfo.id。
 */
public class Service_142Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private BaseProfesssionInfoBean baseProfesssionInfo;

        public BaseProfesssionInfoBean getBaseProfesssionInfo() {
            return baseProfesssionInfo;
        }

        public void setBaseProfesssionInfo(BaseProfesssionInfoBean baseProfesssionInfo) {
            this.baseProfesssionInfo = baseProfesssionInfo;
        }

        public static class BaseProfesssionInfoBean {
            /**
             * A String id, so compare it with equals, not ==, because two equal ids may be
             * different String objects.
             */
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
