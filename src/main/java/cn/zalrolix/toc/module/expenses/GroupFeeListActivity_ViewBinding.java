/*
 * Binds the five view fields of GroupFeeListActivity from its layout and clears them again on
 * unbind.
 */
package cn.zalrolix.toc.module.expenses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class GroupFeeListActivity_ViewBinding implements Unbinder {
  private GroupFeeListActivity target;

  @UiThread
  public GroupFeeListActivity_ViewBinding(GroupFeeListActivity target) {
    // Without an explicit root view, the activity's decor view is searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFeeListActivity_ViewBinding(GroupFeeListActivity target, View source) {
    this.target = target;

    // Each view must exist with the given type; the quoted field name labels the error ButterKnife
    // reports when it does not.
    target.mJvHouse = Utils.findRequiredViewAsType(source, R.id.jv_house, "field 'mJvHouse'", MsgView.class);
    target.mExpList = Utils.findRequiredViewAsType(source, R.id.exp_list, "field 'mExpList'", ExpandableListView.class);
    target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'mTvListEmpty'", TextView.class);
    target.mBtnPayBill = Utils.findRequiredViewAsType(source, R.id.btn_no_pay_bill, "field 'mBtnPayBill'", Button.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFeeListActivity target = this.target;
    // unbind may run once: target is nulled first, so a second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJvHouse = null;
    target.mExpList = null;
    target.mTvListEmpty = null;
    target.mBtnPayBill = null;
    target.mBtnPay = null;
  }
}
