/*
 * Screen where the user asks for an invoice for one of their rooms, entering an amount, title,
 * memo and an optional expected date. onCreate preselects the first room in
 * ToCVariables.getMyRooms() if there is one, and doSelectHouse lets the user replace that choice
 * from a popup list at the bottom of the screen. doUpBill, run from the submit button, checks that
 * a room id and an amount are present. It then sends the create-invoice request under TAG_UP_BILL,
 * and onSuccess closes the screen when that reply arrives.
 */
package cn.zalrolix.toc.module.work;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.adapter.JLine2ItemAdapter;
import cn.zalrolix.lib.callback.JOnItemViewClickListener;
import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.widget.dialog.SelectPicPopupWindow;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.mine.bean.MyRoom;
import cn.zalrolix.toc.module.work.bean.RepairBill;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

public class AddFeeBillActivity extends ToCRootActivity {
	@BindView(R.id.jv_house)
	MsgView mJvHouse;
	@BindView(R.id.btn_up)
	Button mBtnUp;
	@BindView(R.id.mv_title)
	MsgView mMvTitle;
	@BindView(R.id.mv_price)
	MsgView mMvPrice;
	@BindView(R.id.mv_memo)
	MsgView mMvMemo;
	@BindView(R.id.jv_expectDate)
	MsgView mJvExpectDate;


	/**
	 * 产权信息
	 */
	MyRoom room;
	/**
	 * The popup is created again on every doSelectHouse call and is kept in this field so the item
	 * click handler can dismiss it.
	 */
	SelectPicPopupWindow menuWindow;
	/**
	 * 报装工单
	 */
	private RepairBill repairBill;

	/** 当前选中的图片路径 */
	private ArrayList<String> mImagePath;


	/**
	 * These tags tell replies apart in onSuccess; doUpBill sends its request as TAG_UP_BILL.
	 */
	private final int REQUEST_SELECT_IMG = 1010, // 选择图片
			TAG_UP_IMG = 1011, // 上传图片
			TAG_UP_BILL = 1012;// 提交工单


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.add_fee_bill);
		ButterKnife.bind(this);

		setTitle("申请开票");

		//初始化model
		repairBill = new RepairBill(true);

		mJvHouse.setiListener(v -> doSelectHouse());
		// With at least one room, the form can be submitted without opening the picker; with none,
		// no room is preselected and the picker shows an alert instead.
		if (ToCVariables.getMyRooms().size() > 0) {
			room = ToCVariables.getMyRooms().get(0);
			mJvHouse.setmContent(room.getName());
			repairBill.setRoomId(room.getId());
		}

		mJvExpectDate.setVisibility(View.VISIBLE);
		// The date dialog opens on the current day each time the row is tapped.
		mJvExpectDate.setiListener(v -> JDialogUtil.onSelectDateDialog(AddFeeBillActivity.this, Calendar.getInstance(), (dialog, calendar, isCommit) -> {
			// The picked date is stored as yyyy-MM-dd text, and that text is sent as-is on submit;
			// 置空 hands over no date and clears it.
			mJvExpectDate.setmContent(isCommit ? "" : JDateUtil.format(calendar.getTime(), "yyyy-MM-dd"));
		}, true));

		mBtnUp.setOnClickListener(v -> doUpBill());

	}


	@Override
	protected void onSuccess (int tag, JSONObject jsObj) {
		// The progress dialog is dismissed before the tag is checked, so it closes for every
		// successful reply.
		dissProgressDialog();
		switch (tag) {
			case TAG_UP_BILL:
				showToast("提交成功，等到客服处理！");
				finish();
				break;
		}
	}

	//--------------------------------------------------产权选择---------------------------------------------------------------

	private void doSelectHouse () {
		// The same check is repeated here because the room list is read fresh on every tap.
		if (ToCVariables.getMyRooms().size() == 0) {
			showAlertDialog("提示", "没有可以选择的房间！", null);
			return;
		}
		JLine2ItemAdapter adapter = new JLine2ItemAdapter<>(AddFeeBillActivity.this, ToCVariables.getMyRooms(), new JOnItemViewClickListener<MyRoom>() {
			@Override
			public void onItemViewClick (View v, int position, MyRoom bean) {

				// The popup is dismissed first, then both room and repairBill are updated, because
				// doUpBill validates repairBill's room id but sends room.getId().
				menuWindow.dismiss();

				room = bean;
				mJvHouse.setmContent(bean.getName());
				repairBill.setRoomId(bean.getId());
			}

			@Override
			public boolean onItemViewLongTouch (View v, int position, MyRoom bean) {
				return false;
			}
		});
		menuWindow = new SelectPicPopupWindow(AddFeeBillActivity.this, "选择房产", adapter, null);

		// 显示窗口
		menuWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}


	@Override
	public void onClick (View view) {
		super.onClick(view);
		if (view == mBtnUp) {
			doUpBill();
		}
	}

	//--------------------------------------------------提交工单---------------------------------------------------------------
	private void doUpBill () {

		String roomId = repairBill.getRoomId(); //房产id

		// Example: if no room was ever chosen, this shows "未选中房间" and returns before any amount
		// check or request.
		if (roomId.isEmpty()) {
			showToast("未选中房间");
			return;
		}

		String price = mMvPrice.getmContent(); //开票金额

		// An amount such as "0" passes this check: only empty text is rejected, and no numeric
		// check is made.
		if (price.isEmpty()) {
			showToast("未填写金额");
			return;
		}


		// The amount is stored on repairBill, but the request below reads every value straight
		// from the views.
		repairBill.setContent(price); //开票金额

		// Title, memo and date go out exactly as typed and may be empty, for example when the date
		// was never picked or was cleared.
		doHttpWork(TAG_UP_BILL, HttpUtil.CreateApplyInvoice(mMvPrice.getmContent(),mMvTitle.getmContent(),mMvMemo.getmContent(),room.getId(),mJvExpectDate.getmContent()));

	}

}
