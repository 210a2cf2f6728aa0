/*
 * Fills ContractActivity's @BindView fields by looking each id up under a root view, and later
 * clears them through unbind. The one-argument constructor searches the activity's whole window;
 * the two-argument one searches whatever root it is given. The set of fields bound here must match
 * the set cleared in unbind.
 */
package cn.zalrolix.toc.module.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // The decor view is the window's root, so every id in the layout added by addContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so layout changes surface when binding happens.
    target.mMvAllName = Utils.findRequiredViewAsType(source, R.id.mv_all_name, "field 'mMvAllName'", MsgView.class);
    target.mMvBeginDate = Utils.findRequiredViewAsType(source, R.id.mv_begin_date, "field 'mMvBeginDate'", MsgView.class);
    target.mMvEndDate = Utils.findRequiredViewAsType(source, R.id.mv_end_date, "field 'mMvEndDate'", MsgView.class);
    target.mMvLinkPhone = Utils.findRequiredViewAsType(source, R.id.mv_link_phone, "field 'mMvLinkPhone'", MsgView.class);
    target.mMvCustomerName = Utils.findRequiredViewAsType(source, R.id.mv_customer_name, "field 'mMvCustomerName'", MsgView.class);
    target.mMvStateName = Utils.findRequiredViewAsType(source, R.id.mv_state_name, "field 'mMvStateName'", MsgView.class);
    target.mBtnMake = Utils.findRequiredViewAsType(source, R.id.btn_make, "field 'mBtnMake'", Button.class);
    target.mBtnSigning = Utils.findRequiredViewAsType(source, R.id.btn_signing, "field 'mBtnSigning'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the activity from holding views after unbind.
    target.mMvAllName = null;
    target.mMvBeginDate = null;
    target.mMvEndDate = null;
    target.mMvLinkPhone = null;
    target.mMvCustomerName = null;
    target.mMvStateName = null;
    target.mBtnMake = null;
    target.mBtnSigning = null;
    target.mImage = null;
    target.mName = null;
    target.mPrice = null;
  }
}
