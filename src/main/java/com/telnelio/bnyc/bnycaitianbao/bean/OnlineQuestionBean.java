/*
 * Mutable bean for one chat item: type tells which of question, answer or questionList applies,
 * and any field that is not set stays null.
 */
package com.telnelio.bnyc.bnycaitianbao.bean;

import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Response;

import java.util.List;

/**
 * 在线问答里的一条消息气泡。
 */
public class OnlineQuestionBean {

    /**
     * 0 提问，1 回答，2 候选问题列表（见 OnlineQuestionAdapter）。
     */
    private int type;
    /**
     * Question text, read when type is 0.
     */
    private String question;
    /**
     * Answer text, read when type is 1.
     */
    private String answer;
    /**
     * type 为 2 时供选择的问题。
     */
    private List<Service_129Response.BodyBean.PageBeanX.ListBean> questionList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns the same list object that was set, so edits made through it change this bean; null
     * until set.
     */
    public List<Service_129Response.BodyBean.PageBeanX.ListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Service_129Response.BodyBean.PageBeanX.ListBean> questionList) {
        this.questionList = questionList;
    }
}
