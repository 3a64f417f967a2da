/*
 * Request for one answer page, carrying the user code, a position, a completion flag and the
 * answers, all as Strings.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

public class PostZHSZNexPageBean {

    /**
     * StringCode : 1
     * Position : 0
     * Complete : 1
     * AnswerArr : [2,2,1,1,2]
     */

    private String stringCode;
    /**
     * position and complete are text too, such as "0" and "1" in the sample above.
     */
    private String position;
    private String complete;
    /**
     * A single String, not a list, so the caller builds the text itself: answers 2, 2 and 1 become
     * "[2,2,1]".
     */
    private String answerArr;//测试的答案(1-3)，以逗号连接（如：[1,2,3]）

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getAnswerArr() {
        return answerArr;
    }

    public void setAnswerArr(String answerArr) {
        this.answerArr = answerArr;
    }
}
