/*
 * Reply for placing an order, where data is an array of orders. DataBean is Parcelable:
 * writeToParcel writes order_number and then order_price, the Parcel constructor reads them in
 * that order, and CREATOR links that constructor for Android.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 下单 (api/app/appDownOrder) 的返回：{code, msg, data:[{order_number, order_price}]}。data 是数组，
 * 下单页只取第一项经 Intent 交给支付页，所以 DataBean 是 Parcelable。
 */
public class DownOrderBean {
    private int code;
    private String msg;
    /**
     * Null if the reply has no data, and empty if the array is empty, so check its size before
     * taking element 0.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一张订单；order_price 以分为单位。
     */
    public static class DataBean implements Parcelable {
        private String order_number;
        /**
         * In fen, so 1999 means 19.99.
         */
        private int order_price;

        public DataBean() {
        }

        /**
         * Mirrors the order used in writeToParcel, so both methods must change together.
         */
        protected DataBean(Parcel in) {
            order_number = in.readString();
            order_price = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(order_number);
            dest.writeInt(order_price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getOrder_number() {
            return order_number;
        }

        public int getOrder_price() {
            return order_price;
        }
    }
}
