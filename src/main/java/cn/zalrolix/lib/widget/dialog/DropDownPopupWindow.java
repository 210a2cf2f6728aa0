/*
 * Puts a given view in a popup that fills its parent's width and height, takes focus, slides in
 * with the top animation style and lays a translucent black background behind the content.
 */
package cn.zalrolix.lib.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.zalrolix.lib.R;

public class DropDownPopupWindow extends PopupWindow {

    public DropDownPopupWindow(Context context, View view) {
        super(context);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);

        setFocusable(true);

        setAnimationStyle(R.style.AnimTop);

        ColorDrawable cd = new ColorDrawable(0x41000000);
        setBackgroundDrawable(cd);
    }
}
