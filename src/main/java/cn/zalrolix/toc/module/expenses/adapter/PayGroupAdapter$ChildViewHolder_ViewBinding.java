/*
 * Connects a PayGroupAdapter.ChildViewHolder to a child row. The constructor finds the name text,
 * the price text and the row layout in the source view by id and stores each one in the holder,
 * and unbind() later sets all three back to null. Utils.findRequiredViewAsType fails if an id is
 * missing or holds another view type.
 */
package cn.zalrolix.toc.module.expenses.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class PayGroupAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PayGroupAdapter.ChildViewHolder target;

  @UiThread
  public PayGroupAdapter$ChildViewHolder_ViewBinding(PayGroupAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mTvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'mTvChildName'", TextView.class);
    target.mTvChildPrice = Utils.findRequiredViewAsType(source, R.id.tv_child_price, "field 'mTvChildPrice'", TextView.class);
    target.mLlChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'mLlChild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGroupAdapter.ChildViewHolder target = this.target;
    // Clearing this.target marks the bindings as released, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChildName = null;
    target.mTvChildPrice = null;
    target.mLlChild = null;
  }
}
