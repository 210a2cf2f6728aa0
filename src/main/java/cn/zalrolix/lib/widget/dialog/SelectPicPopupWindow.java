/*
 * Shows a titled list from the given adapter in a popup that fills the width, sizes to its
 * content, slides in with the bottom animation style and dims what lies behind it. Tapping an item
 * passes its position to the given DialogInterface listener and closes the popup. The exit view
 * and a tap above the menu area close it too.
 */
package cn.zalrolix.lib.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalrolix.lib.R;

public class SelectPicPopupWindow extends PopupWindow {

    private View vMenuList;

    public SelectPicPopupWindow(Context context, String title, ListAdapter adapter, final DialogInterface.OnClickListener mOnClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        vMenuList = inflater.inflate(R.layout.popup_list_window, null);
        //标题
        ((TextView) vMenuList.findViewById(R.id.tv_title)).setText(title);
        //退出按钮
        vMenuList.findViewById(R.id.tv_exit).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        ListView lvMenuList = (ListView) vMenuList.findViewById(R.id.lv_item);
        lvMenuList.setAdapter(adapter);
        lvMenuList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnClickListener != null) {
                    // There is no dialog here, so the listener's first argument is always null and
                    // only the position is meaningful.
                    mOnClickListener.onClick(null, position);
                }
                dismiss();
            }
        });
        //设置SelectPicPopupWindow的View
        this.setContentView(vMenuList);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x60000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        //触碰菜单以外的地方退出
        vMenuList.setOnTouchListener(new View.OnTouchListener() {
            // A release counts as outside when it lands above ll_menu's top, e.g. with the top at
            // 800 a release at y 300 dismisses, while any release at or below 800 keeps the popup
            // open.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = vMenuList.findViewById(R.id.ll_menu).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including the down event,
                // so the matching up event arrives here.
                return true;
            }
        });
    }

}
