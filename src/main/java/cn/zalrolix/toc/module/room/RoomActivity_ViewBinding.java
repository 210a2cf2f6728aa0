/*
 * Looks up the eleven views of RoomActivity by id and assigns them to its fields, and unbind
 * clears those fields again. The one-argument constructor searches the activity window's decor
 * view and hands off to the two-argument constructor. Every lookup is required, so a missing id or
 * a view of the wrong class throws during construction instead of leaving a null field. unbind
 * works once per binding, because it drops its target before clearing the fields.
 */
package cn.zalrolix.toc.module.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.banner.AdPlayBanner;
import cn.zalrolix.toc.R;

public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // The room_content layout must already be in the window, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target, View source) {
    this.target = target;

    // The banner must be an AdPlayBanner; a different view class under this id makes the lookup
    // throw.
    target.mSlideImages = Utils.findRequiredViewAsType(source, R.id.slide_images, "field 'mSlideImages'", AdPlayBanner.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvBName = Utils.findRequiredViewAsType(source, R.id.tv_BName, "field 'mTvBName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'mTvMemo'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mBtnTel = Utils.findRequiredViewAsType(source, R.id.btn_tel, "field 'mBtnTel'", Button.class);
    target.mBtnMake = Utils.findRequiredViewAsType(source, R.id.btn_make, "field 'mBtnMake'", Button.class);
    target.mBtnReserve = Utils.findRequiredViewAsType(source, R.id.btn_reserve, "field 'mBtnReserve'", Button.class);
    target.mBtnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'mBtnSign'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    // A repeated unbind ends here, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity holds no reference to any of these views.
    target.mSlideImages = null;
    target.mTvLocation = null;
    target.mTvBName = null;
    target.mTvPrice = null;
    target.mTvMemo = null;
    target.mScrollView = null;
    target.mBtnTel = null;
    target.mBtnMake = null;
    target.mBtnReserve = null;
    target.mBtnSign = null;
    target.mRecyclerView = null;
  }
}
