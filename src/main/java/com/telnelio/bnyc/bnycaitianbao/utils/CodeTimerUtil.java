/*
 * Disables the given TextView, then runs a CountDownTimer that writes the remaining seconds into
 * it each second. When the timer ends it re-enables the view and shows the resend text. setTime
 * must be called before start for a non-default length.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：start() 后按钮不可点，显示剩余秒数；结束后恢复可点并显示"重新发送"。
 * 用法：CodeTimerUtil.getInstance(textView).setTime(60).start()
 */
public class CodeTimerUtil {

    private final TextView textView;
    private int time = 60;

    private CodeTimerUtil(TextView textView) {
        this.textView = textView;
    }

    /**
     * Returns a new instance on every call; nothing is shared between buttons.
     */
    public static CodeTimerUtil getInstance(TextView textView) {
        return new CodeTimerUtil(textView);
    }

    /**
     * 倒计时的秒数。
     */
    public CodeTimerUtil setTime(int time) {
        this.time = time;
        return this;
    }

    public void start() {
        textView.setEnabled(false);
        // The long multiply keeps large second counts from overflowing int milliseconds.
        new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up. With 59 500 ms left, (59500+999)/1000 = 60, so the first tick shows
                // 60s instead of 59s.
                textView.setText((millisUntilFinished + 999) / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("重新发送");
            }
        }.start();
    }
}
