/*
 * Runs the login screen. onCreate warns when storage write permission is missing, binds the views
 * and wires the listeners. The login button is enabled only while the phone field holds exactly 11
 * characters. doLogin checks the phone format and a minimum password length of 6, stores the phone
 * number and MD5 password digest in ToCVariables, and sends the login request under TAG. onSuccess
 * receives that tag back and copies the account fields into ToCVariables. It then saves the avatar
 * as a PNG, sets the login flag, queues a rooms query and opens the main activity, as the tourist
 * path also does.
 */
package cn.zalrolix.toc.module.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JPermissionUtil;
import cn.zalrolix.lib.utils.JSharedPreferenceUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JThreadPoolUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.utils.security.MD5Utils;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.async.TaskItem;
import cn.zalrolix.toc.async.ToCHttpTask;
import cn.zalrolix.toc.config.Constant;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.user.bean.AccountBean;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

/**
 * 登录界面
 */
public class UserLoginActivity extends ToCRootActivity {

    @BindView(R.id.edit_tel)
    EditText mEditTel;
    @BindView(R.id.til_tel)
    TextInputLayout mTilTel;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.til_pwd)
    TextInputLayout mTilPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.tv_tourist)
    TextView mTvTourist;

    /**
     * Request tag for the login call; onSuccess's parameter shares the name TAG, so the comparison
     * there has to use this.TAG to reach this field.
     */
    final int TAG = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        // The dialog only offers a shortcut to the app's settings. onCreate carries on past it to
        // bind the views either way.
        if (!JPermissionUtil.hasWriteExternalStorage(this)) {
            JDialogUtil.showAlertDialog(this, "提示", "没有访问存储空间的权限", "设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The "package:" URI points the details screen at this app's own entry.
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            });
        }
        // Must run after setContentView and before any bound field is used; until then mEditTel,
        // mBtnLogin and the rest are null.
        ButterKnife.bind(this);
        // The activity is the listener for every clickable view here; onClick tells them apart by
        // reference comparison.
        mBtnLogin.setOnClickListener(this);
        initViews();
    }



    /**
     * 初始化视图控件
     */
    private void initViews() {
        mEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the previous validation error shown under the phone field.
                mTilTel.setError(null);
                // Only the length is gated here; the number's format is checked later in doLogin.
                // For example, 10 digits disables the button and 11 enables it. This watcher fires
                // only on edits, so the button's initial state comes from the layout.
                if (mEditTel.getText().toString().length() != 11) {
                    mBtnLogin.setBackgroundResource(R.drawable.button_default_pressed);
                    mBtnLogin.setClickable(false);
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.button_default);
                    mBtnLogin.setClickable(true);
                }
            }
        });

        mEditPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTilPwd.setError(null);
            }
        });

        mTvForgetPassword.setOnClickListener(this);
        mTvRegister.setOnClickListener(this);
        mTvTourist.setOnClickListener(this);
    }


    /**
     * 执行登录
     */
    private void doLogin() {
        // Validation stops at the first failure. A bad phone number sets an error and the password
        // is not examined; a password of 5 characters sets the password error and no request is
        // sent.
        String phoneNum = mEditTel.getText().toString();
        if (!JValidUtil.isMobileNumberValid(phoneNum)) {
            mTilTel.setError("手机号码格式不正确！");
        } else {
            String pwd = mEditPwd.getText().toString();
            if (pwd.length() < 6) {
                mTilPwd.setError("密码长度小于6位");
            } else {
                ToCVariables.setPhoneNum(phoneNum);
                // The same MD5 digest is stored in ToCVariables and passed to HttpUtil.Login; the
                // plain password is not stored.
                ToCVariables.setPwd(MD5Utils.encode(pwd));
                doHttpWork(TAG, HttpUtil.Login(phoneNum, MD5Utils.encode(pwd)));
            }
        }
    }

    @Override
    protected void onSuccess(int TAG, JSONObject response) {
        // Responses under any other tag are ignored by this override.
        if (TAG == this.TAG) {
            // The "Data" member is read as a string and parsed into AccountBean; each following
            // setter copies one field into ToCVariables.
            AccountBean accountBean = JSON.parseObject(response.getString("Data"), AccountBean.class);
            ToCVariables.setToken(accountBean.getToken());
            ToCVariables.setHasIDCard(accountBean.getHasIDCard());
            ToCVariables.setAccountPK(accountBean.getAccountId());
            ToCVariables.setMemberId(accountBean.getMemberId());
            ToCVariables.setName(accountBean.getName());
            // Avatar path example: an account id of 42 gives IMAGE_DIR/user/42.png. mkdirs also
            // creates any missing parent directories.
            String dirPath = Constant.IMAGE_DIR + "/user";
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String filePath = dirPath + "/" + ToCVariables.getAccountPk() + ".png";
            // If decoding the base64 avatar throws, the error is written to the log and login
            // still completes.
            try {
                JStringUtil.decoderBase64File(accountBean.getHeadIcon(), filePath);
                ToCVariables.setHeadIcon(filePath);
            } catch (Exception e) {
                JLogUtil.writeLog("头像解析错误：" + e.getMessage());
            }

            // The path is set again after the try, so ToCVariables holds it whether or not
            // decoding succeeded.
            ToCVariables.setHeadIcon(filePath);
            dissProgressDialog();
            showToast("登录成功");

            //设置登录标識
            JSharedPreferenceUtil.put(Constant.IS_LOGIN, true);
            // A real login clears any earlier tourist mode before the main activity reads it.
            ToCVariables.setIsTourist(false);
            // A ToCHttpTask with the rooms-dictionary query flag set is handed to the shared
            // thread pool before navigating away.
            JThreadPoolUtil.execute(new ToCHttpTask(new TaskItem().setQueryMyRoomsDic(true)).execute());
            startActivity(new Intent(this, ToCVariables.getMainActivity()));
            // Finishing removes the login screen from the back stack, so Back from the main
            // activity does not return here.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; this method then dispatches on which view was
        // clicked.
        super.onClick(v);
        if (v == mBtnLogin)
            doLogin();
        else if (v == mTvTourist) {
            // Tourist entry sends no request and leaves the IS_LOGIN preference untouched.
            ToCVariables.setIsTourist(true);
            startActivity(new Intent(this, ToCVariables.getMainActivity()));
            finish();
        } else if (v == mTvForgetPassword) {
            Intent intent = new Intent(this, UserModifyPwdActivity.class);
            // UserModifyPwdActivity checks only whether the "flag" key is present, so any value
            // here switches it to password-recovery mode.
            intent.putExtra("flag", 1);
            startActivity(intent);
        } else if (v == mTvRegister) {
            startActivity(new Intent(this, UserRegisterActivity.class));
        }
    }
}
