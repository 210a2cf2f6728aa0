/*
 * Shows rooms as rows with a rounded photo, a name line, an address and a starting price, and
 * opens the room's detail screen when a row is tapped. Binding is delegated to
 * RoomViewHolder.setData for each HomeRoom.
 */
package cn.zalrolix.toc.module.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.utils.GlideUtils;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.home.bean.HomeRoom;
import cn.zalrolix.toc.module.room.RoomActivity;

import java.util.List;

public class HomeRoomAdapter extends RecyclerBaseAdapter<HomeRoomAdapter.RoomViewHolder, HomeRoom> {

    public HomeRoomAdapter(Context context, List<HomeRoom> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RoomViewHolder holder, HomeRoom homeRoom, int position) {
        holder.setData(context, homeRoom);
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomViewHolder(mInflater.inflate(R.layout.item_room, parent, false));
    }

    static class RoomViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mTvName, mTvAll, mTvResidue, mTvAddress, mTvPrice;
        LinearLayout mLayout;

        RoomViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAll = itemView.findViewById(R.id.tv_all);
            mTvResidue = itemView.findViewById(R.id.tv_residue);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mLayout = itemView.findViewById(R.id.layout);
        }

        void setData(Context context, HomeRoom room) {
            // Loads the main picture with a corner radius of 15, falling back to the default room
            // image.
            GlideUtils.loadRoundCircleImage(context, room.getMainPic(), R.mipmap.ic_room_default, mImage, 15);
            // Property name, room name and area are joined with single spaces. The address parts
            // below are concatenated with no separator, so region, township and street address run
            // together.
            mTvName.setText(String.format("%s %s %s", room.getPropertyName(), room.getName(), room.getAera()));
            mTvAddress.setText(String.format("%s%s%s", room.getRegionName(), room.getTownshipName(), room.getPropertyAddress()));
            // The minimum price is inserted as-is after the yuan sign, followed by the fixed
            // per-month suffix.
            mTvPrice.setText(String.format("￥%s/月起", room.getMinPrice()));
            // The tap hands RoomActivity.startActivity just the context and this room's id.
            mLayout.setOnClickListener(v -> {
                RoomActivity.startActivity(context, room.getId());
            });
        }
    }
}
