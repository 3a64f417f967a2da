package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 自主招生 api/login/saveStuInfo（用户注册）的请求体。应用里没有调用处设置任何字段。
 */
public class PostZZZSCPBean {
}
