/*
 * Fills a ListView row for each JLine2 item from the item_line_2 layout, on top of the list and
 * keyword filtering kept by JSerializableAdapter. The base class's getView hands each filtered
 * item and its position here. The row view is inflated once, and its child views are cached in a
 * ViewHolder stored as the view's tag so later calls can reuse it. When a keyword is set, the
 * title and memo go through JTextViewUtil with the keyword highlighted in red.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class JLine2ItemAdapter<T extends JLine2> extends JSerializableAdapter<T> {

    public JLine2ItemAdapter(Context context, List<T> list, JOnItemViewClickListener<T> iListener) {
        super(context, list, iListener);
    }

    @Override
    protected View getConvertView(final T item, final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder attached as the tag; otherwise the holder set here earlier is read back from the
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_line_2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An icon resource id of 0 hides the icon with GONE so it takes no space; any other id is
        // shown as the icon's background.
        if (item.getIconResources() == 0) {
            holder.ivIcon.setVisibility(View.GONE);
        } else {
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivIcon.setBackgroundResource(item.getIconResources());
        }
        holder.tvState.setText(item.getStateText());
        holder.tvState.setTextColor(item.getStateTextColorResources());

        if (JStringUtil.isNull(keyword)) {
            holder.tvTitle.setText(item.getTitleText());
            holder.tvMemo.setText(item.getMemoText());
        } else {
            JTextViewUtil.setTextHighlightForKey(holder.tvTitle, item.getTitleText(), keyword, Color.RED);
            JTextViewUtil.setTextHighlightForKey(holder.tvMemo, item.getMemoText(), keyword, Color.RED);
        }

        // The click and long-click handlers capture this item and the position it was bound at;
        // the listener's long-click result decides whether that event is consumed.
        if (iListener != null) {
            holder.llListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iListener.onItemViewClick(v, position, item);
                }
            });

            holder.llListItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return iListener.onItemViewLongTouch(v, position, item);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        private LinearLayout llListItem;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvState;
        private TextView tvMemo;

        public ViewHolder(View view) {
            llListItem = (LinearLayout) view.findViewById(R.id.ll_list_item);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvMemo = (TextView) view.findViewById(R.id.tv_memo);
        }
    }
}
