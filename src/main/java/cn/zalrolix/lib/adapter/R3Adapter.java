/*
 * Binds JLine3 items to item_line3 rows in a RecyclerView and relies on RecyclerBaseAdapter for
 * the lists, the keyword and the listener. Each row shows a title, three label and value pairs, an
 * icon button and a state. The state comes from the item's StateBean, which supplies text, a text
 * color and an optional state icon. When a keyword is set, the title and the three values are
 * highlighted in red, while the three labels are always plain text.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JTextViewUtil;

import java.util.List;

public class R3Adapter<M extends JLine3> extends RecyclerBaseAdapter<R3Adapter.ViewHolder, M> {

    public R3Adapter(Context context, List<M> baseList, JOnItemViewClickListener<M> iListener) {
        super(context, baseList, iListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final M t, final int position) {
        // A resource id of 0 hides the icon button; any other id becomes its background.
        if (t.getIconResources() == 0) {
            holder.ibtIcon.setVisibility(View.GONE);
        } else {
            holder.ibtIcon.setVisibility(View.VISIBLE);
            holder.ibtIcon.setBackgroundResource(t.getIconResources());
        }

        StateBean stateBean = t.getStateBean();
        // A state text color of 0 is taken to mean there is no state text, so the label is emptied
        // and its color is left as it was. Otherwise both the text and the color come from the
        // StateBean.
        if (stateBean.getTextColor() == 0) {
            holder.tvState.setText("");
        } else {
            holder.tvState.setText(stateBean.getText());
            holder.tvState.setTextColor(stateBean.getTextColor());
        }
        holder.tvTitle1.setText(t.getTitle1Text());
        holder.tvTitle2.setText(t.getTitle2Text());
        holder.tvTitle3.setText(t.getTitle3Text());

        // The state icon follows the same rule: id 0 hides it, and any other id is set as its
        // background before the view is shown.
        if (stateBean.getIcon() == 0) {
            holder.ivState.setVisibility(View.GONE);
        } else {
            holder.ivState.setBackgroundResource(stateBean.getIcon());
            holder.ivState.setVisibility(View.VISIBLE);
        }

        // This keyword is the copy RecyclerBaseAdapter.setKeyWord stored in upper case; an empty
        // one shows the title and all three values as plain text.
        if (JStringUtil.isNull(keyword)) {
            holder.tvTitle.setText(t.getTitleText());
            holder.tvValue1.setText(t.getValue1Text());
            holder.tvValue2.setText(t.getValue2Text());
            holder.tvValue3.setText(t.getValue3Text());
        } else {
            JTextViewUtil.setTextHighlightForKey(holder.tvTitle, t.getTitleText(), keyword, Color.RED);
            JTextViewUtil.setTextHighlightForKey(holder.tvValue1, t.getValue1Text(), keyword, Color.RED);
            JTextViewUtil.setTextHighlightForKey(holder.tvValue2, t.getValue2Text(), keyword, Color.RED);
            JTextViewUtil.setTextHighlightForKey(holder.tvValue3, t.getValue3Text(), keyword, Color.RED);
        }

        // Click and long-click pass the listener the item and the position captured at this bind;
        // the long-click return value comes from onItemViewLongTouch.
        if (iListener != null) {
            holder.llListItem.setOnClickListener(v -> iListener.onItemViewClick(v, position, t));
            holder.llListItem.setOnLongClickListener(v -> iListener.onItemViewLongTouch(v, position, t));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent, because RecyclerView adds them
        // itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_line3, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llListItem;
        private ImageButton ibtIcon;
        private TextView tvTitle;
        private TextView tvState;
        private TextView tvTitle1;
        private TextView tvValue1;
        private TextView tvTitle2;
        private TextView tvValue2;
        private TextView tvTitle3;
        private TextView tvValue3;
        // 状态
        private ImageView ivState;

        public ViewHolder(View view) {
            super(view);
            llListItem = (LinearLayout) view.findViewById(R.id.ll_list_item);
            ibtIcon = (ImageButton) view.findViewById(R.id.ibt_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvState = (TextView) view.findViewById(R.id.tv_state);

            tvTitle1 = (TextView) view.findViewById(R.id.tv_title_1);
            tvValue1 = (TextView) view.findViewById(R.id.tv_value_1);
            tvTitle2 = (TextView) view.findViewById(R.id.tv_title_2);
            tvValue2 = (TextView) view.findViewById(R.id.tv_value_2);
            tvTitle3 = (TextView) view.findViewById(R.id.tv_title_3);
            tvValue3 = (TextView) view.findViewById(R.id.tv_value_3);

            ivState = (ImageView) view.findViewById(R.id.iv_state);
        }
    }
}
