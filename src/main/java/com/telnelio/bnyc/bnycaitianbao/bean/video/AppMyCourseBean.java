/*
 * Reply that lists purchased courses. code and msg give the status, and data.list holds one entry
 * per course with its state, progress counts, teacher and cover. All fields are read-only through
 * getters.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 已购课程 (api/app/appMyCourse/type=) 的返回：{code, msg, data:{list:[课程]}}。
 */
public class AppMyCourseBean {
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
         * 一门已购课程；states 为 3 表示在架可看，for_chapter_count/chapter_count 为已学/总课时。
         */
        public static class ListBean {
            private int id;
            /**
             * Only the value 3 means on shelf and watchable. No other value is described here.
             */
            private int states;
            private String title;
            private String teacher_name;
            /**
             * Lessons learned. With 4 of 10 lessons done, for_chapter_count is 4 and chapter_count
             * is 10, giving 40% when divided.
             */
            private int for_chapter_count;
            /**
             * Can be 0 for a course with no lessons, so guard against it before dividing to get a
             * progress ratio.
             */
            private int chapter_count;
            private String course_cover;

            public int getId() {
                return id;
            }

            public int getStates() {
                return states;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public int getFor_chapter_count() {
                return for_chapter_count;
            }

            public int getChapter_count() {
                return chapter_count;
            }

            public String getCourse_cover() {
                return course_cover;
            }
        }
    }
}
