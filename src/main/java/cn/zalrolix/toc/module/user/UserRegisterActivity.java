/*
 * Runs user registration. An AccountBean collects the phone number when an SMS code is requested
 * with type 1. The real name and the password digest are added in doCheckVerification, which
 * checks the terms box, the captured phone number, the code digest, the name and the matching
 * passwords in that order. Only if all pass is the Register request sent with the bean's fields.
 * Success returns to the login screen, and the tv_xy text view opens the user agreement in
 * BrowserActivity.
 */
package cn.zalrolix.toc.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.utils.security.MD5Utils;
import cn.zalrolix.lib.widget.JCountDownTimer;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.user.bean.AccountBean;
import cn.zalrolix.toc.view.BrowserActivity;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户-注册
 */
public class UserRegisterActivity extends ToCRootActivity {

    @BindView(R.id.edit_tel)
    EditText mEditTel;
    @BindView(R.id.edit_verification)
    EditText mEditVerification;
    @BindView(R.id.btn_tel)
    Button mBtnTel;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.edit_pwd2)
    EditText mEditPwd2;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    /**
     * Filled step by step; this class never sets the email, so Register receives whatever the new
     * bean holds for it.
     */
    private AccountBean accountBean;
    /**
     * Digest returned by the SMS request, compared against the MD5 of the typed code.
     */
    private String mRegisterCode;
    //计时器
    private JCountDownTimer mCountDownTimer;
    @BindView(R.id.cb_Terms)
    CheckBox mCbTerms;
    @BindView(R.id.tv_xy)
    TextView mTvXy;


    /**
     * TAG1 marks the SMS-code request and TAG_REGISTER the registration request.
     */
    private final int TAG1 = 100010;
    private final int TAG_REGISTER = 100020;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register);
        ButterKnife.bind(this);
        // Created before any click can occur, since the handlers write into it.
        accountBean = new AccountBean();
        initViews();
    }

    /**
     * 初始化视图控件
     */
    private void initViews() {

        mBtnTel.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        mEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as on the login screen: the code button is clickable only at exactly
                // 11 characters.
                if (mEditTel.getText().length() != 11) {
                    mBtnTel.setTextColor(getResources().getColor(R.color.text_tag));
                    mBtnTel.setClickable(false);
                } else {
                    // The enabled state uses a selector, so it needs a color state list; the
                    // disabled state takes a single color.
                    mBtnTel.setTextColor(getResources().getColorStateList(R.color.selector_btn_click_text_color));
                    mBtnTel.setClickable(true);
                }
            }
        });
        mTvXy.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnTel) {
            String phone = mEditTel.getText().toString();
            if (!JValidUtil.isMobileNumberValid(phone)) {
                showToast("手机号码不符合大陆标准！");
                // Clearing the stored phone on an invalid number makes doCheckVerification reject
                // registration until a valid number has been submitted.
                accountBean.setPhoneNum("");
            } else {
                // The registered number is the one captured here. Editing the field after
                // requesting a code does not change what Register sends.
                accountBean.setPhoneNum(phone);
                // Resetting the code means a code from an earlier request cannot pass once a new
                // one is asked for.
                mRegisterCode = "";
                mEditVerification.setText("");
                doHttpWork(TAG1, HttpUtil.SendSMS(phone, 1));
                mCountDownTimer = new JCountDownTimer(mBtnTel, mEditTel, 60000, 1000);
                mCountDownTimer.start();
            }
        } else if (v == mTvLogin) {
            startActivity(new Intent(this, UserLoginActivity.class));
            finish();
        } else if (v == mBtnRegister) {
            if (doCheckVerification()) {
                doHttpWork(TAG_REGISTER, HttpUtil.Register(accountBean.getRealName(),
                        accountBean.getPhoneNum(),
                        accountBean.getEmail(),
                        accountBean.getPassword()));

            }
        } else if (v == mTvXy) {
            // The agreement page opens only when UrlHost.protocol passes the URL check; otherwise
            // the click does nothing.
            if (JStringUtil.isURL(UrlHost.protocol)) {
                BrowserActivity.startWebActivity(
                        this,
                        "用户协议",
                        UrlHost.protocol,
                        false,
                        false,
                        ToCVariables.getCookie()
                );
            }
        }
    }


    /**
     * 验证输入内容
     */
    private boolean doCheckVerification() {
        // Checks run in order, and the first failure shows its toast and returns false. For
        // example, an unchecked terms box stops the checks before the phone is examined.
        if (!mCbTerms.isChecked()) {
            showToast("请同意服务协议");
            return false;
        } else if (accountBean.getPhoneNum().isEmpty()) {
            showToast("请输入手机号码！");
            return false;
        } else if (JStringUtil.isNull(mRegisterCode)) {
            showToast("请先进行手机验证!");
            return false;
        } else if (!mRegisterCode.toUpperCase().equals(MD5Utils.encode(mEditVerification.getText().toString()).toUpperCase())) {
            showToast("验证码输入错误！");
            return false;
        } else {

            // An empty name also clears the bean's real name, so a stale earlier value is never
            // kept.
            String name = mEditName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("用户名不可为空！");
                accountBean.setRealName("");
                return false;
            } else
                accountBean.setRealName(name);
            String pwd = mEditPwd.getText().toString();
            // A 5-character password fails here. A 6-character one then still has to equal the
            // second field exactly.
            if (pwd.length() < 6) {
                showToast("密码不得少于6位！");
                return false;
            } else if (!mEditPwd.getText().toString().equals(mEditPwd2.getText().toString())) {
                showToast("两次密码不一致！");
                return false;
            } else
                accountBean.setPassword(MD5Utils.encode(pwd));
            return true;
        }
    }

    @Override
    public void onFail(int TAG, String msg) {
        // When the SMS request fails, the server message is shown and the countdown is stopped,
        // with onFinish run directly; other failures go to the base class.
        if (TAG == TAG1) {
            dissProgressDialog();
            showToast(msg);
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        } else
            super.onFail(TAG, msg);
    }

    @Override
    protected void onSuccess(int TAG, JSONObject response) {
        // The dialog is dismissed before dispatching, for any tag.
        dissProgressDialog();
        if (TAG == TAG1) {
            mRegisterCode = response.getJSONObject("Data").getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");
        } else if (TAG == TAG_REGISTER) {
            showToast("注册成功,请登录！");
            // Registration does not log the user in; the login screen opens and this screen
            // finishes.
            startActivity(new Intent(this, UserLoginActivity.class));
            finish();
        }
    }
}
