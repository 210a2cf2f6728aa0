package cn.zalrolix.toc.module.expenses;

import android.view.View;

/**
 * GroupFeeListActivity treats isTogether true as expanded and collapses the group on click.
 */
public interface JOnGroupViewListener {

    /**
     * 分组点击事件的通用响应
     *
     * @param v
     * @param isTogether
     * @param groupPosition
     * @param item
     */
    <T> void onGroupViewClick(View v, boolean isTogether, int groupPosition, T item);

    /**
     * 孩子条目的点击事件
     *
     * @param v
     * @param groupPosition
     * @param childPosition
     * @param item
     */
    <T> void onChildViewClick(View v, int groupPosition, int childPosition, T item);
}
