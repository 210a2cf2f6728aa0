/*
 * Renders one group's services as tiles of an icon above a name. The icon is loaded from bundled
 * assets by the item's name. A tap opens the item's URL in BrowserActivity only when
 * JStringUtil.isURL accepts it. Holders look up their views directly with findViewById.
 */
package cn.zalrolix.toc.module.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.bean.ServerItem;
import cn.zalrolix.toc.view.BrowserActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServerItemAdapter extends RecyclerBaseAdapter<ServerItemAdapter.RecyclerHolder, ServerItem> {

    public ServerItemAdapter(Context context, List<ServerItem> DataList) {
        super(context, DataList);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerHolder(mInflater.inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, ServerItem data, int position) {
        // The asset path is built from the name, so an item named "Bus" loads
        // ".../cityserver/Bus.png". A missing file shows the launcher icon through error(), which
        // is also the placeholder shown while loading.
        Glide.with(context)
                .load("file:///android_asset/system/img/cityserver/"+ data.getName()+".png")
                .apply(new RequestOptions().centerCrop()
                        .priority(Priority.HIGH)
                        .error(R.mipmap.ic_launcher)
                        .placeholder(R.mipmap.ic_launcher))
                .into(holder.mImage);
        holder.mTvServer.setText(data.getName());
        // Only an item whose URL passes the check gets a tap action.
        if(JStringUtil.isURL(data.getUrl())){
            // The lambda captures this item's name and url, and it is set again on every bind, so
            // a tap always opens the item currently shown.
            holder.mLayout.setOnClickListener(view-> BrowserActivity.startWebActivity(context, data.getName(), data.getUrl()));
        } else {
            // A recycled holder may still carry the listener of a previous item
            holder.mLayout.setOnClickListener(null);
        }
    }


    static class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView       mImage;
        TextView        mTvServer;
        LinearLayout    mLayout;

        /**
         * findViewById returns null for a missing id, so a layout without these ids would fail
         * later in onBindViewHolder rather than here.
         */
        RecyclerHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.image);
            mTvServer = view.findViewById(R.id.tv_server);
            mLayout = view.findViewById(R.id.layout);
        }
    }
}
