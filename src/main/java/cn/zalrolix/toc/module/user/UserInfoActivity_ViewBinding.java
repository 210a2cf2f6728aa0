/*
 * Butter Knife binder for UserInfoActivity, built by ButterKnife.bind(this) in the activity's
 * onCreate. Its constructor looks up the twelve @BindView fields in the window and assigns them,
 * and unbind sets them back to null. It must run after the layout is added, because every lookup
 * is required.
 */
package cn.zalrolix.toc.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; null once unbind has run.
     */
    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so any view added to the window's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, with the field
        // name in the message.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mViewHead = Utils.findRequiredViewAsType(source, R.id.view_head, "field 'mViewHead'", RelativeLayout.class);
        target.mMvNickName = Utils.findRequiredViewAsType(source, R.id.mv_nick_name, "field 'mMvNickName'", MsgView.class);
        target.mMvName = Utils.findRequiredViewAsType(source, R.id.mv_name, "field 'mMvName'", MsgView.class);
        target.mMvSex = Utils.findRequiredViewAsType(source, R.id.mv_sex, "field 'mMvSex'", MsgView.class);
        target.mMvIdCard = Utils.findRequiredViewAsType(source, R.id.mv_id_card, "field 'mMvIdCard'", MsgView.class);
        target.mMvMail = Utils.findRequiredViewAsType(source, R.id.mv_mail, "field 'mMvMail'", MsgView.class);
        target.mMvPhone = Utils.findRequiredViewAsType(source, R.id.mv_phone, "field 'mMvPhone'", MsgView.class);
        target.mIvIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'mIvIdCard'", ImageView.class);
        target.mTvIdCardMsg = Utils.findRequiredViewAsType(source, R.id.tv_id_card_msg, "field 'mTvIdCardMsg'", TextView.class);
        target.mLlIDVerified = Utils.findRequiredViewAsType(source, R.id.ll_IDVerified, "field 'mLlIDVerified'", LinearLayout.class);
        target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binder no longer holds the activity.
        this.target = null;

        target.mIvHead = null;
        target.mViewHead = null;
        target.mMvNickName = null;
        target.mMvName = null;
        target.mMvSex = null;
        target.mMvIdCard = null;
        target.mMvMail = null;
        target.mMvPhone = null;
        target.mIvIdCard = null;
        target.mTvIdCardMsg = null;
        target.mLlIDVerified = null;
        target.mLlUserInfo = null;
    }
}
