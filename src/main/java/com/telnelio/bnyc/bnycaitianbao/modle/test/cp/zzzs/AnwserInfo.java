/*
 * Mutable holder of three strings with an empty constructor for setter-based filling and a full
 * constructor for building a submitted answer in one step.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

/**
 * 自主招生的一个答案/选项：num 题号，answers 作答内容（选项时为 "A.xxx"，作答时为 "A" 或按选择顺序 "A,C,B"），score 分值。
 * 既用于题目返回的 anwserInfoList，也用于 nextPage 提交的 anwserInfo。
 */
public class AnwserInfo {

    private String num;
    /**
     * For an ordering question the sequence carries the answer: "A,C,B" and "A,B,C" are different
     * answers. For an option, the same field holds the display text such as "A.xxx".
     */
    private String answers;
    /**
     * Score is kept as text, not a number.
     */
    private String score;

    public AnwserInfo() {
    }

    public AnwserInfo(String num, String answers, String score) {
        this.num = num;
        this.answers = answers;
        this.score = score;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAnswers() {
        return answers;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
