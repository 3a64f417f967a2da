/*
 * Reply for membership plans, nested three levels deep: data.list holds groups, and each group's
 * child list holds the plans. No code or msg field is declared, so any status fields in the reply
 * are not read. ChildBean is Parcelable, and writeToParcel and the Parcel constructor share the
 * order id, classify_name, price, end_at.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会员套餐 (api/app/appVipList) 的返回：{data:{list:[{child:[{id, classify_name, price, end_at}]}]}}。
 * 选中的套餐经 Intent 交给下单页，所以 ChildBean 是 Parcelable。
 */
public class AppVipListBean {
    /**
     * Null when the reply lacks data. Walk data, list and child with null checks, since any level
     * may be absent.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The plans of one group. This is null if the group has no child key.
             */
            private List<ChildBean> child;

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * 一个套餐；price 以分为单位，end_at 为到期日。
             */
            public static class ChildBean implements Parcelable {
                private int id;
                private String classify_name;
                /**
                 * In fen as an int, so 29900 is 299.00 after dividing by 100.
                 */
                private int price;
                /**
                 * Kept as the raw string from the reply and not parsed here.
                 */
                private String end_at;

                public ChildBean() {
                }

                /**
                 * Reads id, classify_name, price and end_at in the write order, so both sides must
                 * change together.
                 */
                protected ChildBean(Parcel in) {
                    id = in.readInt();
                    classify_name = in.readString();
                    price = in.readInt();
                    end_at = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(classify_name);
                    dest.writeInt(price);
                    dest.writeString(end_at);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Looked up by name when a ChildBean is read from a Parcel.
                 */
                public static final Creator<ChildBean> CREATOR = new Creator<ChildBean>() {
                    @Override
                    public ChildBean createFromParcel(Parcel in) {
                        return new ChildBean(in);
                    }

                    @Override
                    public ChildBean[] newArray(int size) {
                        return new ChildBean[size];
                    }
                };

                public int getId() {
                    return id;
                }

                public String getClassify_name() {
                    return classify_name;
                }

                public int getPrice() {
                    return price;
                }

                public String getEnd_at() {
                    return end_at;
                }
            }
        }
    }
}
