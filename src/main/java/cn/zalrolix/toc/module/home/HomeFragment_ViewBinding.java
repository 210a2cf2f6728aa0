/*
 * Binds the four view fields of a HomeFragment to views found under a root view, and clears them
 * on unbind. Each lookup fails with an exception naming the field when the id is missing or the
 * view has another type. unbind nulls the fields and throws if called twice.
 */
package cn.zalrolix.toc.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    target.mLlHomeTitle = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'mLlHomeTitle'", LinearLayout.class);
    target.mFabTel = Utils.findRequiredViewAsType(source, R.id.fab_tel, "field 'mFabTel'", ImageView.class);
    target.mFabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'mFabTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the binding be marked cleared first while its fields are
    // still nulled afterwards.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlHomeTitle = null;
    target.mFabTel = null;
    target.mFabTop = null;
  }
}
