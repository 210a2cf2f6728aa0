/*
 * Tests UserModifyPwdActivity both as the forgot-password screen reached from login and as the
 * change-password screen of a logged-in user. setPassword runs the whole flow: it requests a code,
 * types the code and the new password, confirms the change, and then confirms the sign-out that
 * follows, ending with the login screen started. Each test then logs in again to prove that the
 * old password is refused or that the new one works.
 */
package cn.zalrolix.toc.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;

public class UserModifyPwdActivityTest extends AppTestBase {

    /** Sends the SMS code, types it and the new password, and confirms both dialogs. */
    private void setPassword(UserModifyPwdActivity screen, String phone, String password) {
        type(screen, R.id.edit_tel, phone);
        tap(screen, R.id.btn_tel);
        // Waits for both the issued code and the sent toast, so the code is typed only after the
        // screen has accepted the request.
        waitFor(() -> smsCode(phone) != null && "验证码已发送，请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.edit_verification, smsCode(phone));
        type(screen, R.id.edit_pwd, password);
        tap(screen, R.id.btn_modify_pwd);
        clickDialog(DialogInterface.BUTTON_NEGATIVE); // 确认将密码设置为…
        waitFor(() -> "密码修改成功,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast a second dialog appears, and confirming it is what starts the
        // login screen.
        clickDialog(DialogInterface.BUTTON_NEGATIVE); // 确认退出本次登录？
        assertEquals(UserLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordFromLoginSetsANewOne() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        tap(login, R.id.tv_forget_password);
        Intent forgot = shadowOf(login).getNextStartedActivity();
        // Opened from the login screen's forgot-password link, the screen has no logged-in phone
        // to compare with.
        setPassword(Robolectric.buildActivity(UserModifyPwdActivity.class, forgot).setup().get(), "13800000002", "newpass1");

        logIn("13800000002", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logIn("13800000002", "newpass1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordOnlyForTheLoggedInPhone() {
        logIn("13800000001", "123456");
        UserModifyPwdActivity change = Robolectric.buildActivity(UserModifyPwdActivity.class).setup().get();
        // While logged in as 13800000001, asking for a code for another phone is refused straight
        // away, before setPassword retries with the right number.
        type(change, R.id.edit_tel, "13800000002");
        tap(change, R.id.btn_tel);
        assertEquals("你填写的手机号码不是当前登录账户的号码！", ShadowToast.getTextOfLatestToast());

        setPassword(change, "13800000001", "changed1");
        logIn("13800000001", "changed1");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
