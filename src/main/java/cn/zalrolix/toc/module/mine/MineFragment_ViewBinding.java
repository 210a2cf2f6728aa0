/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view in
 * source by id and stores it in the fragment's field as the expected widget type. Each clickable
 * view also gets a debouncing listener that forwards to the fragment's single onClick(View), and
 * is kept in a field here. unbind must follow the constructor and run at most once: it clears the
 * fragment's view fields, removes every listener and drops the fragment reference.
 */
package cn.zalrolix.toc.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and the clicks; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's fields, so unbind can still remove
   * its listener after the fragment's references are cleared.
   */
  private View ivHeadView;
  private View tvPersonView;
  private View ivMessageView;
  private View ivSettingView;
  private View llCollectView;
  private View llTimeView;
  private View llReservationView;
  private View llContractView;
  private View llBillView;
  private View llLockView;
  private View llRepairView;
  private View llCleanupView;
  private View llNodeBillView;
  private View llFeeBillView;
  private View llEnergyView;
  private View ivIdCardView;
  private View llCustomView;

  /**
   * Must run on the UI thread, with source being the fragment's root view. A view id absent from
   * source, or a view of the wrong class, makes the lookup throw, and the quoted description names
   * the field or method in that error. Binding stops at the first failure, so later fields stay
   * unset.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The header background is only assigned to a field; it gets no click listener and so has no
    // saved view field here.
    target.mIvHeadBackground = Utils.findRequiredViewAsType(source, R.id.iv_head_background, "field 'mIvHeadBackground'", ImageView.class);
    // Looked up once as a plain View so one reference serves the typed field, the saved view field
    // and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick only
    // once. doClick passes the tapped view, which lets onClick tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'mTvPerson' and method 'onClick'");
    target.mTvPerson = Utils.castView(view, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from here through ll_energy are cast to LinearLayout, so the layout must declare
    // them with that class or the cast throws.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onClick'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
    target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation, "field 'mLlReservation' and method 'onClick'");
    target.mLlReservation = Utils.castView(view, R.id.ll_reservation, "field 'mLlReservation'", LinearLayout.class);
    llReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "field 'mLlContract' and method 'onClick'");
    target.mLlContract = Utils.castView(view, R.id.ll_contract, "field 'mLlContract'", LinearLayout.class);
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "field 'mLlBill' and method 'onClick'");
    target.mLlBill = Utils.castView(view, R.id.ll_bill, "field 'mLlBill'", LinearLayout.class);
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock, "field 'mLlLock' and method 'onClick'");
    target.mLlLock = Utils.castView(view, R.id.ll_lock, "field 'mLlLock'", LinearLayout.class);
    llLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'mLlRepair' and method 'onClick'");
    target.mLlRepair = Utils.castView(view, R.id.ll_repair, "field 'mLlRepair'", LinearLayout.class);
    llRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cleanup, "field 'mLlCleanup' and method 'onClick'");
    target.mLlCleanup = Utils.castView(view, R.id.ll_cleanup, "field 'mLlCleanup'", LinearLayout.class);
    llCleanupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_node_bill, "field 'mLlNodeBill' and method 'onClick'");
    target.mLlNodeBill = Utils.castView(view, R.id.ll_node_bill, "field 'mLlNodeBill'", LinearLayout.class);
    llNodeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fee_bill, "field 'mLlFeeBill' and method 'onClick'");
    target.mLlFeeBill = Utils.castView(view, R.id.ll_fee_bill, "field 'mLlFeeBill'", LinearLayout.class);
    llFeeBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_energy, "field 'mLlEnergy' and method 'onClick'");
    target.mLlEnergy = Utils.castView(view, R.id.ll_energy, "field 'mLlEnergy'", LinearLayout.class);
    llEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'mIvIDCard' and method 'onClick'");
    target.mIvIDCard = Utils.castView(view, R.id.iv_id_card, "field 'mIvIDCard'", ImageView.class);
    ivIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_custom is bound only for its click, and the fragment has no field for it. unbind has
    // nothing to clear on the fragment side but still removes this listener.
    view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onClick'");
    llCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target and sets it to null before anything else, so a repeated call fails at once with
   * IllegalStateException instead of clearing twice. Every view field set in the constructor is
   * nulled, and every saved view loses its listener, so the views stop referencing the anonymous
   * listeners that capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's own code must not use these view fields; they are null.
    target.mIvHeadBackground = null;
    target.mIvHead = null;
    target.mTvPerson = null;
    target.mIvMessage = null;
    target.mIvSetting = null;
    target.mLlCollect = null;
    target.mLlTime = null;
    target.mLlReservation = null;
    target.mLlContract = null;
    target.mLlBill = null;
    target.mLlLock = null;
    target.mLlRepair = null;
    target.mLlCleanup = null;
    target.mLlNodeBill = null;
    target.mLlFeeBill = null;
    target.mLlEnergy = null;
    target.mIvIDCard = null;

    // Listeners are removed through the saved views, because the fragment fields were nulled just
    // above.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llReservationView.setOnClickListener(null);
    llReservationView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;
    llRepairView.setOnClickListener(null);
    llRepairView = null;
    llCleanupView.setOnClickListener(null);
    llCleanupView = null;
    llNodeBillView.setOnClickListener(null);
    llNodeBillView = null;
    llFeeBillView.setOnClickListener(null);
    llFeeBillView = null;
    llEnergyView.setOnClickListener(null);
    llEnergyView = null;
    ivIdCardView.setOnClickListener(null);
    ivIdCardView = null;
    llCustomView.setOnClickListener(null);
    llCustomView = null;
  }
}
