package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * EvaluationAnswer.ashx?action=AnswerInfo 的返回，与同一 ashx 的其它接口一样带 success 和 msg。
 */
public class AnswerInfoBean extends BaseBean_success {
}
