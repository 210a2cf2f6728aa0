/*
 * Fills RichMsgActivity's five view fields by id and clears them again on unbind. Lookups search
 * the given root view, so the activity's layout must already be in the window when the constructor
 * runs.
 */
package cn.zalrolix.toc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RichMsgActivity_ViewBinding implements Unbinder {
  private RichMsgActivity target;

  @UiThread
  public RichMsgActivity_ViewBinding(RichMsgActivity target) {
    // Using the decor view means the lookups span the whole window, including content added after
    // the activity's own setup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichMsgActivity_ViewBinding(RichMsgActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error message.
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'toolbarImage'", ImageView.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarText'", TextView.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", HtmlTextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichMsgActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind fails fast instead of nulling the
    // fields twice.
    this.target = null;

    target.toolbarImage = null;
    target.toolbarText = null;
    target.collapsingLayout = null;
    target.mDetailText = null;
    target.coordinatorLayout = null;
  }
}
