/*
 * Binds Action records to rows of a RecyclerView through RecyclerBaseAdapter, which keeps the
 * context, inflater, data and listener. Each row shows a rounded image loaded with Glide, an
 * HTML-rendered content preview, a title and a date. Taps and long presses are passed to the
 * listener with the row's position and bean.
 */
package cn.zalrolix.toc.module.action.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.action.bean.Action;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

public class ActionAdapter extends RecyclerBaseAdapter<ActionAdapter.ViewHolder, Action> {

    public ActionAdapter(Context mContext, List<Action> mDatas, JOnItemViewClickListener<Action> iListener) {
        super(mContext, mDatas, iListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final Action bean, final int position) {
        // Loads the main picture as a bitmap with the shared Glide options, then wraps it in a
        // drawable with 5-pixel corners before setting it on the image view.
        Glide.with(context).asBitmap().load(bean.getMainPic()).apply(ToCVariables.options).into(new BitmapImageViewTarget(holder.mImage) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                //设置4个圆角的半径大小
                roundedBitmapDrawable.setCornerRadius(5f);
                holder.mImage.setImageDrawable(roundedBitmapDrawable);
            }
        });
        // The mTvCount view shows the news content as HTML text.
        holder.mTvCount.setText(Html.fromHtml(bean.getNewsContent()));
        holder.mTvTitle.setText(bean.getFullHead());
        holder.mTvTime.setText(bean.getCreateDate());

        // With no listener, no click handlers are set; the position and bean are captured at bind
        // time.
        if (iListener != null) {
            holder.mLayout.setOnClickListener(view -> iListener.onItemViewClick(view, position, bean));
            holder.mLayout.setOnLongClickListener(view -> iListener.onItemViewLongTouch(view, position, bean));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the row layout without attaching it, leaving that to RecyclerView.
        return new ViewHolder(mInflater.inflate(R.layout.item_news_v, viewGroup, false));
    }

    /**
     * Holds the row's views, which ButterKnife fills through the generated binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.layout)
        LinearLayout mLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
