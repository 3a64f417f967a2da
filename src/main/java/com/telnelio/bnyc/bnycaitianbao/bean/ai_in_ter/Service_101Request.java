package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 101 行政区划：{fId 上级区域 id, level "1" 省 / "2" 市 / "3" 区县}。
 */
public class Service_101Request extends Request {

    private RequestBody body;

    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }

    public static class RequestBody {
        /**
         * Sent under the JSON key "fId" (the field name).
         */
        private long fId;
        private String level;

        public long getFId() {
            return fId;
        }

        public void setFId(long fId) {
            this.fId = fId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
