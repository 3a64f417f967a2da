/*
 * Alipay order result bean: one order string, plus the order id used by the 019 status query, both
 * only held.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 020 支付宝下单结果：body.alipayTradeAppPayResponse 为交给 PayTask.payV2 的订单串，body.studentOrder.id 供 019 查询。
 */
public class Service_020Response extends Response {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * One opaque string, not a nested object; it is passed on whole and not parsed here.
         */
        private String alipayTradeAppPayResponse;
        /**
         * Null until set; read its id for the 019 query only after checking it.
         */
        private StudentOrderBean studentOrder;

        public String getAlipayTradeAppPayResponse() {
            return alipayTradeAppPayResponse;
        }

        public void setAlipayTradeAppPayResponse(String alipayTradeAppPayResponse) {
            this.alipayTradeAppPayResponse = alipayTradeAppPayResponse;
        }

        public StudentOrderBean getStudentOrder() {
            return studentOrder;
        }

        public void setStudentOrder(StudentOrderBean studentOrder) {
            this.studentOrder = studentOrder;
        }

        /**
         * Separate from Service_018Response's StudentOrderBean, though both hold only an id.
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
