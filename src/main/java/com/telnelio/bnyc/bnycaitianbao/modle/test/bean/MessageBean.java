package com.telnelio.bnyc.bnycaitianbao.modle.test.bean;

/**
 * 答案提交（AnswerEntry）的返回：只有 success 和 msg，success 为 1 表示保存成功。
 */
public class MessageBean extends BaseBean_success {
}
