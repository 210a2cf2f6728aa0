/*
 * Shows RoomType.ProductListBean items as rows of an icon glyph beside a label, with both colored
 * by whether the room has the item. onCreateViewHolder inflates item_room_complete through the
 * base adapter's mInflater. The ViewHolder looks up its views once and gives the icon view the
 * icon typeface from ToCApplication. onBindViewHolder receives the holder together with the item
 * and only changes text and color, so reused holders keep their typeface.
 */
package cn.zalrolix.toc.module.room.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.ToCApplication;
import cn.zalrolix.toc.module.room.bean.RoomType;

import java.util.List;

/**
 * 房型的十二项综合配置
 *
 * @see RecyclerBaseAdapter
 * @see RecyclerView.ViewHolder
 * @see RoomType.ProductListBean
 */
public class CompleteAdapter extends RecyclerBaseAdapter<CompleteAdapter.ViewHolder, RoomType.ProductListBean> {
    /**
     * 构造适配器
     *
     * @param context Context
     * @param list    RoomTypeCompleteBean 集合
     */
    public CompleteAdapter(Context context, List<RoomType.ProductListBean> list) {
        super(context, list);
    }

    /**
     * 绑定Holder
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, RoomType.ProductListBean o, int position) {
        holder.mText.setText(o.getName());
        holder.mTvIconFont.setText(o.getIconFont());
        // getHas() true picks colorPrimary and false picks text_tag. One color is applied to both
        // views, so label and icon always match for an item.
        int color = JAndroidUtil.getRColor(o.getHas() ? R.color.colorPrimary : R.color.text_tag);
        holder.mText.setTextColor(color);
        holder.mTvIconFont.setTextColor(color);
    }

    /**
     * 创建Holder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. Passing parent
        // still lets the row's root layout parameters apply.
        return new ViewHolder(mInflater.inflate(R.layout.item_room_complete, parent, false));
    }

    /**
     * RecyclerView ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvIconFont;
        TextView mText;
        LinearLayout mLayout;

        ViewHolder(View itemView) {
            super(itemView);
            mTvIconFont = itemView.findViewById(R.id.tv_icon_font);
            // The typeface is set here once per holder rather than on each bind, since binding
            // never touches it.
            mTvIconFont.setTypeface(ToCApplication.getIconFont());
            mText = itemView.findViewById(R.id.text);
            mLayout = itemView.findViewById(R.id.layout);
        }
    }
}
