/*
 * Covers UserInfoActivity: the profile with a masked ID number, editing the nickname, verifying an
 * ID card, and changing the avatar through the photo picker and the crop screen. Each test logs in
 * with a seeded phone, builds the screen, acts through its row clicks and the edit dialog, and
 * then checks the server's "accounts" rows through account(). The avatar test walks the other
 * screens by hand. It writes a JPEG to the cache, returns its path as the picker's result, builds
 * the crop activity from the next started intent, and hands the crop result back to
 * UserInfoActivity.
 */
package cn.zalrolix.toc.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.zalrolix.lib.widget.image.JClipImageActivity;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.lib.widget.photopicker.PhotoPickerActivity;
import cn.zalrolix.toc.AppTestBase;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;

public class UserInfoActivityTest extends AppTestBase {

    /**
     * Returns the account row whose AccountId equals id; get() throws NoSuchElementException when
     * no row matches, which fails the test.
     */
    private JSONObject account(String id) {
        return server.state().getJSONArray("accounts").stream().map(o -> (JSONObject) o)
                .filter(a -> a.getString("AccountId").equals(id)).findFirst().get();
    }

    @Test
    public void showsTheProfileAndEditsTheNickname() {
        logIn("13800000001", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        drainTasks();
        assertEquals("小张", ((MsgView) info.findViewById(R.id.mv_nick_name)).getmContent());
        // The ID number is shown masked, with its middle digits replaced by asterisks.
        assertEquals("310104******011234", ((MsgView) info.findViewById(R.id.mv_id_card)).getmContent());

        // findViewById returns the first match in the tree, which makes ll_view the clickable part
        // of the nickname row.
        info.findViewById(R.id.ll_view).performClick(); // the nickname row is the first MsgView
        answerEditDialog("阿张");
        waitFor(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("阿张", account("A1").getString("NickName"));
        // The real name is checked as unchanged, so the update writes only NickName.
        assertEquals("张三", account("A1").getString("Name"));
    }

    @Test
    public void verifiesTheIdCard() {
        logIn("13800000002", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Account A2 has no verified ID, so the personal-info block stays hidden.
        assertEquals(View.GONE, info.findViewById(R.id.ll_user_info).getVisibility());
        tap(info, R.id.ll_IDVerified);
        answerEditDialog("12345");
        // "12345" is refused with a toast, and A2's HasIDCard stays false.
        assertEquals("不是有效的身份证号码!", ShadowToast.getTextOfLatestToast());
        assertFalse(account("A2").getBooleanValue("HasIDCard"));

        tap(info, R.id.ll_IDVerified);
        // An 18-character number ending in X is accepted, after which the stored flag,
        // ToCVariables and the now visible info block all agree.
        answerEditDialog("31010119900101123X");
        waitFor(() -> "认证通过！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(account("A2").getBooleanValue("HasIDCard"));
        assertTrue(ToCVariables.getHasIDCard());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_user_info).getVisibility());
    }

    @Test
    public void changesTheAvatarThroughPickerAndCrop() throws Exception {
        logIn("13800000001", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        drainTasks();
        tap(info, R.id.view_head);
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(info.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 200 by 200 bitmap, saved as a JPEG at quality 90, gives the picker a real
            // image file to hand back.
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked paths travel under the "select_result" key as a string list, which is what
        // the screen reads to start cropping.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(JClipImageActivity.class.getName(), crop.getComponent().getClassName());
        JClipImageActivity clip = Robolectric.buildActivity(JClipImageActivity.class, crop).setup().get();
        tap(clip, R.id.ibt_item);
        // The crop screen's own result intent is passed back to UserInfoActivity, which then
        // updates the avatar; a non-empty HeadIcon shows the update was stored.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        waitFor(() -> "更新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account("A1").getString("HeadIcon").isEmpty());
    }
}
