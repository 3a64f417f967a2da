/*
 * Response bean for service 206, the paged list of the student's volunteer schemes: body holds
 * page, page holds list, and each ListBean is one scheme with ten string fields. ListBean
 * round-trips through an Android Parcel, where its constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR ties the two together so the framework can rebuild an
 * item from an Intent. Every field is a string code or text, so readers decide what the founder,
 * state, status, recommend and studentOpinion values mean; nothing here checks them.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 206 我的志愿（分页）：body.page.list[]。
 */
public class Service_206Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Null until set, so callers reading body.page.list need a null check at each level.
         */
        private PageBeanX page;

        public PageBeanX getPage() {
            return page;
        }

        public void setPage(PageBeanX page) {
            this.page = page;
        }

        /**
         * 分页结果。
         */
        public static class PageBeanX {

            /**
             * Holds the current page only; nothing here merges pages.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * 一条志愿方案。选中后作为 Intent extra 交回聊天页，故实现 Parcelable。
             * founder "1" 为学生自建；机会点方案看 state（"2" 暂存，"3" 已读），其他方案看 status（"0" 暂存，"2" 已读）；
             * recommend "1" 为老师推荐，studentOpinion "1" 同意，其他为拒绝，null 为未确认。
             */
            public static class ListBean implements Parcelable {

                private String id;
                private String schemeNo;
                private String time;
                private String serviceStep;
                private String founder;
                private String state;
                private String status;
                private String teacherName;
                private String recommend;
                private String studentOpinion;

                /**
                 * Kept alongside the Parcel constructor so beans can still be built empty and
                 * filled by setters.
                 */
                public ListBean() {
                }

                /**
                 * Reads the ten strings back in write order. Because all fields share one type, a
                 * swapped line raises no error and just moves values: exchanging the state and
                 * status lines would make a stored "2" in state show up as status.
                 */
                protected ListBean(Parcel in) {
                    id = in.readString();
                    schemeNo = in.readString();
                    time = in.readString();
                    serviceStep = in.readString();
                    founder = in.readString();
                    state = in.readString();
                    status = in.readString();
                    teacherName = in.readString();
                    recommend = in.readString();
                    studentOpinion = in.readString();
                }

                /**
                 * The framework looks up this public static CREATOR field to rebuild items;
                 * createFromParcel defers to the protected constructor and newArray only allocates
                 * an empty array of the requested size.
                 */
                public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel source) {
                        return new ListBean(source);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSchemeNo() {
                    return schemeNo;
                }

                public void setSchemeNo(String schemeNo) {
                    this.schemeNo = schemeNo;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getServiceStep() {
                    return serviceStep;
                }

                public void setServiceStep(String serviceStep) {
                    this.serviceStep = serviceStep;
                }

                public String getFounder() {
                    return founder;
                }

                public void setFounder(String founder) {
                    this.founder = founder;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public String getRecommend() {
                    return recommend;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public String getStudentOpinion() {
                    return studentOpinion;
                }

                public void setStudentOpinion(String studentOpinion) {
                    this.studentOpinion = studentOpinion;
                }

                @Override
                public int describeContents() {
                    // Zero because no field is a file descriptor or other special object.
                    return 0;
                }

                // 顺序须与 Parcel 构造方法一致
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Parcel.writeString accepts null and readString returns null for it, so a
                    // null studentOpinion stays null after the round trip and still means
                    // unconfirmed. A new field must be added on both sides at the same position.
                    dest.writeString(id);
                    dest.writeString(schemeNo);
                    dest.writeString(time);
                    dest.writeString(serviceStep);
                    dest.writeString(founder);
                    dest.writeString(state);
                    dest.writeString(status);
                    dest.writeString(teacherName);
                    dest.writeString(recommend);
                    dest.writeString(studentOpinion);
                }
            }
        }
    }
}
