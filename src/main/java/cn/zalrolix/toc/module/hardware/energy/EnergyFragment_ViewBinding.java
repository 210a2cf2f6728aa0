/*
 * Binds the six view fields of an EnergyFragment to views found under a given root view, and
 * clears them again on unbind. The constructor looks up each view by resource id; unbind nulls the
 * same fields and can run only once per binding.
 */
package cn.zalrolix.toc.module.hardware.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EnergyFragment_ViewBinding implements Unbinder {
  private EnergyFragment target;

  @UiThread
  public EnergyFragment_ViewBinding(EnergyFragment target, View source) {
    this.target = target;

    // Each lookup passes the field name as its description, so a missing id or a view of the wrong
    // type in the layout fails with an exception that names the field.
    target.mPmXRecycler = Utils.findRequiredViewAsType(source, R.id.pm_x_recycler, "field 'mPmXRecycler'", XRecyclerView.class);
    target.mTvPmListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_pm_list_empty, "field 'mTvPmListEmpty'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mTvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'mTvUnitPrice'", TextView.class);
    target.mTvSurplusMoney = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'mTvSurplusMoney'", TextView.class);
    target.mBtnAddMoney = Utils.findRequiredViewAsType(source, R.id.btn_add_money, "field 'mBtnAddMoney'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPmXRecycler = null;
    target.mTvPmListEmpty = null;
    target.mTvUnit = null;
    target.mTvUnitPrice = null;
    target.mTvSurplusMoney = null;
    target.mBtnAddMoney = null;
  }
}
