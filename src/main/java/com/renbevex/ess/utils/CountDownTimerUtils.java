/*
 * The text shown at construction is remembered. Each tick disables the view and shows the seconds
 * left, and onFinish puts the remembered text back and re-enables the view. The countdown begins
 * only when CountDownTimer's start() is called.
 */
package com.renbevex.ess.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点击并显示剩余秒数（如 "59s"），结束后恢复原文字并可点击。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mOriginalText;

    /**
     * @param millisInFuture    倒计时总时长 (ms)
     * @param countDownInterval 刷新间隔 (ms)
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // Captured now, not at start(), so text changed in between is not what gets restored.
        this.mOriginalText = textView.getText();
    }

    /**
     * Rounding up: 59001 ms left shows "60s", while exactly 59000 ms shows "59s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // 向上取整，开始时显示完整秒数
        mTextView.setText(((millisUntilFinished + 999) / 1000) + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
