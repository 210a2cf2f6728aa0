/*
 * Standalone RecyclerView adapter that binds JLine3 items to item_line3 rows and carries its own
 * copy of the filtering in RecyclerBaseAdapter. baseList is the full set and pList the rows shown,
 * and both are copies the adapter owns. setKeyWord filters baseList into a new list that replaces
 * only pList, while the one-argument updateListView replaces both lists. onBindViewHolder reads
 * the item at each position from pList and fills the icon, state, three labels, title and three
 * values, highlighting the title and values in red when a keyword is set.
 */
package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JLine3;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.StateBean;
import cn.zalrolix.lib.tools.JCharacterParser;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JTextViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RecyclerLin3Adapter<M extends JLine3> extends RecyclerView.Adapter<RecyclerLin3Adapter.ViewHolder> {
    protected String keyword;
    protected Context context;
    protected LayoutInflater mInflater;
    protected JOnItemViewClickListener<M> iListener;
    protected List<M> pList;
    protected List<M> baseList;

    public RecyclerLin3Adapter(Context context, List<M> baseList) {
        this(context, baseList, null);
    }

    /**
     * Both lists are copied from the argument, so filtering and updates never change the caller's
     * list.
     */
    public RecyclerLin3Adapter(Context context, List<M> baseList, JOnItemViewClickListener<M> iListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.iListener = iListener;
        pList = new ArrayList<>(baseList);
        this.baseList = new ArrayList<>(baseList);
    }

    /**
     * A keyword that JStringUtil.isNull accepts gives all of baseList when resetBase is true and
     * no rows when it is false. Otherwise, for keyword "ab cd", an item survives only when "ab"
     * and "cd" are each found in its getString text or in its getInitial result. A doubled space
     * yields an empty key, which every text contains. The keys come from the parameter as passed,
     * while the field used later for highlighting holds the uppercased copy.
     */
    public void setKeyWord(String keyword, boolean resetBase) {
        this.keyword = keyword;
        List<M> result = new ArrayList<>();
        if (JStringUtil.isNull(keyword)) {
            if (resetBase) {
                result = new ArrayList<>(baseList);
            }
        } else {
            this.keyword = this.keyword.toUpperCase();
            // an item is kept only if it matches every space-separated key
            for (M line3 : baseList) {
                String text = line3.getString();
                boolean containKey = true;
                for (String key : keyword.split(" ")) {
                    if (!(text.contains(key) || JCharacterParser.getInstance().getInitial(text).contains(key))) {
                        containKey = false;
                        break;
                    }
                }
                if (containKey) {
                    result.add(line3);
                }
            }
        }
        // false keeps baseList intact, so a later, wider keyword still searches the full set.
        updateListView(result, false);
    }

    public void updateListView(List<M> list) {
        updateListView(list, true);
    }

    /**
     * pList is cleared and refilled rather than replaced, so the same list instance is read by
     * getItemCount and onBindViewHolder.
     */
    public void updateListView(List<M> list, boolean resetBaseList) {
        if (resetBaseList) {
            baseList.clear();
            baseList.addAll(list);
        }
        pList.clear();
        pList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_line3, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final M t = pList.get(position);
        // Icon id 0 hides the icon button; any other id is shown as its background.
        if (t.getIconResources() == 0) {
            holder.ibtIcon.setVisibility(View.GONE);
        } else {
            holder.ibtIcon.setVisibility(View.VISIBLE);
            holder.ibtIcon.setBackgroundResource(t.getIconResources());
        }
        // Unlike R3Adapter, the state text and its color are applied as given, with no check for a
        // zero color and no state icon.
        StateBean stateBean = t.getStateBean();
        holder.tvState.setText(stateBean.getText());
        holder.tvState.setTextColor(stateBean.getTextColor());

        holder.tvTitle1.setText(t.getTitle1Text());
        holder.tvTitle2.setText(t.getTitle2Text());
        holder.tvTitle3.setText(t.getTitle3Text());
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

        // The handlers capture the item and position of this bind, and the long-click result from
        // onItemViewLongTouch decides whether that event is consumed.
        if (iListener != null) {
            holder.llListItem.setOnClickListener(v -> iListener.onItemViewClick(v, position, t));
            holder.llListItem.setOnLongClickListener(v -> iListener.onItemViewLongTouch(v, position, t));
        }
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
        }
    }
}
