/*
 * Holds the order-details response: a status code, a message, and one order under data.info. No
 * member has a setter or constructor, so values can only arrive through reflection-based JSON
 * mapping that fills fields by name. The snake_case field names therefore have to match the JSON
 * keys exactly.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

/**
 * 订单详情 (api/order/orderdetails) 的返回：{code, msg, data:{info:{订单}}}。
 */
public class OrderDetailsBean {
    /**
     * Server status code, returned unchanged. Deciding which value means success is left to the
     * caller.
     */
    private int code;
    private String msg;
    /**
     * Null when the response has no data object, so check it before calling getInfo.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * 一张订单。pay_states 取值同订单列表；shop_id/shop_type 是课程 id 和类型；order_price 以分
         * 为单位；created_at、comment_date 是秒级时间戳字符串；content、grade 是评价内容和星级。
         */
        public static class InfoBean {
            private int order_id;
            private String order_number;
            private int shop_id;
            private int shop_type;
            private String shop_name;
            private String img;
            private int pay_states;
            private int pay_type;
            /**
             * An int in cents, so 1999 means 19.99.
             */
            private int order_price;
            /**
             * A seconds-based timestamp kept as text. It must be parsed and multiplied by 1000
             * before use with millisecond APIs such as java.util.Date, so "1600000000" becomes
             * 1600000000000L.
             */
            private String created_at;
            private String content;
            /**
             * A plain int, so a missing key reads as 0 stars.
             */
            private int grade;
            private String comment_date;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_number() {
                return order_number;
            }

            public int getShop_id() {
                return shop_id;
            }

            public int getShop_type() {
                return shop_type;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getImg() {
                return img;
            }

            public int getPay_states() {
                return pay_states;
            }

            public int getPay_type() {
                return pay_type;
            }

            public int getOrder_price() {
                return order_price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }

            public String getComment_date() {
                return comment_date;
            }
        }
    }
}
