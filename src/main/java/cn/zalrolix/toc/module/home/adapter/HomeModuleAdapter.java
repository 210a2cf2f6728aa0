/*
 * Shows the home shortcut modules as icon-and-title cells and routes each tap to a screen. The
 * module's icon resource id serves both as the picture and as the key that picks the destination.
 * Finding rooms, living services and city services open directly. Every other module first passes
 * a login check, an identity check and a signed-room check, in that order, before its own action
 * runs.
 */
package cn.zalrolix.toc.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalrolix.lib.adapter.RecyclerBaseAdapter;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.hardware.LockActivity;
import cn.zalrolix.toc.module.home.bean.HomeModule;
import cn.zalrolix.toc.module.room.RoomTypeListActivity;
import cn.zalrolix.toc.module.user.UserInfoActivity;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import cn.zalrolix.toc.module.work.CityServerActivity;
import cn.zalrolix.toc.module.work.LiveServerActivity;
import cn.zalrolix.toc.module.work.clean.AddCleanBillActivity;
import cn.zalrolix.toc.module.work.link.AddBillActivity;
import cn.zalrolix.toc.module.work.repair.AddRepairActivity;

import java.util.List;

public class HomeModuleAdapter extends RecyclerBaseAdapter<HomeModuleAdapter.ModuleViewHolder, HomeModule> {

    public HomeModuleAdapter(Context context, List<HomeModule> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder holder, HomeModule homeModule, int position) {
        holder.setData(context, homeModule);
    }

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModuleViewHolder(mInflater.inflate(R.layout.item_group, parent, false));
    }

    static class ModuleViewHolder extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mText;
        LinearLayout mLayout;

        ModuleViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mText = itemView.findViewById(R.id.text);
            mLayout = itemView.findViewById(R.id.layout);
        }

        public void setData(Context context, HomeModule module) {
            // getIcon must return a drawable resource id, since the same value is compared against
            // mipmap ids when the cell is tapped.
            mImage.setImageDrawable(context.getResources().getDrawable(module.getIcon()));
            mText.setText(module.getTitle());
            mLayout.setOnClickListener(v -> {
                int icon = module.getIcon();
                if (icon == R.mipmap.ic_home_find_room) {
                    context.startActivity(new Intent(context, RoomTypeListActivity.class));
                } else if (icon == R.mipmap.ic_home_live) {
                    context.startActivity(new Intent(context, LiveServerActivity.class));
                } else if (icon == R.mipmap.ic_home_city) {
                    context.startActivity(new Intent(context, CityServerActivity.class));
                } else {
                    // A tourist sees a message. When the context is an Activity, the login screen
                    // is also opened and the current Activity is finished; otherwise only the
                    // message is shown.
                    if (ToCVariables.getTourist()) {
                        JDialogUtil.showMsg("尚未登录，请先登录");
                        if (!(context instanceof Activity)) return;
                        Activity activity = (Activity) context;
                        activity.startActivity(new Intent(context, UserLoginActivity.class));
                        activity.finish();
                        return;
                    }
                    // Without a verified ID card, a dialog is shown whose listener opens the user
                    // info screen, and the module action does not run.
                    if (!ToCVariables.getHasIDCard()) {
                        JDialogUtil.showAlertDialog(context, "提示", "尚未认证身份，请前往认证！", (dialog, which) -> context.startActivity(new Intent(context, UserInfoActivity.class)));
                        return;
                    }
                    // An empty list from ToCVariables.getMyRooms() means there is no contract, so
                    // the contract message is shown and nothing opens. The list is read for its
                    // size, so it must not be null here.
                    if (ToCVariables.getMyRooms().size() == 0) {
                        JDialogUtil.showMsg(context.getResources().getString(R.string.no_contract));
                        return;
                    }
                    // Repair, service bill, cleaning and lock open their screens, while payment
                    // and the last module only show a message. An icon that matches none of these
                    // does nothing.
                    if (icon == R.mipmap.ic_home_baoxiu) {
                        context.startActivity(new Intent(context, AddRepairActivity.class));
                    } else if (icon == R.mipmap.ic_home_kefu) {
                        context.startActivity(new Intent(context, AddBillActivity.class));
                    } else if (icon == R.mipmap.ic_home_baojie) {
                        context.startActivity(new Intent(context, AddCleanBillActivity.class));
                    } else if (icon == R.mipmap.ic_home_kaisuo) {
                        context.startActivity(new Intent(context, LockActivity.class));
                    } else if (icon == R.mipmap.ic_home_jiaofei) {
                        JDialogUtil.showMsg("暂无费用");
                    } else if (icon == R.mipmap.ic_home_weixiang) {
                        JDialogUtil.showMsg("功能尚未启动");
                    }
                }
            });
        }
    }
}
