/*
 * Shows a vertical list of service groups. Each row has a header with the group's type text and a
 * nested grid of that group's ServerItems, four per row. The outer holder is bound with
 * ButterKnife. The inner grid gets a fresh ServerItemAdapter and GridLayoutManager on every bind.
 */
package cn.zalrolix.toc.module.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.work.bean.CityServer;

import java.util.List;

public class CityServerAdapter extends RecyclerBaseAdapter<CityServerAdapter.RecyclerHolder, CityServer> {

    public CityServerAdapter(Context context, List<CityServer> DataList) {
        super(context, DataList);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the RecyclerView can add the view
        // itself while the parent's layout params still apply.
        return new RecyclerHolder(mInflater.inflate(R.layout.item_recycler_view, parent, false));
    }



    @Override
    public void onBindViewHolder(RecyclerHolder holder, CityServer data, int position) {
        holder.tvGroupName.setText(data.getServerType());
        // Color 0 has alpha 0, so the title bar is made transparent.
        holder.llTitle.setBackgroundColor(0);
        // A new adapter and layout manager on each bind replace whatever a recycled holder showed
        // before, so no items from an earlier group stay visible.
        ServerItemAdapter adapter = new ServerItemAdapter(context, data.getServerList());
        // A span count of 4 lays items out in rows of four; for example 10 items become rows of 4,
        // 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapter);
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_name)
        TextView            tvGroupName;
        @BindView(R.id.btn_more)
        ImageView           btnMore;
        @BindView(R.id.ll_title)
        LinearLayout        llTitle;
        @BindView(R.id.recycler_view)
        RecyclerView        recyclerView;

        /**
         * Runs once per created holder, so these settings stay in place while the holder is
         * recycled across groups.
         */
        RecyclerHolder(View view) {
            super(view);
            // Must come before the lines below, which use tvGroupName and btnMore and would fail
            // while they are still unset.
            ButterKnife.bind(this, view);
            // Stretches the group name across the full title width; together with the hidden
            // btnMore, this gives every group a header with the title only.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvGroupName.setLayoutParams(layoutParam);
            btnMore.setVisibility(View.GONE);
        }
    }
}
