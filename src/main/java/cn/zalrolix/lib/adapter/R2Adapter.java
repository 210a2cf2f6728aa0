/*
 * Binds JLine2 items to item_line_2 rows in a RecyclerView, with the full list, the filtered list,
 * the keyword and the listener kept by RecyclerBaseAdapter. onCreateViewHolder inflates a row and
 * caches its child views in a ViewHolder. The base onBindViewHolder looks up the item at each
 * position and calls the three-argument onBindViewHolder here to fill that row.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JLine2;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JTextViewUtil;

import java.util.List;

public class R2Adapter<M extends JLine2> extends RecyclerBaseAdapter<R2Adapter.ViewHolder, M> {

    public R2Adapter(Context context, List<M> baseList, JOnItemViewClickListener<M> iListener) {
        super(context, baseList, iListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final M t, final int position) {
        // Icon id 0 means there is no icon, so the view is set to GONE; any other id is set as the
        // icon's background.
        if (t.getIconResources() == 0) {
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setBackgroundResource(t.getIconResources());
        }
        holder.tvState.setText(t.getStateText());
        holder.tvState.setTextColor(t.getStateTextColorResources());

        // This keyword is the one RecyclerBaseAdapter.setKeyWord stored in upper case; when it is
        // set, the title and memo are drawn with it highlighted in red.
        if (JStringUtil.isNull(keyword)) {
            holder.tvTitle.setText(t.getTitleText());
            holder.tvMemo.setText(t.getMemoText());
        } else {
            JTextViewUtil.setTextHighlightForKey(holder.tvTitle, t.getTitleText(), keyword, Color.RED);
            JTextViewUtil.setTextHighlightForKey(holder.tvMemo, t.getMemoText(), keyword, Color.RED);
        }

        // The handlers capture the item and the position given to this bind, and the long-click
        // result comes from onItemViewLongTouch.
        if (iListener != null) {
            holder.llListItem.setOnClickListener(v -> iListener.onItemViewClick(v, position, t));
            holder.llListItem.setOnLongClickListener(v -> iListener.onItemViewLongTouch(v, position, t));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_line_2, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llListItem;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvState;
        private TextView tvMemo;

        public ViewHolder(View view) {
            super(view);
            llListItem = (LinearLayout) view.findViewById(R.id.ll_list_item);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
        }
    }
}
