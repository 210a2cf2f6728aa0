/*
 * Renders EnergyBean records as list rows, each showing a date and a signed amount. Rows with
 * category 1 show the amount after a minus sign in the tag colour. Every other category shows it
 * after a plus sign in the primary colour.
 */
package cn.zalrolix.toc.module.hardware.energy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.hardware.energy.bean.EnergyBean;

import java.util.List;

public class EnergyAdapter extends RecyclerBaseAdapter<EnergyAdapter.ViewHolder, EnergyBean> {

    public EnergyAdapter(Context context, List<EnergyBean> data) {
        super(context, data);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because the recycler view attaches the row
        // itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_energy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, EnergyBean data, int pos) {
        holder.mTvTitle.setText(data.getDate());

        // Category 1 puts "- " before the amount; any other value, 0 included, puts "+ ".
        if (data.getCategory() == 1) {
            holder.mTvCount.setText(String.format("- %s", data.getMoney()));
            holder.mTvCount.setTextColor(JAndroidUtil.getRColor(R.color.text_tag));
        } else {
            holder.mTvCount.setText(String.format("+ %s", data.getMoney()));
            holder.mTvCount.setTextColor(JAndroidUtil.getRColor(R.color.colorPrimary));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder, so each bind only sets text and colour.
         */
        TextView mTvTitle, mTvTime, mTvCount;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }

    }
}
