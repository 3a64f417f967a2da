/*
 * Order result bean for WeChat Pay. body.payReq holds the signed parameters used to open payment,
 * and body.studentOrder holds the order id that a later Service_019Request sends to confirm the
 * result. Both parts are plain holders; nothing is computed or checked here.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 018 微信支付下单结果：body.payReq 为调起微信支付的参数，body.studentOrder.id 供 019 查询。
 */
public class Service_018Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private PayReqBean payReq;
        /**
         * Null until set; its id goes into Service_019Request.BodyBean.id.
         */
        private StudentOrderBean studentOrder;

        public PayReqBean getPayReq() {
            return payReq;
        }

        public void setPayReq(PayReqBean payReq) {
            this.payReq = payReq;
        }

        public StudentOrderBean getStudentOrder() {
            return studentOrder;
        }

        public void setStudentOrder(StudentOrderBean studentOrder) {
            this.studentOrder = studentOrder;
        }

        /**
         * All six values are strings, timestamp included; sign is received with the rest, not
         * computed by this class.
         */
        public static class PayReqBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as the string received, not converted to a number.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }

        /**
         * Distinct from Service_020Response's StudentOrderBean even though both carry only an id,
         * so the two cannot be assigned to each other.
         */
        public static class StudentOrderBean {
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
