/*
 * Base response class that holds the head with status and errorMessage; subclasses add a body
 * field.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 所有接口返回的基类：{head:{status, errorMessage}, body}，body 由子类声明。
 */
public class Response {
    /**
     * Null until set, so check it before reading status.
     */
    private ResponseHead head;

    public ResponseHead getHead() {
        return head;
    }

    public void setHead(ResponseHead head) {
        this.head = head;
    }

    public static class ResponseHead {
        /**
         * Primitive int, so it reads 0 until set.
         */
        private int status;
        private String errorMessage;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }
}
