/*
 * Binds the registration screen's view fields to the views found by id under a root view, and
 * clears those fields again on unbind. The one-argument constructor passes the activity's window
 * decor view to the two-argument one as the root. Every lookup is required, so a missing id or a
 * view of another class fails while the binding is being built. unbind may succeed only once: it
 * nulls its own target reference first, and any later call throws.
 */
package cn.zalrolix.toc.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    @UiThread
    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        // The decor view only holds these views once the activity's layout has been set, so
        // binding has to come after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
        this.target = target;

        // The quoted field name is used only to describe the failure if the id is missing or the
        // view has the wrong type.
        target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
        target.mEditVerification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'mEditVerification'", EditText.class);
        target.mBtnTel = Utils.findRequiredViewAsType(source, R.id.btn_tel, "field 'mBtnTel'", Button.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
        target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
        target.mEditPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'mEditPwd2'", EditText.class);
        target.mCbTerms = Utils.findRequiredViewAsType(source, R.id.cb_Terms, "field 'mCbTerms'", CheckBox.class);
        target.mTvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'mTvXy'", TextView.class);
        target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterActivity target = this.target;
        // A null target means unbind already ran, so a second call is rejected rather than
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they are no longer
        // reachable through it after unbind.
        target.mTvLogin = null;
        target.mEditTel = null;
        target.mEditVerification = null;
        target.mBtnTel = null;
        target.mEditName = null;
        target.mEditPwd = null;
        target.mEditPwd2 = null;
        target.mCbTerms = null;
        target.mTvXy = null;
        target.mBtnRegister = null;
    }
}
