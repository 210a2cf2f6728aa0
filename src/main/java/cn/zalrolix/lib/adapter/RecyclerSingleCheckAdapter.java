package cn.zalrolix.lib.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalrolix.lib.R;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.callback.JSingleCheck;

import java.util.List;

/**
 * 下拉列表adapter
 */
public class RecyclerSingleCheckAdapter<T extends JSingleCheck> extends
        RecyclerBaseAdapter<RecyclerSingleCheckAdapter.SingleChoiceViewHolder, T> {

    /**
     * The list is shared with the base class as pList; clicks below rewrite the check flags on
     * these same items.
     */
    public RecyclerSingleCheckAdapter(Context context, List<T> sList, JOnItemViewClickListener<T> iListener) {
        super(context, sList, iListener);
    }

    @NonNull
    @Override
    public SingleChoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows come from item_list_drop_down, which must contain the views R.id.text and
        // R.id.image that the holder looks up.
        return new SingleChoiceViewHolder(mInflater.inflate(R.layout.item_list_drop_down, parent, false));
    }

    @Override
    public void onBindViewHolder(SingleChoiceViewHolder holder, final T data, final int position) {
        holder.mText.setText(data.getString());
        if (data.getCheck()) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
            holder.mImage.setVisibility(View.VISIBLE);
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            holder.mImage.setVisibility(View.GONE);
        }
        // Only the text view is clickable. Tapping the row that is already checked does nothing
        // and fires no callback. Otherwise exactly one item of the full list ends up checked, so
        // one hidden by a keyword is unchecked too, every row is rebound, and then the listener
        // gets the bind-time position.
        holder.mText.setOnClickListener(v -> {
            if (data.getCheck()) {
                return;
            }
            for (int i = 0; i < baseList.size(); i++) {
                baseList.get(i).setCheck(baseList.get(i) == data);
            }
            notifyDataSetChanged();
            if (null != iListener) {
                iListener.onItemViewClick(v, position, data);
            }
        });
    }

    static class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
        public SingleChoiceViewHolder(View view) {
            super(view);
            // Lookups run once per holder, so binding does no findViewById.
            mText = (TextView) view.findViewById(R.id.text);
            mImage = (ImageView) view.findViewById(R.id.image);
        }

        TextView mText;
        ImageView mImage;
    }
}
