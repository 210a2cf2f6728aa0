/*
 * Settings screen that binds each row of the user_setting layout to an action: the password change
 * screen, a notice that the phone number can't be changed, the app store page, web pages for
 * "about" and H5 testing, cache clearing, the version label and sign-out. All wiring happens once
 * in assignViews, which runs from onCreate after the base class is set up. The version row is also
 * a hidden switch. Ten taps within two seconds, tracked in mHits, turn on the developer flag in
 * ToCVariables and reveal the test row. onSuccess reacts only to a TAG_ABOUT reply, opening its
 * news content in the browser screen.
 */
package cn.zalrolix.toc.module.system;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.DataCleanUtil;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;
import cn.zalrolix.toc.module.action.bean.Action;
import cn.zalrolix.toc.module.user.UserModifyPwdActivity;
import cn.zalrolix.toc.view.BrowserActivity;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/*************************************
 * 项目名：TOC
 * 头部注释：设置
 ************************************/
public class SettingActivity extends ToCRootActivity {

    private LinearLayout llClearCache;
    private LinearLayout llVersion;
    private LinearLayout llAssess;
    private LinearLayout llAbout;
    private LinearLayout llDev;
    private LinearLayout llExit;
    private LinearLayout llModifyPwd;
    private LinearLayout llModifyTel;
    private TextView tvVersion;

    /**
     * Request tag matched in onSuccess; a reply carrying it opens the returned news content as the
     * about page.
     */
    final int TAG_ABOUT = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assignViews();
    }

    private void assignViews() {
        // Puts the page into the base activity's content; every findViewById below depends on this
        // running first.
        addContentView(R.layout.user_setting);
        llModifyPwd = (LinearLayout) findViewById(R.id.ll_modify_pwd);
        llModifyPwd.setOnClickListener(view -> startActivity(new Intent(SettingActivity.this, UserModifyPwdActivity.class)));
        llModifyTel = (LinearLayout) findViewById(R.id.ll_modify_tel);
        llModifyTel.setOnClickListener(view -> showAlertDialog("你已设置手机号码", "如需更换，请联系客服进行修改！"));

        // 评估
        llAssess = (LinearLayout) findViewById(R.id.ll_assess);
        llAssess.setOnClickListener(view -> {
            try {
                // The market scheme goes to whatever store app is installed; with none,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                String str = "market://details?id=" + getPackageName();
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setData(Uri.parse(str));
                startActivity(localIntent);
            } catch (ActivityNotFoundException e) {
                showToast("未找到应用市场！");
            }
        });
        // 关于我们
        llAbout = (LinearLayout) findViewById(R.id.ll_about);
        // Opens the about page by URL with type=4 and an empty id, passing the current cookie to
        // the web screen.
        llAbout.setOnClickListener(view -> BrowserActivity.startWebActivity(SettingActivity.this,
                "关于我们", UrlHost.newDetail + "?type=4&id=", false, false, ToCVariables.getCookie()));
        // 开发者
        llVersion = (LinearLayout) findViewById(R.id.ll_version);
        llVersion.setOnClickListener(view -> {
            // Once developer mode is on, further taps on the version row do nothing.
            if (ToCVariables.getDev()) return;
            // Shifts the ten tap times one slot left and drops the oldest, so the newest can go
            // into the last slot.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            String s = ""; // 数据拷贝测试
            // Logs the window as comma-separated times, oldest first, before the new tap is
            // stored.
            for (long l : mHits) {
                s += l + ",";
            }
            JLogUtil.writeLogEForConsole(s);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            // Ten taps fall within two seconds when the oldest stored time is newer than now minus
            // 2000 ms. For example, with taps every 200 ms from t=0, slot 0 holds 0 when the tenth
            // tap lands at 1800, and 0 > -200 unlocks.
            if (mHits[0] > SystemClock.uptimeMillis() - 2000) {
                showToast("你已进入开发者模式！");
                ToCVariables.setDev(true);
                llDev.setVisibility(View.VISIBLE);
            }
        });
        // H5测试
        llDev = (LinearLayout) findViewById(R.id.ll_dev);
        // The test row's visibility follows the stored flag when the page opens; the version-row
        // handler above reveals it later, and llDev is only assigned here.
        if (ToCVariables.getDev()) {
            llDev.setVisibility(View.VISIBLE);
        } else {
            llDev.setVisibility(View.GONE);
        }
        llDev.setOnClickListener(view -> BrowserActivity.startWebActivity(SettingActivity.this,
                "测试", UrlHost.h5test, false, false, ToCVariables.getCookie()));
        // 清理缓存
        llClearCache = (LinearLayout) findViewById(R.id.ll_clear_cache);
        llClearCache.setOnClickListener(view -> {
            // Clears only the app's internal cache, with no message afterwards.
            DataCleanUtil.cleanInternalCache(SettingActivity.this);
        });
        tvVersion = (TextView) findViewById(R.id.tv_version);
        try {
            // Falls back to blank text if the version name can't be read.
            tvVersion.setText(JAndroidUtil.getVersionName());
        } catch (Exception e) {
            tvVersion.setText("");
        }
        // 退出
        llExit = (LinearLayout) findViewById(R.id.ll_exit);
        llExit.setOnClickListener(view -> doSignOut());
        setTitle("设置");
    }

    // 连击计算
    long[] mHits = new long[10];

    @Override
    protected void onSuccess(int tag, JSONObject succeed) {
        // Closes the progress dialog for every reply, whatever its tag.
        dissProgressDialog();
        if (tag == TAG_ABOUT) {
            Action action = JSON.parseObject(succeed.getString("Data"), Action.class);
            BrowserActivity.startWebActivity(this, "关于我们", action.getNewsContent());
        }
    }
}
