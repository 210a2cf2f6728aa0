/*
 * Fills the four view fields of a CityServerAdapter row holder from the row's inflated view and
 * clears them again on unbind. It attaches no listeners, so unbind only has to null fields. It
 * must be created with a view whose layout has all four ids.
 */
package cn.zalrolix.toc.module.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class CityServerAdapter$RecyclerHolder_ViewBinding implements Unbinder {
  private CityServerAdapter.RecyclerHolder target;

  @UiThread
  public CityServerAdapter$RecyclerHolder_ViewBinding(CityServerAdapter.RecyclerHolder target,
      View source) {
    // Kept until unbind, which uses a null value to reject a second call.
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a wrong layout fails
    // as soon as the holder is built.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityServerAdapter.RecyclerHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.btnMore = null;
    target.llTitle = null;
    target.recyclerView = null;
  }
}
