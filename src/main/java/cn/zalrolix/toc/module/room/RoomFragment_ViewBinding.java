/*
 * Binds RoomFragment's annotated view fields to views in a source layout and clears them again.
 * The constructor looks up each field's id in source with Utils.findRequiredViewAsType, which
 * fails when a view is missing or has another type. unbind sets every bound field back to null.
 */
package cn.zalrolix.toc.module.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.lib.widget.scroll.HeadZoomScrollView;
import cn.zalrolix.toc.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RoomFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws instead of clearing the fields again.
     */
    private RoomFragment target;

    @UiThread
    public RoomFragment_ViewBinding(RoomFragment target, View source) {
        this.target = target;

        target.headZoomScroll = Utils.findRequiredViewAsType(source, R.id.head_zoom_scroll, "field 'headZoomScroll'", HeadZoomScrollView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        target.tvPStruct = Utils.findRequiredViewAsType(source, R.id.tv_p_struct, "field 'tvPStruct'", TextView.class);
        target.llPStruct = Utils.findRequiredViewAsType(source, R.id.ll_p_struct, "field 'llPStruct'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.layoutCriteria = Utils.findRequiredViewAsType(source, R.id.layout_criteria, "field 'layoutCriteria'", LinearLayout.class);
        target.xRecycler = Utils.findRequiredViewAsType(source, R.id.x_recycler, "field 'xRecycler'", XRecyclerView.class);
        target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is dropped before the fields are cleared, which makes repeated unbinding
        // detectable.
        RoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headZoomScroll = null;
        target.tvArea = null;
        target.llArea = null;
        target.tvPStruct = null;
        target.llPStruct = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.layoutCriteria = null;
        target.xRecycler = null;
        target.tvListEmpty = null;
    }
}
