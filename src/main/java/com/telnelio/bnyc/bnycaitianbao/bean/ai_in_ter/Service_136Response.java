/*
 * Holds one flag string in body; since it is text rather than a boolean, comparisons should call
 * equals on a literal so a null flag does not throw.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 136 的返回：head.status 为 1 表示串码已登记；body 只有 flag。
 */
public class Service_136Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
