/*
 * Maps one page of the response: an envelope with code, mesg and a list of DataBean questions.
 * Each question holds its number, text, type, image link, saved result and AnwserInfo options. All
 * scalars are Strings and nothing here parses them.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

import java.util.List;

/**
 * 自主招生 api/question/selectQuestionList 的返回：code 为 "1" 时 data 为本页题目，否则显示 mesg。
 */
public class ZZZSCPQuestionBean {

    /**
     * Success here is the text "1". The other question services in these beans use "200", so the
     * two checks are not interchangeable.
     */
    private String code;
    private String mesg;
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

    public String getMesg() {
        return mesg;
    }

    public void setMesg(String mesg) {
        this.mesg = mesg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一道题。questionName 以 "题号." 开头；questionType "0" 单选、"1" 排序、其它多选；
     * result 为已保存的答案（未答为空）。
     */
    public static class DataBean {

        private String questionNo;
        private String questionName;
        private String questionType;
        /**
         * Stored as given; nothing here checks whether it is empty.
         */
        private String imgUrl;
        /**
         * An empty string means the question is unanswered, so readers must compare with "" rather
         * than only with null.
         */
        private String result;
        private List<AnwserInfo> anwserInfoList;

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public String getQuestionName() {
            return questionName;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<AnwserInfo> getAnwserInfoList() {
            return anwserInfoList;
        }

        public void setAnwserInfoList(List<AnwserInfo> anwserInfoList) {
            this.anwserInfoList = anwserInfoList;
        }
    }
}
