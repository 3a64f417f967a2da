/*
 * Reply for one page of a course's comments. data.total is the page count, and data.list holds the
 * comments on the page, each with avatar, user name, time, text and star grade. Only getters
 * exist.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.video;

import java.util.List;

/**
 * 课程评论 (api/app/getAllCommentByType) 的返回：{code, msg, data:{total, list:[评论]}}。total 是总页数。
 */
public class GetAllCommentByTypeBean {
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
         * Counts pages, not comments. With a total of 2, page 2 is the last one to request.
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
         * 一条评论；grade 为星级，created_at 为评论时间（交给 DateUtil.dataToStr2 格式化）。
         */
        public static class ListBean {
            private String avatar;
            private String user_name;
            /**
             * Kept as raw text, with no parsing here.
             */
            private String created_at;
            private String content;
            /**
             * The star count as an int, which reads 0 when the grade is absent.
             */
            private int grade;

            public String getAvatar() {
                return avatar;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public int getGrade() {
                return grade;
            }
        }
    }
}
