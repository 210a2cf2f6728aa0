/*
 * Feeds an ExpandableListView from a list of GroupMonth objects, reading counts, items and views
 * straight from that list on each call. getGroupView shows a month's check state, name, ￥ price
 * and expand icon, and routes clicks on the row or its check box to the JOnGroupViewListener.
 * getChildView shows each fee's name and ￥ price. The check box handler flips the GroupMonth's
 * checked flag itself, so the shared list carries the selection.
 */
package cn.zalrolix.toc.module.expenses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.expenses.JOnGroupViewListener;
import cn.zalrolix.toc.module.expenses.bean.group.ChildFee;
import cn.zalrolix.toc.module.expenses.bean.group.GroupMonth;

import java.util.List;

/**
 * Two-level list: each GroupMonth is a group row and the ChildFee entries from its getItems() are
 * its child rows. The list is held by reference, so changes to it show after
 * notifyDataSetChanged().
 */
public class PayGroupAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<GroupMonth> pList;
    /**
     * May be null, and then group rows get no click handlers.
     */
    private JOnGroupViewListener iListener;
    private LayoutInflater mInflater;

    public PayGroupAdapter(Context context, List<GroupMonth> pList,
                           JOnGroupViewListener iListener) {
        this.iListener = iListener;
        this.context = context;
        this.pList = pList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return pList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads getItems() from the month on every call, so the count follows the current list
        // contents.
        return pList.get(groupPosition).getItems().size();
    }

    @Override
    public GroupMonth getGroup(int groupPosition) {
        return pList.get(groupPosition);
    }

    @Override
    public ChildFee getChild(int groupPosition, int childPosition) {
        return pList.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds() returns false, so an id names a slot and not
        // a particular month or fee. After the list changes, position 2 may hold a different
        // month.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_group, parent,
                    false);
        }
        // A new holder is built on every call, even for a recycled convertView, so the lookups by
        // id run each time instead of being cached.
        GroupViewHolder holder = new GroupViewHolder(convertView);

        final GroupMonth month = pList.get(groupPosition);
        holder.mCbGroup.setChecked(month.getChecked());
        holder.mTvName.setText(month.getMonth());
        // The price and 2 are passed to JStringUtil.getLengthString, and the result is shown after
        // the ￥ sign.
        holder.mTvPrice.setText(String.format("￥%s", JStringUtil.getLengthString(month.getPrice(), 2)));

        // The icon follows the expand state that ExpandableListView passes in for this call.
        if (isExpanded) {
            holder.mIvGroupIcon.setBackgroundResource(R.mipmap.drop_down_selected_icon);
        } else {
            holder.mIvGroupIcon.setBackgroundResource(R.mipmap.drop_down_unselected_icon);
        }

        // Listeners are set again on every bind so a recycled row reports its current position and
        // GroupMonth, not the one it showed before. isExpanded is the value at bind time.
        if (iListener != null) {
            holder.mLlGroup.setOnClickListener(v -> iListener.onGroupViewClick(
                    v, isExpanded, groupPosition, month));
            holder.mCbGroup.setOnClickListener(v ->{
                // The month's flag is flipped before the listener runs, so the callback sees the
                // new value. The CheckBox toggles its own display on click, and the next bind sets
                // it from the flag again.
                month.setChecked(!month.getChecked());
                iListener.onGroupViewClick(
                        v, isExpanded, groupPosition, month);
            } );
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_pay_child, parent,
                    false);
        }
        ChildViewHolder holder = new ChildViewHolder(convertView);

        final ChildFee fee = pList.get(groupPosition).getItems()
                .get(childPosition);

        holder.mTvChildName.setText(fee.getName());
        holder.mTvChildPrice.setText(String.format("￥%s", JStringUtil.getLengthString(fee.getPrice(), 2)));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report clicks on child rows.
        return true;
    }

    /**
     * The fields are filled by PayGroupAdapter$GroupViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    static class GroupViewHolder {
        @BindView(R.id.cb_group)
        CheckBox mCbGroup;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.iv_group_icon)
        ImageView mIvGroupIcon;
        @BindView(R.id.ll_group)
        LinearLayout mLlGroup;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {

        @BindView(R.id.tv_child_name)
        TextView mTvChildName;
        @BindView(R.id.tv_child_price)
        TextView mTvChildPrice;
        @BindView(R.id.ll_child)
        LinearLayout mLlChild;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
