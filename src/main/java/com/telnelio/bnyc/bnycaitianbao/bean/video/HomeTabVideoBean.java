/*
 * Reply for the home page course sections. data.course_list holds the sections, and each section
 * holds its own course_list of courses. The outer and inner lists share a key name but use
 * different types, CourseListBeanX and CourseListBean, so the same JSON key maps to a different
 * class at each nesting level. A section is matched by comparing its String id with the requested
 * type.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 首页"家长学堂" (api/index?type=) 的返回：{code, msg, data:{course_list:[{id, course_list:[课程]}]}}。
 * 外层 course_list 是栏目，id 为字符串，与请求的 type 比较；内层 course_list 是该栏目的课程。
 */
public class HomeTabVideoBean {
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
         * Null when the reply has no sections. Each element is a section, not a course.
         */
        private List<CourseListBeanX> course_list;

        public List<CourseListBeanX> getCourse_list() {
            return course_list;
        }

        public static class CourseListBeanX {
            /**
             * A String, so compare it with equals: "1".equals(id) matches, and a numeric 1 would
             * not.
             */
            private String id;
            /**
             * The courses of this section only. It is null when the reply gives the section no
             * list.
             */
            private List<CourseListBean> course_list;

            public String getId() {
                return id;
            }

            public List<CourseListBean> getCourse_list() {
                return course_list;
            }

            /**
             * 一门课程；price 以分为单位，get_order_count 为购买人数。
             */
            public static class CourseListBean {
                private int id;
                private String title;
                private String teacher_name;
                private String course_cover;
                /**
                 * In fen, so 9900 is 99.00 after dividing by 100.
                 */
                private int price;
                /**
                 * The buyer count as an int, which reads 0 when absent.
                 */
                private int get_order_count;
                /**
                 * Read as an int. An absent value reads 0.
                 */
                private int course_type;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTeacher_name() {
                    return teacher_name;
                }

                public String getCourse_cover() {
                    return course_cover;
                }

                public int getPrice() {
                    return price;
                }

                public int getGet_order_count() {
                    return get_order_count;
                }

                public int getCourse_type() {
                    return course_type;
                }
            }
        }
    }
}
