/*
 * Countdown that drives a button's text and clickability. While running, each tick disables the
 * button and shows the whole seconds left; on finish it shows a retry label and re-enables the
 * button. Start it with CountDownTimer's start().
 */
package com.jalnotix.clz.cailanzi.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 自定义的倒计时类
 */
public class TimeCountUtil extends CountDownTimer {
    private long millisInFuture;    //总时长
    private long countDownInterval; //计时的时间间隔
    private Button button;

    /**
     * @param millisInFuture    倒计时的时长
     * @param countDownInterval 计时的时间间隔
     * @param button            显示倒计时的按钮
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This runs on every tick, so the button stays unclickable for the whole countdown even if
        // something re-enables it in between.
        button.setClickable(false);
        // Integer division truncates: 59999 ms left shows "59秒", and the last tick under a second
        // shows "0秒".
        button.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
    }
}
