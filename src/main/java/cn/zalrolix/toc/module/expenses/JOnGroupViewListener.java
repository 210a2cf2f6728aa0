package cn.zalrolix.toc.module.expenses;

import android.view.View;

/**
 * GroupFeeListActivity collapses an expanded group on click and expands a collapsed one.
 */
public interface JOnGroupViewListener {

    /**
     * 分组点击事件的通用响应
     *
     * @param v
     * @param isExpanded
     * @param groupPosition
     * @param item
     */
    <T> void onGroupViewClick(View v, boolean isExpanded, int groupPosition, T item);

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
