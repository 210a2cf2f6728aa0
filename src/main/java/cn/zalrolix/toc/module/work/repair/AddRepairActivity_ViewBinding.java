/*
 * Connects AddRepairActivity's four view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package cn.zalrolix.toc.module.work.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.image.JCameraEditView;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class AddRepairActivity_ViewBinding implements Unbinder {
    private AddRepairActivity target;

    @UiThread
    public AddRepairActivity_ViewBinding(AddRepairActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRepairActivity_ViewBinding(AddRepairActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type.
        target.mJvHouse = Utils.findRequiredViewAsType(source, R.id.jv_house, "field 'mJvHouse'", MsgView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'mContent'", EditText.class);
        target.mJvImg = Utils.findRequiredViewAsType(source, R.id.jv_img, "field 'mJvImg'", JCameraEditView.class);
        target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRepairActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJvHouse = null;
        target.mContent = null;
        target.mJvImg = null;
        target.mBtnUp = null;
    }
}
