/*
 * Models the course-detail response and lets its course and outline parts travel between screens.
 * The top level and DataBean are plain parsed holders. InfoBean, ListBean and ChildBean implement
 * Parcelable: each writes its fields in writeToParcel and reads them back in a protected Parcel
 * constructor reached through its CREATOR. ListBean nests its ChildBean list with writeTypedList
 * and createTypedArrayList, so a whole outline group is flattened and rebuilt in one pass.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程详情 (api/app/appCourseInfo/course_id=) 的返回：{code, msg, data:{info:{课程}, list:[{title, child:[章节]}]}}。
 * info 经 Intent 传给下单页，list 经 Bundle 传给大纲页，所以这三层都是 Parcelable。
 */
public class VideoInfoBean {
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
        private InfoBean info;
        /**
         * Gson 把它解析成 ArrayList，VideoInfoActivity 依赖这一点把它放进 Bundle。
         */
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 课程本身。is_buy/is_free/is_vip 为 0/1；price、vip_price 以分为单位；course_type 1 为直播。
         */
        public static class InfoBean implements Parcelable {
            private int id;
            private String title;
            private String course_cover;
            private String course_details;
            private int course_type;
            private int is_buy;
            private int is_free;
            private int is_vip;
            /**
             * An int in cents, so 9900 means 99.00; vip_price uses the same unit.
             */
            private int price;
            private int vip_price;

            /**
             * A no-argument constructor, so an instance can be created without a Parcel, for
             * example by reflection-based JSON parsing.
             */
            public InfoBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: the int id, three strings, then six
             * ints. A Parcel stores no field names, so each read takes whatever value is next. If
             * is_vip were left out here but still written, price would receive is_vip's value and
             * every later field would shift by one.
             */
            protected InfoBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                course_cover = in.readString();
                course_details = in.readString();
                course_type = in.readInt();
                is_buy = in.readInt();
                is_free = in.readInt();
                is_vip = in.readInt();
                price = in.readInt();
                vip_price = in.readInt();
            }

            /**
             * Parcel.writeString accepts null and readString returns null for it, so a missing
             * title or cover stays null after the round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeString(course_cover);
                dest.writeString(course_details);
                dest.writeInt(course_type);
                dest.writeInt(is_buy);
                dest.writeInt(is_free);
                dest.writeInt(is_vip);
                dest.writeInt(price);
                dest.writeInt(vip_price);
            }

            /**
             * 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used when an Intent extra or Bundle is unmarshalled. createFromParcel goes to the
             * protected constructor, and newArray serves arrays of InfoBean.
             */
            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel in) {
                    return new InfoBean(in);
                }

                @Override
                public InfoBean[] newArray(int size) {
                    return new InfoBean[size];
                }
            };

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCourse_cover() {
                return course_cover;
            }

            public String getCourse_details() {
                return course_details;
            }

            public int getCourse_type() {
                return course_type;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_free() {
                return is_free;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getPrice() {
                return price;
            }

            public int getVip_price() {
                return vip_price;
            }
        }

        /**
         * 大纲的一组（章），child 是组内的节。
         */
        public static class ListBean implements Parcelable {
            private String title;
            private List<ChildBean> child;

            public ListBean() {
            }

            /**
             * Reads title first, then rebuilds the child list through ChildBean.CREATOR.
             * createTypedArrayList returns null when null was written, so a group without children
             * stays null rather than becoming empty.
             */
            protected ListBean(Parcel in) {
                title = in.readString();
                child = in.createTypedArrayList(ChildBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                // Writes a length and then each ChildBean through its own writeToParcel, which is
                // the layout createTypedArrayList expects in the reader.
                dest.writeTypedList(child);
            }

            /**
             * 0 because nothing written here is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Lets a list of groups be put into a Bundle as Parcelables. Each group's children are
             * written right after its title in the same parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * 一节课。id 是章节 id（取房间码、上报进度都用它）；直播课 (course_type 1) 按 play_type
             * 分：1 未开始，2 直播中，3 回放。
             */
            public static class ChildBean implements Parcelable {
                private int id;
                private String chapter_title;
                private String periods_title;
                private int is_free;
                private int play_type;
                private int is_playback;
                private int course_type;

                public ChildBean() {
                }

                /**
                 * Same order as writeToParcel: id, chapter_title, periods_title, then is_free,
                 * play_type, is_playback and course_type as ints.
                 */
                protected ChildBean(Parcel in) {
                    id = in.readInt();
                    chapter_title = in.readString();
                    periods_title = in.readString();
                    is_free = in.readInt();
                    play_type = in.readInt();
                    is_playback = in.readInt();
                    course_type = in.readInt();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(chapter_title);
                    dest.writeString(periods_title);
                    dest.writeInt(is_free);
                    dest.writeInt(play_type);
                    dest.writeInt(is_playback);
                    dest.writeInt(course_type);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Passed to createTypedArrayList in ListBean's Parcel constructor, which calls
                 * createFromParcel once for each child that was written.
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

                public String getChapter_title() {
                    return chapter_title;
                }

                public String getPeriods_title() {
                    return periods_title;
                }

                public int getIs_free() {
                    return is_free;
                }

                public int getPlay_type() {
                    return play_type;
                }

                public int getIs_playback() {
                    return is_playback;
                }

                public int getCourse_type() {
                    return course_type;
                }
            }
        }
    }
}
