/*
 * Compound-view base whose constructor inflates setLayout's layout into itself, then calls
 * initView; both run before subclass field initializers, so they must not rely on subclass fields.
 */
package cn.zalrolix.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 组合控件基类：把setLayout(attrs)给出的布局填充到自身，然后initView(attrs)
 */
public abstract class JWidget extends LinearLayout {
    protected Context context;

    public JWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, setLayout(attrs), this);
        initView(attrs);
    }

    /**
     * @return 要填充的布局ID
     */
    public abstract int setLayout(AttributeSet attrs);

    protected void initView(AttributeSet attrs) {

    }
}
