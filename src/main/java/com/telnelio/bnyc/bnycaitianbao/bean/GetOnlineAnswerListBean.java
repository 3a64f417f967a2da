/*
 * Holds a status code, a message and a list of answer records as plain mutable properties, each
 * with one getter and one setter. A caller fills it through the setters or a property binder, then
 * reads data, whose elements carry each record's values as strings. Nothing is validated or
 * derived, so every value comes back exactly as it was last set.
 */
package com.telnelio.bnyc.bnycaitianbao.bean;

import java.util.List;

public class GetOnlineAnswerListBean {

    /**
     * Primitive int, so it reads 0 until setCode is called, and a zero cannot be told apart from a
     * code that was never set.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so iterating getData() on a fresh instance throws
     * NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field here is a String, including answer_clicknum and answer_pubtime, so any
     * arithmetic or time handling must parse the value first.
     */
    public static class DataBean {

        private String answer_id;
        private String answer_problem;
        private String answer_reply;
        private String answer_sort;
        private String answer_pubtime;
        private String answer_pubuserid;
        private String answer_clicknum;
        private String answer_type;
        private String answer_status;

        public String getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(String answer_id) {
            this.answer_id = answer_id;
        }

        public String getAnswer_problem() {
            return answer_problem;
        }

        public void setAnswer_problem(String answer_problem) {
            this.answer_problem = answer_problem;
        }

        public String getAnswer_reply() {
            return answer_reply;
        }

        public void setAnswer_reply(String answer_reply) {
            this.answer_reply = answer_reply;
        }

        public String getAnswer_sort() {
            return answer_sort;
        }

        public void setAnswer_sort(String answer_sort) {
            this.answer_sort = answer_sort;
        }

        public String getAnswer_pubtime() {
            return answer_pubtime;
        }

        public void setAnswer_pubtime(String answer_pubtime) {
            this.answer_pubtime = answer_pubtime;
        }

        public String getAnswer_pubuserid() {
            return answer_pubuserid;
        }

        public void setAnswer_pubuserid(String answer_pubuserid) {
            this.answer_pubuserid = answer_pubuserid;
        }

        public String getAnswer_clicknum() {
            return answer_clicknum;
        }

        public void setAnswer_clicknum(String answer_clicknum) {
            this.answer_clicknum = answer_clicknum;
        }

        public String getAnswer_type() {
            return answer_type;
        }

        public void setAnswer_type(String answer_type) {
            this.answer_type = answer_type;
        }

        public String getAnswer_status() {
            return answer_status;
        }

        public void setAnswer_status(String answer_status) {
            this.answer_status = answer_status;
        }
    }
}
