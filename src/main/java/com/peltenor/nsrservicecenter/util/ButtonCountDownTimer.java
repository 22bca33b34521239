/*
 * Once the caller starts it, every tick disables the button and shows the whole seconds left, and
 * onFinish puts back the label captured at construction and enables the button again.
 */
package com.peltenor.nsrservicecenter.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;

/**
 * Disables a button and shows the seconds left on it, then gives the button back its text.
 */
public class ButtonCountDownTimer extends CountDownTimer {
    private AppCompatButton button;
    private CharSequence text;

    public ButtonCountDownTimer(Context context, long millisInFuture, long countDownInterval, AppCompatButton button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        // Captured at construction, so the timer has to be built after the button has its final
        // label; context is not kept.
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors, so 59,900 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
