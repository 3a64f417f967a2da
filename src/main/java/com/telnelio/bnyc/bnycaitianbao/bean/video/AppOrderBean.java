/*
 * Reply for the order list, together with the Parcelable order entry. A parser fills data.list. A
 * chosen ListBean is flattened into a Parcel by writeToParcel and rebuilt by CREATOR through the
 * Parcel constructor, which reads the fields back in the same order. The two methods must stay in
 * step, field for field and type for type, or values shift into the wrong fields on the receiving
 * side.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单列表 (api/appOrder) 的返回：{code, msg, data:{list:[订单]}}。点中的订单经 Intent 交给
 * OrderDetailsActivity，所以 ListBean 是 Parcelable。
 */
public class AppOrderBean {
    private int code;
    private String msg;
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一张订单。pay_states：1 未支付，2 已支付，3 超时，4 已删除，5 退款中，6 已退款，7 已完成，
         * 8 已取消；order_price 以分为单位；created_at 是秒级时间戳字符串；is_evaluate 为 1 表示已评价。
         */
        public static class ListBean implements Parcelable {
            private int order_id;
            private String order_number;
            private int shop_id;
            private int shop_type;
            private String shop_name;
            private String course_cover;
            /**
             * Stored as an int. An absent value reads as 0, which matches none of the listed
             * states.
             */
            private int pay_states;
            /**
             * Seconds held as text, so "1700000000" must be parsed to a long and multiplied by
             * 1000 before use as Java milliseconds.
             */
            private String created_at;
            /**
             * In fen, so 1999 shows as 19.99 after dividing by 100.
             */
            private int order_price;
            private String prompt;
            private int is_evaluate;

            public ListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them. A new field must be
             * added at the same position in both methods.
             */
            protected ListBean(Parcel in) {
                order_id = in.readInt();
                order_number = in.readString();
                shop_id = in.readInt();
                shop_type = in.readInt();
                shop_name = in.readString();
                course_cover = in.readString();
                pay_states = in.readInt();
                created_at = in.readString();
                order_price = in.readInt();
                prompt = in.readString();
                is_evaluate = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here defines the Parcel layout that the constructor above reads
                // back.
                dest.writeInt(order_id);
                dest.writeString(order_number);
                dest.writeInt(shop_id);
                dest.writeInt(shop_type);
                dest.writeString(shop_name);
                dest.writeString(course_cover);
                dest.writeInt(pay_states);
                dest.writeString(created_at);
                dest.writeInt(order_price);
                dest.writeString(prompt);
                dest.writeInt(is_evaluate);
            }

            @Override
            public int describeContents() {
                // 0 means the Parcel holds no special objects such as file descriptors.
                return 0;
            }

            /**
             * A required static field named CREATOR. Android looks it up by that name to rebuild a
             * ListBean when the Parcel is read.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Creates arrays of this type, whose entries start as null.
                    return new ListBean[size];
                }
            };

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

            public String getCourse_cover() {
                return course_cover;
            }

            public int getPay_states() {
                return pay_states;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getOrder_price() {
                return order_price;
            }

            public String getPrompt() {
                return prompt;
            }

            public int getIs_evaluate() {
                return is_evaluate;
            }
        }
    }
}
