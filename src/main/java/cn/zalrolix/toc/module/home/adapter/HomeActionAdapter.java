/*
 * Shows a list of HomeAction items, each as a rounded picture with its headline, and reports a tap
 * on an item to the listener given at construction. The list, context, inflater and listener come
 * from RecyclerBaseAdapter. onCreateViewHolder inflates each row, and onBindViewHolder hands the
 * item to ActionViewHolder.setData and then wires the click.
 */
package cn.zalrolix.toc.module.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.home.bean.HomeAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class HomeActionAdapter extends RecyclerBaseAdapter<HomeActionAdapter.ActionViewHolder, HomeAction> {

    public HomeActionAdapter(Context context, List<HomeAction> list, JOnItemViewClickListener<HomeAction> iListener) {
        super(context, list, iListener);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, HomeAction homeAction, int position) {
        holder.setData(context, homeAction);
        // The listener is fixed for the adapter, so either every bound row gets a click handler or
        // none does. A tap reports the position and the item captured at this bind.
        if (iListener != null) {
            holder.mLayout.setOnClickListener(v -> {
                iListener.onItemViewClick(v, position, homeAction);
            });
        }
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionViewHolder(mInflater.inflate(R.layout.item_news_h, parent, false));
    }

    /**
     * Keeps the row's image, headline and clickable layout from its constructor, so binding does
     * not look them up again.
     */
    static class ActionViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mText;
        RelativeLayout mLayout;

        ActionViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mText = itemView.findViewById(R.id.text);
            mLayout = itemView.findViewById(R.id.layout);
        }

        /**
         * The headline text is set at once, while the picture arrives later through Glide's
         * asynchronous load into the target below.
         */
        public void setData(Context context, HomeAction action) {
            Glide.with(context)
                    .asBitmap()
                    .load(action.getMainPic())
                    .apply(ToCVariables.options)
                    .into(new BitmapImageViewTarget(mImage) {
                        // Overrides the default target so the loaded bitmap is wrapped in a
                        // RoundedBitmapDrawable with a 5-pixel corner radius instead of being
                        // shown square.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(5);
                            mImage.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            mText.setText(action.getFullHead());
        }
    }
}
