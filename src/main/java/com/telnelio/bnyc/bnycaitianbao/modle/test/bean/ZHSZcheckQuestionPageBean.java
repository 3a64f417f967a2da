package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * appEvaluate/checkQuestionPage 的返回，形状同 ZHSZMsgBean：code "200" 时 data 为要继续的页码（11 为已做完）。
 */
public class ZHSZcheckQuestionPageBean extends ZHSZMsgBean {
}
