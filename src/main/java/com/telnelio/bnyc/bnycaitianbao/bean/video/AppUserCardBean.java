/*
 * Reply for the user's study cards, where data is a plain array of cards rather than an object.
 * Each DataBean is Parcelable: writeToParcel writes name and then study_id, and CREATOR calls the
 * Parcel constructor, which reads them back in that order.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的学习卡 (api/app/studyCard/appUserCard) 的返回：{code, msg, data:[{name, study_id}]}。
 * 点中的卡经 Intent 交给 CourseOfCardActivity，所以 DataBean 是 Parcelable。
 */
public class AppUserCardBean {
    private int code;
    private String msg;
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
     * 一张学习卡；study_id 用来查询卡内课程 (appGetShop)。
     */
    public static class DataBean implements Parcelable {
        private String name;
        /**
         * An int, so it reads 0 when absent from the reply.
         */
        private int study_id;

        public DataBean() {
        }

        /**
         * Must read name before study_id to match writeToParcel. Swapping the two reads would
         * misread the stream.
         */
        protected DataBean(Parcel in) {
            name = in.readString();
            study_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(study_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name when it rebuilds a DataBean from a Parcel.
         */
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

        public String getName() {
            return name;
        }

        public int getStudy_id() {
            return study_id;
        }
    }
}
