/*
 * Handles two flows on one screen: changing the logged-in user's password, when the intent has no
 * "flag" extra, and recovering a password, when it has one. An 11-character phone number enables
 * the SMS button, which validates the number and requests a code of type 3 (change) or 2
 * (recover). It then starts a countdown. onSuccess under TAG1 keeps the returned RegisterCode, and
 * the confirm button compares it with the MD5 of the typed code. After the password check, a
 * confirmation dialog sends ModifyPassword or FindPassword, and either success signs the user out.
 */
package cn.zalrolix.toc.module.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.utils.security.MD5Utils;
import cn.zalrolix.lib.widget.JCountDownTimer;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

/**
 * 更改密码
 */
public class UserModifyPwdActivity extends ToCRootActivity {

    private EditText mEditVerification;
    private EditText mEditPwd;
    private EditText mEditTel;
    private Button mBtnTel;
    private Button mBtnModifyPwd;
    private RelativeLayout mLlVerification;
    //计时器
    JCountDownTimer mCountDownTimer;
    String mTel;
    String mPwd;
    String mCode;
    /**
     * True for the change-password flow tied to the logged-in account, false for recovery by phone
     * number.
     */
    boolean modify;
    /**
     * Three request tags: TAG1 for the SMS code, TAG2 for changing the password, TAG_FIND_PASSWORD
     * for recovery.
     */
    private final int TAG2 = 2000;
    private final int TAG_FIND_PASSWORD = 2001;
    final int TAG1 = 100;

    private void assignViews() {
        // The layout goes through the base class's addContentView instead of setContentView.
        addContentView(R.layout.user_modify_pwd);
        mEditTel = (EditText) findViewById(R.id.edit_tel);
        // The watcher uses mBtnTel, which is assigned below. The only text set in this method, at
        // the modify-mode prefill, comes after that assignment.
        mEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEditTel.getText().length() != 11) {
                    mBtnTel.setTextColor(JAndroidUtil.getRColor(R.color.text_tag));
                    mBtnTel.setClickable(false);
                } else {
                    mBtnTel.setTextColor(JAndroidUtil.getRColor(R.color.selector_btn_click_text_color));
                    mBtnTel.setClickable(true);
                }
            }
        });
        mBtnTel = (Button) findViewById(R.id.btn_tel);
        mBtnTel.setOnClickListener(this);
        mLlVerification = (RelativeLayout) findViewById(R.id.ll_verification);
        mEditVerification = (EditText) findViewById(R.id.edit_verification);
        mEditPwd = (EditText) findViewById(R.id.edit_pwd);
        mBtnModifyPwd = (Button) findViewById(R.id.btn_modify_pwd);
        mBtnModifyPwd.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the "flag" key decides the mode, not its value.
        if (bundle == null || !bundle.containsKey("flag")) {
            modify = true;
            setTitle("修改密码");
            // Prefilling the number fires the watcher, so an 11-character stored number enables
            // the SMS button at once.
            mEditTel.setText(ToCVariables.getPhoneNum());
            mBtnModifyPwd.setText("确认修改");
        } else {
            modify = false;
            setTitle("找回密码");
            mBtnModifyPwd.setText("重设密码");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assignViews();
    }

    @Override
    public void onFail(int TAG, String msg) {
        // When the SMS request fails, the countdown is cancelled and onFinish is called directly,
        // so end-of-countdown handling runs at once. Other tags get the base class's failure
        // handling.
        if (TAG == TAG1) {
            dissProgressDialog();
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        } else
            super.onFail(TAG, msg);
    }

    @Override
    protected void onSuccess(int TAG, JSONObject response) {
        // The progress dialog is dismissed for every tag, before dispatching.
        dissProgressDialog();
        if (TAG == TAG1) {
            // mCode holds the value the server returns; the confirm button later checks the typed
            // code against it.
            mCode = response.getJSONObject("Data").getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");
        } else if (TAG == TAG2) {
            showToast("密码修改成功,请重新登录");
            // The change and recovery flows end the same way: a toast and a sign-out.
            doSignOut();
        } else if (TAG == TAG_FIND_PASSWORD) {
            showToast("密码修改成功,请重新登录");
            doSignOut();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnTel) {
            mTel = mEditTel.getText().toString();
            // An invalid number, or one that differs from the logged-in account in modify mode,
            // resets mTel and sends no request.
            if (!JValidUtil.isMobileNumberValid(mTel)) {
                showToast("手机号码不符合大陆标准！");
                mTel = "";
            } else if (modify && !mTel.equals(ToCVariables.getPhoneNum())) {
                showToast("你填写的手机号码不是当前登录账户的号码！");
                mTel = "";
            } else {

                // Clearing the old code and the input first means only the code from this new
                // request can pass the check.
                mCode = "";
                mEditVerification.setText("");
                // SMS type 3 is used for change and 2 for recovery; registration uses 1.
                doHttpWork(TAG1, HttpUtil.SendSMS(mTel, modify ? 3 : 2), "", false);
                // The timer gets the button, the phone field, 60000 and 1000.
                mCountDownTimer = new JCountDownTimer(mBtnTel, mEditTel, 60000, 1000);
                mCountDownTimer.start();
            }
        } else if (v == mBtnModifyPwd) {
            String t1 = mEditVerification.getText().toString();
            // Both sides are upper-cased, so the case of the digest's hex digits does not matter.
            // A null mCode, when no code has arrived yet, is rejected.
            if (mCode == null || !MD5Utils.encode(t1).toUpperCase().equals(mCode.toUpperCase())) {
                showToast("验证码输入错误！");
                return;
            }
            final String pwd = mEditPwd.getText().toString();
            if (pwd.length() < 6) {
                showToast("密码长度不可小于6位！");
                return;
            }

            // mPwd is the digest that the dialog callbacks send. The plain text appears only in
            // the confirmation message.
            mPwd = MD5Utils.encode(pwd);
            // The request is sent only when the dialog's confirm button is pressed; until then
            // nothing leaves the screen.
            if (modify)
                showAlertDialog("密码修改", "确认将密码修改为【" + pwd + "】", (dialog, which) ->
                        doHttpWork(TAG2, HttpUtil.ModifyPassword(mPwd)));
            else
                showAlertDialog("设置密码", "确认将密码设置为【" + pwd + "】", (dialog, which) ->
                        doHttpWork(TAG_FIND_PASSWORD, HttpUtil.FindPassword(mTel, mPwd)));

        }
    }
}
