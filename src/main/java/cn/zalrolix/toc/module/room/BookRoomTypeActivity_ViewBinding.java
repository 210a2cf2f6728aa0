/*
 * Looks up twelve views of a BookRoomTypeActivity screen by resource id and stores them in the
 * activity's fields, and unbind clears those fields again. The one-argument constructor uses the
 * activity window's decor view as the search root and hands off to the two-argument constructor,
 * which does the lookups. Each lookup is required, so a missing id or a view of another class
 * makes construction fail rather than leave a null field. unbind may run once per binding, since
 * it drops its target before clearing the fields.
 */
package cn.zalrolix.toc.module.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class BookRoomTypeActivity_ViewBinding implements Unbinder {
  private BookRoomTypeActivity target;

  @UiThread
  public BookRoomTypeActivity_ViewBinding(BookRoomTypeActivity target) {
    // The layout must already be inflated into the window, or the required lookups below find
    // nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoomTypeActivity_ViewBinding(BookRoomTypeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is absent or the
    // view has a different class.
    target.mMvName = Utils.findRequiredViewAsType(source, R.id.mv_name, "field 'mMvName'", MsgView.class);
    target.mMvTel = Utils.findRequiredViewAsType(source, R.id.mv_tel, "field 'mMvTel'", MsgView.class);
    target.mVerification = Utils.findRequiredViewAsType(source, R.id.ll_verification, "field 'mVerification'", RelativeLayout.class);
    target.mEditVerification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'mEditVerification'", EditText.class);
    target.mBtnTel = Utils.findRequiredViewAsType(source, R.id.btn_tel, "field 'mBtnTel'", Button.class);
    target.mMvTime = Utils.findRequiredViewAsType(source, R.id.mv_time, "field 'mMvTime'", MsgView.class);
    target.mMvMemo = Utils.findRequiredViewAsType(source, R.id.mv_memo, "field 'mMvMemo'", MsgView.class);
    target.mMvEndDate = Utils.findRequiredViewAsType(source, R.id.mv_end_date, "field 'mMvEndDate'", MsgView.class);
    target.mBtnAppointment = Utils.findRequiredViewAsType(source, R.id.btn_appointment, "field 'mBtnAppointment'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRoomTypeActivity target = this.target;
    // A second unbind, or one after a failed construction, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so later calls see it as already
    // cleared.
    this.target = null;

    target.mMvName = null;
    target.mMvTel = null;
    target.mVerification = null;
    target.mEditVerification = null;
    target.mBtnTel = null;
    target.mMvTime = null;
    target.mMvMemo = null;
    target.mMvEndDate = null;
    target.mBtnAppointment = null;
    target.mImage = null;
    target.mName = null;
    target.mPrice = null;
  }
}
