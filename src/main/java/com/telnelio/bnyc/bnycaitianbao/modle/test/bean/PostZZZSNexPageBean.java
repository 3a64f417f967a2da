/*
 * Request for one page of answers, carrying the user code, the page number and a list of
 * AnwserInfo entries.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.AnwserInfo;

import java.util.List;

public class PostZZZSNexPageBean {

    /**
     * stringCode : 12345
     * page : 3
     * anwserInfo : [{"ID":"3","P":1},{"ID":"2","P":1}]
     */

    private String stringCode;//用户唯一识别码
    /**
     * An int, so it reads 0 until setPage is called.
     */
    private int page;//题目页数
    /**
     * Stays null until set; the sample above shows each entry with an ID and a P value.
     */
    private List<AnwserInfo> anwserInfo;

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<AnwserInfo> getAnwserInfo() {
        return anwserInfo;
    }

    public void setAnwserInfo(List<AnwserInfo> anwserInfo) {
        this.anwserInfo = anwserInfo;
    }


}
