/*
 * Tests UserRegisterActivity: registering a new phone with its SMS code and then logging in,
 * refusing a wrong code or an already registered phone, and the terms link. fillIn requests a
 * code, waits for the sent toast, and fills in the name, both passwords and the terms box. It
 * leaves only the code field for the caller, so each test decides whether the code is right.
 */
package cn.zalrolix.toc.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.view.BrowserActivity;

public class UserRegisterActivityTest extends AppTestBase {

    private UserRegisterActivity fillIn(String phone) {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.edit_tel, phone);
        tap(register, R.id.btn_tel);
        // Waiting for the sent toast ensures that smsCode returns the issued code when the caller
        // reads it.
        waitFor(() -> "验证码已发送，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.edit_name, "王五");
        type(register, R.id.edit_pwd, "abcdef");
        type(register, R.id.edit_pwd2, "abcdef");
        ((CheckBox) register.findViewById(R.id.cb_Terms)).setChecked(true);
        return register;
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        UserRegisterActivity register = fillIn("13900000009");
        type(register, R.id.edit_verification, smsCode("13900000009"));
        tap(register, R.id.btn_register);
        waitFor(() -> "注册成功,请登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        logIn("13900000009", "abcdef");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The name typed in fillIn is the one the session holds after logging in with the new
        // account.
        assertEquals("王五", ToCVariables.getName());
    }

    @Test
    public void wrongCodeOrTakenPhoneIsRefused() {
        UserRegisterActivity register = fillIn("13900000008");
        String code = smsCode("13900000008");
        // Types whichever fixed code cannot match the issued one, as in the viewing booking: an
        // issued "000000" gives "111111", anything else gives "000000".
        type(register, R.id.edit_verification, code.equals("000000") ? "111111" : "000000");
        tap(register, R.id.btn_register);
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());

        UserRegisterActivity taken = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // 13800000001 already belongs to a seeded account, which the other tests log in with.
        type(taken, R.id.edit_tel, "13800000001");
        tap(taken, R.id.btn_tel);
        waitFor(() -> "该手机号码已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the send button is still enabled, so another number can be tried.
        assertTrue(taken.findViewById(R.id.btn_tel).isEnabled());
    }

    @Test
    public void termsLinkOpensTheProtocolPage() {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        tap(register, R.id.tv_xy);
        assertEquals(BrowserActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }
}
