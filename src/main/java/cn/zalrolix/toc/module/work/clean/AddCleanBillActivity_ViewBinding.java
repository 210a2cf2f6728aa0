/*
 * Binds the five view fields of AddCleanBillActivity by id and clears them in unbind. When no root
 * is given, the views are looked up from the window's decor view. findRequiredViewAsType is given
 * each field's name for its error message when a view is absent or has another type. unbind may
 * run only once: a second call finds target already null and throws IllegalStateException.
 */
package cn.zalrolix.toc.module.work.clean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class AddCleanBillActivity_ViewBinding implements Unbinder {
  private AddCleanBillActivity target;

  @UiThread
  public AddCleanBillActivity_ViewBinding(AddCleanBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCleanBillActivity_ViewBinding(AddCleanBillActivity target, View source) {
    this.target = target;

    target.mJvHouse = Utils.findRequiredViewAsType(source, R.id.jv_house, "field 'mJvHouse'", MsgView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'mContent'", EditText.class);
    target.mJvExpectDate = Utils.findRequiredViewAsType(source, R.id.jv_expectDate, "field 'mJvExpectDate'", MsgView.class);
    target.mJvImg = Utils.findRequiredViewAsType(source, R.id.jv_img, "field 'mJvImg'", JCameraEditView.class);
    target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCleanBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first is what makes a later unbind call fail instead of clearing the fields
    // again.
    this.target = null;

    target.mJvHouse = null;
    target.mContent = null;
    target.mJvExpectDate = null;
    target.mJvImg = null;
    target.mBtnUp = null;
  }
}
