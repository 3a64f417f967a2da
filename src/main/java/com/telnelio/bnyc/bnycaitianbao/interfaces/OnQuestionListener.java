package com.telnelio.bnyc.bnycaitianbao.interfaces;

/**
 * 描述:练习题点击下一题回调
 *
 */
public interface OnQuestionListener {
    /**
     * 错题回顾——下一题回调
     */
    void OnNextIndex();

    /**
     * 错题回顾——上一题回调
     */
    void OnBackIndex();
}
