/*
 * Resolves each of the ten view fields of MyBakeRoomAdapter.ViewHolder by its id inside the row's
 * source view, then nulls them again on unbind. The constructor does all the lookups at once.
 * unbind releases the holder and its views, and only the first unbind call succeeds.
 */
package cn.zalrolix.toc.module.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class MyBakeRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private MyBakeRoomAdapter.ViewHolder target;

  @UiThread
  public MyBakeRoomAdapter$ViewHolder_ViewBinding(MyBakeRoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
    target.llListItem = Utils.findRequiredViewAsType(source, R.id.ll_list_item, "field 'llListItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBakeRoomAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this line with a null target and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so no path leaves the binding holding the holder.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvTitle1 = null;
    target.tvValue1 = null;
    target.tvTitle2 = null;
    target.tvValue2 = null;
    target.tvTitle3 = null;
    target.tvValue3 = null;
    target.llListItem = null;
  }
}
