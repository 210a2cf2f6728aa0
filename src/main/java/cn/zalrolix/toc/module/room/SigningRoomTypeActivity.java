/*
 * Collects a signing application for one room type and submits it as a MakeRoomType. The contact
 * name and phone are filled from ToCVariables. doSendSMS asks for a code, and onSuccess stores the
 * RegisterCode the server returns. doAppointment checks the name and compares the MD5 of the typed
 * code with that stored value, then submits through HttpUtil.CreateMemberIntention once the user
 * confirms.
 */
package cn.zalrolix.toc.module.room;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.utils.security.MD5Utils;
import cn.zalrolix.lib.widget.JCountDownTimer;
import cn.zalrolix.lib.widget.dialog.JDateTimePickerDialog;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.room.bean.MakeRoomType;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

/**
 * 函数说明：签约申请信息录入
 */

public class SigningRoomTypeActivity extends ToCRootActivity {

    @BindView(R.id.btn_tel)
    Button mBtnTel;
    @BindView(R.id.mv_name)
    MsgView mMvName;
    @BindView(R.id.mv_tel)
    MsgView mMvTel;
    @BindView(R.id.edit_verification)
    EditText mEditVerification;
    @BindView(R.id.mv_time)
    MsgView mMvTime;
    @BindView(R.id.mv_memo)
    MsgView mMvMemo;
    @BindView(R.id.btn_appointment)
    Button mBtnAppointment;

    /**
     * Replaced on each send, so only the latest countdown is cancelled in onDestroy.
     */
    private JCountDownTimer mCountDownTimer;

    final int TAG_SEND_SMS = 101;
    final int TAG_BOOK_ROOM_TYPE = 102;

    /**
     * Code hash from the most recent successful send; it stays null until one arrives, and every
     * doAppointment is refused while it is null.
     */
    private String mRegisterCode;
    private MakeRoomType makeRoomType;


    public SigningRoomTypeActivity() {
    }

    /**
     * flag is the room type id and flag2 its name; onCreate needs both, or the screen closes.
     */
    public static void startActivity(Context context, String flag, String flag2) {

        Intent intent = new Intent(context, SigningRoomTypeActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("flag2", flag2);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Without both extras the screen finishes before any layout or listener is set up.
        if (extras != null && extras.containsKey("flag") && extras.containsKey("flag2")) {

            makeRoomType = new MakeRoomType();
            // Fixed values sent with every application from this screen.
            makeRoomType.setCategory(2);
            makeRoomType.setSourceType(2);
            makeRoomType.setRoomTypeId(extras.getString("flag"));
            makeRoomType.setRoomTypeName(extras.getString("flag2"));

            addContentView(R.layout.room_appointment);
            ButterKnife.bind(this);

            mBtnAppointment.setText("立即申请");


            mBtnTel.setOnClickListener(v -> doSendSMS());
            mBtnAppointment.setOnClickListener(v -> doAppointment());
            mMvTime.setVTag("签约时间");
            mMvTime.setiListener(v -> JDialogUtil.onSelectDateTimeDialog(SigningRoomTypeActivity.this, Calendar.getInstance(), new JDateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(AlertDialog dialog, Calendar date, boolean isClear) {
                    // Clearing in the picker empties the field.
                    if (isClear) {
                        mMvTime.setmContent("");
                    } else {
                        // Only times more than 1000 ms ahead of now are accepted; a pick 500 ms
                        // ahead is refused and the field keeps its old value.
                        if (date.getTimeInMillis() - Calendar.getInstance().getTimeInMillis() > 1000) {
                            mMvTime.setmContent(JDateUtil.format(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        } else {
                            showToast("选择的时间不得低于当前时间！");
                        }
                    }
                }
            }, false));

            setTitle("申请签约");

            // Tourists are turned away after the layout is built; every other user gets the
            // account id, name and phone.
            if (ToCVariables.getTourist()) {
                showToast("游客不可申请签约");
                finish();
            } else {
                makeRoomType.setObjectType(1);
                makeRoomType.setAccountId(ToCVariables.getAccountPk());
                makeRoomType.setContactName(ToCVariables.getName());
                mMvName.setmContent(makeRoomType.getContactName());
                makeRoomType.setContactPhone(ToCVariables.getPhoneNum());
                mMvTel.setmContent(makeRoomType.getContactPhone());
            }

        } else {
            finish();
        }
    }


    private void doSendSMS() {
        String phoneNum = mMvTel.getmContent();
        // An invalid number stops here, before any request or countdown.
        if (!JValidUtil.isMobileNumberValid(phoneNum)) {
            showToast("手机号码不符合大陆标准！");
            return;
        }
        // A new send clears the previous code hash and the typed code.
        makeRoomType.setContactPhone(phoneNum);
        mRegisterCode = "";
        mEditVerification.setText("");
        doHttpWork(TAG_SEND_SMS, HttpUtil.SendSMS(phoneNum, 7));
        // The countdown runs on the send button for 60 seconds in 1-second ticks and starts at
        // once, without waiting for the server's answer.
        mCountDownTimer = new JCountDownTimer(this.mBtnTel, mMvTel.getVContent(), 60000, 1000);
        mCountDownTimer.start();
    }

    private void doAppointment() {

        String name = mMvName.getmContent();
        // The name must be 2 to 4 characters long, so "Li" passes and a 5-character name is
        // refused.
        if (name.isEmpty() || name.length() < 2 || name.length() > 4) {
            showToast("联系人格式错误");
            return;
        }
        makeRoomType.setContactName(name);


        String verification = mEditVerification.getText().toString();
        // Letter case is ignored when the hashes are compared.
        if (mRegisterCode == null || !mRegisterCode.toUpperCase().equals(MD5Utils.encode(verification).toUpperCase())) {
            showToast("验证码输入错误！");
            return;
        }

        // The time and memo are stored unchecked, so either may be empty.
        String time = mMvTime.getmContent();
        makeRoomType.setExpectedDate(time);


        String memo = mMvMemo.getmContent();
        makeRoomType.setDescription(memo);

        // The request is sent only when the user confirms the dialog.
        showAlertDialog("提示", "确认提交申请？", (dialog, which) -> doHttpWork(TAG_BOOK_ROOM_TYPE, HttpUtil.CreateMemberIntention(SigningRoomTypeActivity.this.makeRoomType)));
    }

    @Override
    protected void onSuccess(int tag, JSONObject object) {
        // Both responses close the progress dialog first.
        dissProgressDialog();
        if (tag == TAG_SEND_SMS) {
            mRegisterCode = object.getJSONObject("Data").getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");
        } else if (tag == TAG_BOOK_ROOM_TYPE) {
            showToast("申请提交成功，等待客服回访！");
            // The screen closes after a successful submission.
            finish();
        }
    }

    /**
     * Cancels the SMS countdown, which would otherwise tick on against this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
