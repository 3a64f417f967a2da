/*
 * Mutable pair of strings. The empty constructor creates a bean to fill through setters; the
 * two-argument one builds an entry in one step.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz;

/**
 * 选项/作答：id 题号或选项编号，optionTitle 选项内容或已选答案。
 * 既用于题目返回的 answerList，也用于提交的作答列表。
 */
public class AnwserInfoZHSZ {

    private String id;
    private String optionTitle;

    public AnwserInfoZHSZ() {
    }

    public AnwserInfoZHSZ(String id, String optionTitle) {
        this.id = id;
        this.optionTitle = optionTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }
}
