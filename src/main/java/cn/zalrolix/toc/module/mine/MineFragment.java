/*
 * Builds the profile tab. The first onCreateView inflates and binds the layout, loads header
 * images with Glide, and fills the name and ID-card badge from ToCVariables. It then keeps that
 * view for reuse. onClick lets the customer-service row dial at once and sends a guest to login. A
 * signed-in user either opens the matching screen directly or, for contract, bill, service and
 * device entries, first needs a verified ID card and at least one room in ToCVariables.getMyRooms.
 */
package cn.zalrolix.toc.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.contract.ContractListActivity;
import cn.zalrolix.toc.module.expenses.GroupFeeListActivity;
import cn.zalrolix.toc.module.hardware.LockActivity;
import cn.zalrolix.toc.module.hardware.energy.EnergyListActivity;
import cn.zalrolix.toc.module.system.SettingActivity;
import cn.zalrolix.toc.module.user.UserInfoActivity;
import cn.zalrolix.toc.module.user.UserLoginActivity;
import cn.zalrolix.toc.module.work.AddFeeBillActivity;
import cn.zalrolix.toc.module.work.clean.MyCleanListActivity;
import cn.zalrolix.toc.module.work.link.MyLinkListActivity;
import cn.zalrolix.toc.module.work.repair.MyRepairListActivity;
import cn.zalrolix.toc.view.ToCBaseFragment;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MineFragment extends ToCBaseFragment {

    /**
     * Kept as a public no-argument constructor, which Android needs to re-create a fragment.
     */
    public MineFragment() {
    }

    /**
     * These fields are injected by ButterKnife.bind in onCreateView and stay null before the first
     * inflate.
     */
    @BindView(R.id.iv_head_background)
    ImageView mIvHeadBackground;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_id_card)
    ImageView mIvIDCard;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.iv_message)
    ImageView mIvMessage;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_bill)
    LinearLayout mLlBill;
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;
    @BindView(R.id.ll_contract)
    LinearLayout mLlContract;
    @BindView(R.id.ll_repair)
    LinearLayout mLlRepair;
    @BindView(R.id.ll_cleanup)
    LinearLayout mLlCleanup;
    @BindView(R.id.ll_lock)
    LinearLayout mLlLock;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_reservation)
    LinearLayout mLlReservation;
    @BindView(R.id.ll_node_bill)
    LinearLayout mLlNodeBill;
    @BindView(R.id.ll_energy)
    LinearLayout mLlEnergy;
    @BindView(R.id.ll_fee_bill)
    LinearLayout mLlFeeBill;

    /**
     * Caches the inflated layout so repeated onCreateView calls return the same view without
     * binding or loading again.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Header content is filled only here, on first inflate, so a later change to login or
        // ID-card state in ToCVariables is not shown by a reused view.
        if (view == null) {
            view = inflater.inflate(R.layout.index_my_page, container, false);
            ButterKnife.bind(this, view);

            // The background is a fixed image from the app's assets, the same for every user.
            Glide.with(this).load("file:///android_asset/system/img/ic_head_default.png").into
                    (mIvHeadBackground);

            // The user's head icon is cropped to a circle; if it fails to load, the icon_person
            // mipmap is shown instead.
            Glide.with(this)
                    .load(ToCVariables.getHeadIcon())
                    .apply(new RequestOptions().error(R.mipmap.icon_person).circleCrop())
                    .into(mIvHead);

            // A guest gets a sign-in prompt and the ID-card badge is removed from the layout with
            // GONE; a member gets their name and a badge picked by getHasIDCard.
            if (ToCVariables.getTourist()) {
                mTvPerson.setText("请登录/注册");
                mIvIDCard.setVisibility(View.GONE);
            } else {
                mTvPerson.setText(ToCVariables.getName());
                mIvIDCard.setVisibility(View.VISIBLE);
                if (ToCVariables.getHasIDCard()) {
                    mIvIDCard.setBackgroundResource(R.mipmap.ic_idcard_yes);
                } else {
                    mIvIDCard.setBackgroundResource(R.mipmap.ic_idcard_no);
                }
            }
        }
        return view;
    }

    /**
     * An id added to this list without a matching case still passes the guest check below. A guest
     * tapping it is sent to login, and a signed-in user tapping it gets no action.
     */
    @Override
    @OnClick({R.id.ll_fee_bill, R.id.ll_custom, R.id.iv_id_card, R.id.iv_head, R.id.tv_person, R.id
            .iv_message, R.id.iv_setting, R.id.ll_collect, R.id.ll_time, R.id.ll_reservation, R.id
            .ll_contract, R.id.ll_bill, R.id.ll_lock, R.id
            .ll_repair, R.id.ll_cleanup, R.id.ll_node_bill, R.id.ll_energy})
    public void onClick(View v) {
        switch (v.getId()) {
            // Calling customer service is the one entry open to guests, so it is handled before
            // the login check.
            case R.id.ll_custom:
                ToCVariables.openTel(getResources().getString(R.string.customer_tel));
                break;
            default:
                // Every other listed id, whatever its destination, is gated on login here.
                if (ToCVariables.getTourist()) {
                    showToast("尚未登录，请先登录");
                    startActivity(new Intent(getContext(), UserLoginActivity.class));
                    // Finishing the host activity after starting login removes it from the back
                    // stack, so the login screen takes its place.
                    baseActivity.finish();
                }
                // 已登录
                else {
                    // Head, message, settings, collect, time and reservation entries open their
                    // screens directly, with no identity or room check.
                    switch (v.getId()) {

                        case R.id.iv_head: // 头像
                            startActivity(new Intent(getContext(), UserInfoActivity.class));
                            break;
                        case R.id.iv_message: // 消息中心
                            startActivity(new Intent(getContext(), MessageListActivity.class));
                            break;
                        case R.id.iv_setting: // 设置
                            startActivity(new Intent(getContext(), SettingActivity.class));
                            break;
                        case R.id.ll_collect: // 已收藏
                            RoomTypeListActivity.startActivity(getContext(), 0);
                            break;
                        case R.id.ll_time: // 我的预约
                            startActivity(new Intent(getContext(), MySearchRoomListActivity.class));
                            break;
                        case R.id.ll_reservation: // 已预定海外房源

                            startActivity(new Intent(getContext(), MyIntentionListActivity.class));

                            break;
                        // These entries need a verified identity and at least one room. The
                        // identity check runs first, and each failed check ends with a message.
                        case R.id.iv_id_card:
                        case R.id.tv_person:
                        case R.id.ll_contract:
                        case R.id.ll_bill:
                        case R.id.ll_node_bill:
                        case R.id.ll_repair:
                        case R.id.ll_cleanup:
                        case R.id.ll_fee_bill:
                        case R.id.ll_lock:
                        case R.id.ll_energy:


                            if (ToCVariables.getHasIDCard() == false) {
                                // The dialog's callback opens UserInfoActivity, so tapping
                                // iv_id_card or tv_person without identity still reaches the user
                                // info screen through this path.
                                JDialogUtil.showAlertDialog(getContext(), "提示", "尚未认证身份，请前往认证！", (dialogInterface, i) -> {
                                    startActivity(new Intent(getContext(), UserInfoActivity.class));
                                });
                                // This break leaves the inner switch, so the room check below is
                                // skipped when identity is missing.
                                break;
                            }

                            // With identity present but no rooms, the user gets the no_contract
                            // message and nothing opens.
                            if (ToCVariables.getMyRooms().size() == 0) {
                                showToast(getResources().getString(R.string.no_contract));
                            } else {

                                // iv_id_card and tv_person have no case here. After passing both
                                // checks, they open nothing.
                                switch (v.getId()) {

                                    case R.id.ll_contract: // 我的租约
                                        startActivity(new Intent(getContext(), ContractListActivity.class));
                                        break;

                                    case R.id.ll_energy:
                                        startActivity(new Intent(getContext(), EnergyListActivity.class));
                                        break;
                                    case R.id.ll_bill: // 我的账单
                                        startActivity(new Intent(getContext(), GroupFeeListActivity.class));
                                        break;

                                    case R.id.ll_node_bill: // 海外订单
                                        startActivity(new Intent(getContext(), MyLinkListActivity
                                                .class));
                                        break;
                                    case R.id.ll_repair: // 我的报修
                                        startActivity(new Intent(getContext(), MyRepairListActivity.class));
                                        break;
                                    case R.id.ll_cleanup: // 我的保洁
                                        startActivity(new Intent(getContext(), MyCleanListActivity.class));
                                        break;
                                    case R.id.ll_lock: // 智能开锁

                                        startActivity(new Intent(getContext(), LockActivity.class));
                                        break;
                                    case R.id.ll_fee_bill: // 开具发票

                                        startActivity(new Intent(getContext(), AddFeeBillActivity.class));
                                        break;
                                }
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onSuccess(int tag, JSONObject object) {

    }
}
