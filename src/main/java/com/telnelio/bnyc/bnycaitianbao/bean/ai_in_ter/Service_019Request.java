/*
 * Payment-status query bean: Request's head plus a body holding the order id.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 019 查询订单支付状态：{id 订单 id}。
 */
public class Service_019Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        /**
         * The studentOrder.id string from a 018 or 020 response.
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
