/*
 * Response bean for service 150, whose body wraps a single list of batch names read through
 * getBatchNum.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

import java.util.List;

/**
 * 150 批次列表：body.batchNum 为批次名称列表。
 */
public class Service_150Response extends Response {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * 调用方在失败时 new 一个空的 BodyBean，此时 batchNum 为 null。
     */
    public static class BodyBean {

        /**
         * Stays null until set, as in the empty BodyBean made on failure, so check it before
         * iterating.
         */
        private List<String> batchNum;

        public List<String> getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(List<String> batchNum) {
            this.batchNum = batchNum;
        }
    }
}
