/*
 * Binds the views of AddBillActivity's layout to its annotated fields and clears them again, in
 * the form ButterKnife.bind(this) looks up by class name. The constructor resolves each required
 * id inside the source view and fails if one is missing or has the wrong type. unbind nulls every
 * field and may run only once.
 */
package cn.zalrolix.toc.module.work.link;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.RadioGroupEx;
import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class AddBillActivity_ViewBinding implements Unbinder {
  private AddBillActivity target;

  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target) {
    // Without an explicit root, the window's decor view is searched; it contains the layout added
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target, View source) {
    this.target = target;

    target.mJvHouse = Utils.findRequiredViewAsType(source, R.id.jv_house, "field 'mJvHouse'", MsgView.class);
    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rgex_type, "field 'mRgType'", RadioGroupEx.class);
    target.mJvContent = Utils.findRequiredViewAsType(source, R.id.jv_content, "field 'mJvContent'", MsgView.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.mv_tel, "field 'mTel'", MsgView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mv_name, "field 'mName'", MsgView.class);
    target.mJvImg = Utils.findRequiredViewAsType(source, R.id.jv_img, "field 'mJvImg'", JCameraEditView.class);
    target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJvHouse = null;
    target.mRgType = null;
    target.mJvContent = null;
    target.mTel = null;
    target.mName = null;
    target.mJvImg = null;
    target.mBtnUp = null;
  }
}
