/*
 * Connects a PayGroupAdapter.GroupViewHolder to a group row. The constructor looks up the check
 * box, the name and price texts, the expand icon and the row layout by id in the source view and
 * writes them into the holder's fields, and unbind() nulls them again. The constructor must run
 * before unbind().
 */
package cn.zalrolix.toc.module.expenses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class PayGroupAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private PayGroupAdapter.GroupViewHolder target;

  @UiThread
  public PayGroupAdapter$GroupViewHolder_ViewBinding(PayGroupAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these five ids, or holds another view
    // type under it, fails here instead of leaving a null field.
    target.mCbGroup = Utils.findRequiredViewAsType(source, R.id.cb_group, "field 'mCbGroup'", CheckBox.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'mIvGroupIcon'", ImageView.class);
    target.mLlGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGroupAdapter.GroupViewHolder target = this.target;
    // target doubles as the bound flag, so after the first unbind() it is null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbGroup = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mIvGroupIcon = null;
    target.mLlGroup = null;
  }
}
