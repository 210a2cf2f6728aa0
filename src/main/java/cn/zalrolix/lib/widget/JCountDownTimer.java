/*
 * Countdown for a resend button: construction disables the button and phone field, each tick shows
 * remaining seconds, and finish restores the saved text and re-enables both; start() begins the
 * count.
 */
package cn.zalrolix.lib.widget;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

/**
 * 验证码倒计时：计时中按钮不可点并显示剩余秒数，手机号不可修改
 */
public class JCountDownTimer extends CountDownTimer {
    private final Button button;
    private final EditText phone;
    private final CharSequence text;

    public JCountDownTimer(Button button, EditText phone, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.phone = phone;
        this.text = button.getText();
        button.setEnabled(false);
        phone.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms shows as 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
        phone.setEnabled(true);
    }
}
