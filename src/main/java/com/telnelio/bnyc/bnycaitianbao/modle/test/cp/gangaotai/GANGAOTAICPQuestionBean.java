/*
 * Maps one page of the response: an envelope with code, msg and a list of DataBean questions. Each
 * question carries its number, text, type, saved answer, read-aloud flag, image, audio link,
 * playback rate and AnwserInfoGANGAOTAI options. Every scalar is a String, so checks such as code
 * "200", type "0" or used "1" are text comparisons made outside this class. The bean only stores
 * what it is given; it converts and checks nothing.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai;

import java.util.List;

/**
 * 港澳台 hmtEvaluate/selectHmtQuestionList 的返回：code 为 "200" 时 data 为本页题目，否则显示 msg。
 */
public class GANGAOTAICPQuestionBean {

    private String code;
    private String msg;
    /**
     * Stays null until set, so a reader of getData must handle null.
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
     * 一道题。questionType "0" 文字单选、"1" 朗读（answer 为要朗读的原文）、其它听力（url 为音频，multiple 为播放倍速如 "0.75"）；
     * answerId/answer 为已保存的答案，used 为 "1" 表示朗读题已作答；img 为题目图片；answerList 为选项 {id, optionTitle}。
     */
    public static class DataBean {

        private String questionNo;
        private String title;
        private String questionType;
        private String answerId;
        private String answer;
        /**
         * A text flag, not a boolean: "1" and any other value are told apart by string comparison.
         */
        private String used;
        private String img;
        private String url;
        /**
         * Kept as text such as "0.75"; any conversion to a number happens outside this class.
         */
        private String multiple;
        /**
         * Uses the same element type as submitted answers, so an option's id can be copied
         * straight into an answer entry.
         */
        private List<AnwserInfoGANGAOTAI> answerList;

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

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getUsed() {
            return used;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<AnwserInfoGANGAOTAI> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<AnwserInfoGANGAOTAI> answerList) {
            this.answerList = answerList;
        }
    }
}
