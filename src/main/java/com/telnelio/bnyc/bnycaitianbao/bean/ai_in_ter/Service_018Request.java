/*
 * Order request for paying by WeChat Pay; the inner body field is the product name, so the JSON
 * nests as body.body.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 018 微信支付下单：{body 商品名, totalFee 分, tradeType "APP"}。
 */
public class Service_018Request extends Request {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String body;
        /**
         * Amount in fen: 19.90 yuan is sent as 1990, and as an int it holds no fractions.
         */
        private int totalFee;
        private String tradeType;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }
}
