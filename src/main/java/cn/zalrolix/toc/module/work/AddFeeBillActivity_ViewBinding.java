/*
 * Binds the six view fields of the invoice screen by id and clears them on unbind, using the same
 * pattern as the other view bindings. If no root view is supplied, the window decor view is used.
 * Each lookup is required, so a missing view fails while the binding is built. A second unbind
 * throws.
 */
package cn.zalrolix.toc.module.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;

public class AddFeeBillActivity_ViewBinding implements Unbinder {
    private AddFeeBillActivity target;

    @UiThread
    public AddFeeBillActivity_ViewBinding(AddFeeBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFeeBillActivity_ViewBinding(AddFeeBillActivity target, View source) {
        this.target = target;

        // Four of the six rows are bound as MsgView; only the submit control is a plain Button.
        target.mJvHouse = Utils.findRequiredViewAsType(source, R.id.jv_house, "field 'mJvHouse'", MsgView.class);
        target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", Button.class);
        target.mMvTitle = Utils.findRequiredViewAsType(source, R.id.mv_title, "field 'mMvTitle'", MsgView.class);
        target.mMvPrice = Utils.findRequiredViewAsType(source, R.id.mv_price, "field 'mMvPrice'", MsgView.class);
        target.mMvMemo = Utils.findRequiredViewAsType(source, R.id.mv_memo, "field 'mMvMemo'", MsgView.class);
        target.mJvExpectDate = Utils.findRequiredViewAsType(source, R.id.jv_expectDate, "field 'mJvExpectDate'", MsgView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFeeBillActivity target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJvHouse = null;
        target.mBtnUp = null;
        target.mMvTitle = null;
        target.mMvPrice = null;
        target.mMvMemo = null;
        target.mJvExpectDate = null;
    }
}
