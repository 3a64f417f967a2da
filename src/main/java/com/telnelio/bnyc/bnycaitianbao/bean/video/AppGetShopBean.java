/*
 * Reply that lists the courses of one study card. The outer code and msg report status, and
 * data.course_list holds each course's id, title and cover image. Only getters exist, so a parser
 * fills the fields.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 学习卡包含的课程 (api/app/appGetShop/study_id=) 的返回：{code, msg, data:{course_list:[{id, title, course_cover}]}}。
 */
public class AppGetShopBean {
    /**
     * An int, so a missing code reads as 0, never as 200.
     */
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
        /**
         * Null when data has no course_list. getData itself is null when the reply has no data, so
         * both levels need a check.
         */
        private List<CourseListBean> course_list;

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {
            private int id;
            private String title;
            private String course_cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCourse_cover() {
                return course_cover;
            }
        }
    }
}
