/*
 * Fills RecyclerView rows from SearchRoom items. Rows are inflated from item_bake_room and wrapped
 * in a ViewHolder that binds its views and sets the three fixed captions once. onBindViewHolder
 * then loads the item's main picture with Glide as a rounded bitmap and writes the name line,
 * price, time, contact and description. The list data, inflater, context and click listener are
 * handed to RecyclerBaseAdapter.
 */
package cn.zalrolix.toc.module.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.mine.bean.SearchRoom;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class MyBakeRoomAdapter extends RecyclerBaseAdapter<MyBakeRoomAdapter.ViewHolder, SearchRoom> {
    public MyBakeRoomAdapter(Context context, List<SearchRoom> data, JOnItemViewClickListener<SearchRoom> itemClickListener) {
        super(context, data, itemClickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row the parent's layout params.
        return new ViewHolder(mInflater.inflate(R.layout.item_bake_room, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, SearchRoom searchRoom, int position) {
        // getMainPic never hands Glide an empty value because it substitutes a bundled asset path.
        // A failed load shows ic_room_default, and the bitmap is center-cropped and loaded at high
        // priority.
        Glide.with(context)
                .asBitmap()
                .load(searchRoom.getMainPic())
                .apply(new RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .error(R.mipmap.ic_room_default)
                )
                .into(new BitmapImageViewTarget(holder.image) {
                    /**
                     * 重写该函数，设置View圆角图片
                     **/
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource wraps the bitmap in a drawable with a corner
                        // radius of 15 before it is shown, instead of setting the plain bitmap.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(15);
                        holder.image.setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Joins property, room type and area with spaces and appends the unit sign. Because the
        // getters substitute defaults, an item with all three empty shows "门店 户型 NA" followed by
        // that sign.
        holder.tvName.setText(String.format("%s %s %s\u33a1",searchRoom.getBName(),searchRoom.getName(),searchRoom.getArea()));
        // The price goes in as the raw string from getPrice, which has no default.
        holder.tvPrice.setText(String.format("￥%s/月起",searchRoom.getPrice()));

        // getExpectTime has already turned each "T" into a space, so a date-T-time value is shown
        // as date and time.
        holder.tvValue1.setText(searchRoom.getExpectTime());
        holder.tvValue2.setText(searchRoom.getContactName());
        holder.tvValue3.setText(searchRoom.getDescription());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R.id.tv_value_1)
        TextView tvValue1;
        @BindView(R.id.tv_title_2)
        TextView tvTitle2;
        @BindView(R.id.tv_value_2)
        TextView tvValue2;
        @BindView(R.id.tv_title_3)
        TextView tvTitle3;
        @BindView(R.id.tv_value_3)
        TextView tvValue3;
        @BindView(R.id.ll_list_item)
        LinearLayout llListItem;

        ViewHolder(View view) {
            super(view);
            // Binding has to run before the caption calls below, or tvTitle1 to tvTitle3 would
            // still be null.
            ButterKnife.bind(this, view);

            // The captions are the same for every item, so they are set once when the holder is
            // created rather than on each bind.
            tvTitle1.setText("预约时间");
            tvTitle2.setText("预约人");
            tvTitle3.setText("备注");
        }
    }
}
