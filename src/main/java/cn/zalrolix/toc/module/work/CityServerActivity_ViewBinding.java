/*
 * Binds and unbinds two views of the city-server screen. The one-argument constructor looks the
 * views up under the activity's whole decor view. unbind clears them and may only run once.
 */
package cn.zalrolix.toc.module.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zalrolix.toc.R;

/**
 * CityServerActivity绑定
 */
public class CityServerActivity_ViewBinding implements Unbinder {
    private CityServerActivity target;

    @UiThread
    public CityServerActivity_ViewBinding(CityServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityServerActivity_ViewBinding(CityServerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in its message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvHeadBackground = Utils.findRequiredViewAsType(source, R.id.iv_head_background, "field 'mIvHeadBackground'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityServerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind call hit the exception above.
        this.target = null;

        target.mRecyclerView = null;
        target.mIvHeadBackground = null;
    }
}
