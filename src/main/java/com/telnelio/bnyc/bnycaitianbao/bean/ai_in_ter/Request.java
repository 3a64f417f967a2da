/*
 * Base class that holds only the request head; each subclass adds its own body field alongside it.
 */
package com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter;

/**
 * 所有接口请求的基类：{head, body}，body 由子类声明。
 */
public class Request {
    private RequestHead head;

    public RequestHead getHead() {
        return head;
    }

    public void setHead(RequestHead head) {
        this.head = head;
    }
}
