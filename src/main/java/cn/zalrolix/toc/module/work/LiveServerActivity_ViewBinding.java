/*
 * Connects LiveServerActivity's view fields to views in its window and gives each of the six rows
 * a click listener that forwards to the activity's onClick. The constructor finds and casts each
 * view and stores the six clickable ones in private fields. unbind later uses those fields to
 * remove the listeners. The layout must be in place before construction, and unbind may run only
 * once.
 */
package cn.zalrolix.toc.module.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

public class LiveServerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private LiveServerActivity target;

  /**
   * The six view fields keep each row that has a listener, so unbind can detach it without looking
   * it up again.
   */
  private View view2131493137;

  private View view2131493138;

  private View view2131493116;

  private View view2131493114;

  private View view2131493115;

  private View view2131493113;

  @UiThread
  public LiveServerActivity_ViewBinding(LiveServerActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveServerActivity_ViewBinding(final LiveServerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView, so a layout mismatch fails at
    // bind time instead of later.
    target.mIvHeadBackground = Utils.findRequiredViewAsType(source, R.id.iv_head_background, "field 'mIvHeadBackground'", ImageView.class);
    // Lookup and cast are separate steps because the plain View is still needed below to store it
    // and attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_we_create, "field 'mLlWeCreate' and method 'onClick'");
    target.mLlWeCreate = Utils.castView(view, R.id.ll_we_create, "field 'mLlWeCreate'", LinearLayout.class);
    view2131493137 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onClick only
    // once; the clicked view is passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'mLlWX' and method 'onClick'");
    target.mLlWX = Utils.castView(view, R.id.ll_wx, "field 'mLlWX'", LinearLayout.class);
    view2131493138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gxxy, "field 'mLlGxxy' and method 'onClick'");
    target.mLlGxxy = Utils.castView(view, R.id.ll_gxxy, "field 'mLlGxxy'", LinearLayout.class);
    view2131493116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gxcf, "field 'mLlGxcf' and method 'onClick'");
    target.mLlGxcf = Utils.castView(view, R.id.ll_gxcf, "field 'mLlGxcf'", LinearLayout.class);
    view2131493114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gxsb, "field 'mLlGxsb' and method 'onClick'");
    target.mLlGxsb = Utils.castView(view, R.id.ll_gxsb, "field 'mLlGxsb'", LinearLayout.class);
    view2131493115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gxbg, "field 'mLlGxbg' and method 'onClick'");
    target.mLlGxbg = Utils.castView(view, R.id.ll_gxbg, "field 'mLlGxbg'", LinearLayout.class);
    view2131493113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    LiveServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.mIvHeadBackground = null;
    target.mLlWeCreate = null;
    target.mLlWX = null;
    target.mLlGxxy = null;
    target.mLlGxcf = null;
    target.mLlGxsb = null;
    target.mLlGxbg = null;

    // Removing each listener matters because every listener captures target; left in place, a view
    // would keep the activity reachable.
    view2131493137.setOnClickListener(null);
    view2131493137 = null;
    view2131493138.setOnClickListener(null);
    view2131493138 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;
    view2131493114.setOnClickListener(null);
    view2131493114 = null;
    view2131493115.setOnClickListener(null);
    view2131493115 = null;
    view2131493113.setOnClickListener(null);
    view2131493113 = null;
  }
}
