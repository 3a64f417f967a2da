/*
 * Reply for one page of courses. data.total gives the page count, and data.list holds the courses
 * on this page, each with id, type, title, teacher, price, view count and cover. The fields are
 * read-only.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 课程列表 (api/app/courseBasis) 的返回：{code, msg, data:{total, list:[课程]}}。total 是总页数。
 */
public class CourseBasisBean {
    /**
     * An int, so a missing code reads as 0.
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
         * A page count, not an item count. A value of 3 means pages 1 to 3 exist, so loading page
         * 3 reaches the last page.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一门课程；price 以分为单位，browse_num 为浏览人数。
         */
        public static class ListBean {
            private int id;
            private int course_type;
            private String title;
            private String teacher_name;
            /**
             * In fen, so 4900 is 49.00 after dividing by 100.
             */
            private int price;
            private int browse_num;
            private String course_cover;

            public int getId() {
                return id;
            }

            public int getCourse_type() {
                return course_type;
            }

            public String getTitle() {
                return title;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public int getPrice() {
                return price;
            }

            public int getBrowse_num() {
                return browse_num;
            }

            public String getCourse_cover() {
                return course_cover;
            }
        }
    }
}
