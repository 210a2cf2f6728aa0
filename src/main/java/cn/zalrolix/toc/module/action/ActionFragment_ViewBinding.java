/*
 * Sets the fragment's recycler and empty-text fields from views found by id in the inflated
 * layout, and nulls them again on unbind.
 */
package cn.zalrolix.toc.module.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActionFragment_ViewBinding implements Unbinder {
  private ActionFragment target;

  @UiThread
  public ActionFragment_ViewBinding(ActionFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing view or wrong type is reported against that field.
    target.mPmXRecycler = Utils.findRequiredViewAsType(source, R.id.pm_x_recycler, "field 'mPmXRecycler'", XRecyclerView.class);
    target.mTvPmListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_pm_list_empty, "field 'mTvPmListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPmXRecycler = null;
    target.mTvPmListEmpty = null;
  }
}
