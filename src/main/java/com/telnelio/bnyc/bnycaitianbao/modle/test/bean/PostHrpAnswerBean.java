/*
 * Packs one questionnaire submission as seven Strings with plain accessors: user and school names,
 * questionnaire type, test stage, repeat count, answers and code.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

public class PostHrpAnswerBean {

    private String UserName;
    private String SchoolName;
    private String QuestionnaireType;

    /**
     * TestStage and RepeatNum are Strings, so a count such as 2 is sent as the text "2".
     */
    private String TestStage;
    private String RepeatNum;
    /**
     * A single String, so several answers have to be joined into it before setAnswerInfo is
     * called.
     */
    private String AnswerInfo;
    private String StringCode;


    public String getUserName() {
        return UserName;
    }

    /**
     * The lower-case parameter name is what keeps this assignment from writing the parameter to
     * itself.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getQuestionnaireType() {
        return QuestionnaireType;
    }

    public void setQuestionnaireType(String questionnaireType) {
        QuestionnaireType = questionnaireType;
    }

    public String getTestStage() {
        return TestStage;
    }

    public void setTestStage(String testStage) {
        TestStage = testStage;
    }

    public String getRepeatNum() {
        return RepeatNum;
    }

    public void setRepeatNum(String repeatNum) {
        RepeatNum = repeatNum;
    }

    public String getAnswerInfo() {
        return AnswerInfo;
    }

    public void setAnswerInfo(String answerInfo) {
        AnswerInfo = answerInfo;
    }

    public String getStringCode() {
        return StringCode;
    }

    public void setStringCode(String stringCode) {
        StringCode = stringCode;
    }
}
