package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 综合素质评价 appEvaluate/saveStuInfo 的请求体（学生信息）。应用里没有调用处设置任何字段。
 */
public class PostStuInfoBean {
}
