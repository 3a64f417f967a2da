/*
 * Maps one page of the response: an envelope with code, msg and a list of DataBean questions. Each
 * question holds its number, text, type, saved answer and AnwserInfoZHSZ options. All scalars are
 * Strings, and the bean neither parses nor checks them.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz;

import java.util.List;

/**
 * 综合素质评价 appEvaluate/selectQuestionList 的返回：code 为 "200" 时 data 为本页题目，否则显示 msg。
 */
public class ZHSZCPQuestionBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so getData can return null.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一道题。title 以 "题号." 开头；questionType "1"/"2" 单选、其它双选（"3" 必须选两项）；
     * answerId 为已保存的答案（双选以 "-" 连接，未答为空）；answerList 为选项 {id, optionTitle}。
     */
    public static class DataBean {

        private String questionNo;
        private String title;
        private String questionType;
        /**
         * Two saved choices, for example options "2" and "5", are stored as "2-5"; splitting on
         * "-" gives them back in order. A single-choice answer has no "-".
         */
        private String answerId;
        private List<AnwserInfoZHSZ> answerList;

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<AnwserInfoZHSZ> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnwserInfoZHSZ> answerList) {
            this.answerList = answerList;
        }
    }
}
