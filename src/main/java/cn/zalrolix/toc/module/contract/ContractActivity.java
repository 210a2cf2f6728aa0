/*
 * Shows one contract's details and offers two booking actions for it. startActivity passes the
 * contract id in the "flag" extra. onCreate turns that id into a placeholder ContractDetail,
 * renders it once, wires the buttons and then requests the full detail. onSuccess swaps in the
 * parsed contract and renders again. The contract field is shared by the render, the click
 * handlers and the response handler, so each reads whichever contract was loaded last.
 */
package cn.zalrolix.toc.module.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.GlideUtils;
import cn.zalrolix.lib.utils.JIntentUtils;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.contract.bean.ContractDetail;
import cn.zalrolix.toc.module.room.BookRoomTypeActivity;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ContractActivity extends ToCRootActivity {

    /**
     * Request tag that onSuccess matches to recognise the reply to the detail query sent from
     * onCreate.
     */
    final int TAG_QUERY_CONTRACT_DETAIL = 1001;
    @BindView(R.id.mv_all_name)
    MsgView mMvAllName;
    @BindView(R.id.mv_begin_date)
    MsgView mMvBeginDate;
    @BindView(R.id.mv_end_date)
    MsgView mMvEndDate;
    @BindView(R.id.mv_link_phone)
    MsgView mMvLinkPhone;
    @BindView(R.id.mv_customer_name)
    MsgView mMvCustomerName;
    @BindView(R.id.mv_state_name)
    MsgView mMvStateName;
    @BindView(R.id.btn_make)
    Button mBtnMake;
    @BindView(R.id.btn_signing)
    Button mBtnSigning;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_price)
    TextView mPrice;

    /**
     * The id travels under the "flag" key, which onCreate insists on; without it the screen closes
     * at once.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra("flag", id);
        context.startActivity(intent);
    }

    private ContractDetail contract;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.contract_layout);
        ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        // finish does not end onCreate, so each early return is what stops a missing or rejected
        // id from reaching the views and the request.
        if (b != null && b.containsKey("flag")) {
            contract = new ContractDetail();
            contract.setId(b.getString("flag"));
        } else {
            finish();
            return;
        }

        if (JStringUtil.isNull(contract.getId())) {
            finish();
            return;
        }
        setTitle("我的合同");
        // This first render uses a placeholder that carries only the id; the other fields fill in
        // when the detail response arrives.
        updateUI();

        // The lambdas read contract when clicked, not now, so after onSuccess they pass the loaded
        // contract; the two buttons differ only in passing 5 or 6.
        mBtnMake.setOnClickListener(view -> BookRoomTypeActivity.startActivity(ContractActivity.this, contract.getPStructId(), contract.getPStructName(),
                5, mMvAllName.getmContent(), contract.getMainPic(), contract.getRentMoney(), contract.getEndDate()
        ));
        mBtnSigning.setOnClickListener(view -> BookRoomTypeActivity.startActivity(ContractActivity.this, contract.getPStructId(), contract.getPStructName(),
                6, mMvAllName.getmContent(), contract.getMainPic(), contract.getRentMoney(), contract.getEndDate()
        ));

        // The detail request is sent last, after views and listeners exist, so its response can be
        // rendered straight away.
        doHttpWork(TAG_QUERY_CONTRACT_DETAIL, HttpUtil.GetContractDetail(contract.getId()), "", false);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Copies every shown contract field into the views; it runs once for the placeholder and again
     * for each detail response.
     */
    private void updateUI() {
        mTvTitle.setText(contract.getCode());
        mName.setText(contract.getPStructName());
        mPrice.setText(contract.getRentMoney());

        GlideUtils.loadRoundCircleImage(this, contract.getMainPic(),
                R.mipmap.ic_room_default, mImage, 15);

        mMvAllName.setmContent(contract.getPStructName());
        mMvBeginDate.setmContent(contract.getBeginDate());
        mMvEndDate.setmContent(contract.getEndDate());
        mMvCustomerName.setmContent(contract.getCustomerName());
        mMvLinkPhone.setmContent(contract.getPhone());
        // The phone row dials only when a phone is present; setting a null listener otherwise
        // clears a dialer left by an earlier render.
        if (!contract.getPhone().isEmpty()) {
            mMvLinkPhone.setiListener(v -> JIntentUtils.openTel(ContractActivity.this, contract.getPhone()));
        } else {
            mMvLinkPhone.setiListener(null);
        }

        mMvStateName.setmContent(contract.getStateBean().getText());
        mMvStateName.getVContent().setTextColor(contract.getStateBean().getTextColor());

        // Both buttons show only for state 3; any other state uses GONE so they also stop taking
        // up layout space.
        if (contract.getState() != 3) {
            mBtnMake.setVisibility(View.GONE);
            mBtnSigning.setVisibility(View.GONE);
        } else {
            mBtnMake.setVisibility(View.VISIBLE);
            mBtnSigning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSuccess(int tag, JSONObject obj) {
        if (tag == TAG_QUERY_CONTRACT_DETAIL) {
            // The placeholder is replaced by the object parsed from the "Data" string, so the id
            // used afterwards comes from the response.
            contract = JSON.parseObject(obj.getString("Data"), ContractDetail.class);
            updateUI();
        }
    }
}
