/*
 * Binds UserLoginActivity's view fields by resource id and clears them again on unbind. The
 * one-argument constructor delegates to the two-argument one, using the window's decor view as the
 * search root.
 */
package cn.zalrolix.toc.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

/**
 * UserLoginActivity绑定
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; that null is what detects a second unbind call.
     */
    private UserLoginActivity target;

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target) {
        // The decor view covers the whole window, so the lookups work only after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name identifies the field in that error.
        target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
        target.mTilTel = Utils.findRequiredViewAsType(source, R.id.til_tel, "field 'mTilTel'", TextInputLayout.class);
        target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
        target.mTilPwd = Utils.findRequiredViewAsType(source, R.id.til_pwd, "field 'mTilPwd'", TextInputLayout.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        target.mTvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mTvTourist = Utils.findRequiredViewAsType(source, R.id.tv_tourist, "field 'mTvTourist'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserLoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.mEditTel = null;
        target.mTilTel = null;
        target.mEditPwd = null;
        target.mTilPwd = null;
        target.mBtnLogin = null;
        target.mTvForgetPassword = null;
        target.mTvRegister = null;
        target.mTvTourist = null;
    }
}
