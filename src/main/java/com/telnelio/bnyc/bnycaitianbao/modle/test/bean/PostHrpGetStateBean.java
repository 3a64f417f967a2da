/*
 * Two-String request with the user code and system type; the sample names them StringCode and
 * SystemType, while the fields are lower-case.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

public class PostHrpGetStateBean {

    /**
     * StringCode : 1
     * SystemType : 1
     */

    private String stringCode;
    private String systemType;

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
