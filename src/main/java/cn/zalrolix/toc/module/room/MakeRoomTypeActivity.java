/*
 * Screen where a logged-in, non-tourist user applies to reserve one room type. startActivity
 * passes the room type id and name as the extras "flag" and "flag2"; onCreate builds a
 * MakeRoomType request from them and from the stored account values, then fills the form.
 * doSendSMS asks the server for a verification code and starts a 60-second countdown, and
 * onSuccess stores the returned RegisterCode in mRegisterCode. doAppointment checks the contact
 * name and compares the MD5 of the typed code with that stored value before a confirm dialog sends
 * the request. Responses are told apart by tag: 101 stores the code and 102 closes the screen.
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

public class MakeRoomTypeActivity extends ToCRootActivity {

    @BindView(R.id.mv_name)
    MsgView mMvName;
    @BindView(R.id.mv_tel)
    MsgView mMvTel;
    @BindView(R.id.edit_verification)
    EditText mEditVerification;
    @BindView(R.id.btn_tel)
    Button mBtnTel;
    @BindView(R.id.mv_time)
    MsgView mMvTime;
    @BindView(R.id.mv_memo)
    MsgView mMvMemo;
    @BindView(R.id.btn_appointment)
    Button mBtnAppointment;

    //发送验证码
    final int TAG_SEND_SMS = 101;
    //预约特定房间
    final int TAG_BOOK_ROOM_TYPE = 102;

    //验证码
    private String mRegisterCode;
    //验证码获取倒计时
    private JCountDownTimer mCountDownTimer;

    /**
     * Request body filled in stages by onCreate, doSendSMS and doAppointment; the confirm dialog
     * sends it as it stands at that moment.
     */
    private MakeRoomType makeRoomType;


    public static void startActivity(Context context, String flag, String flag2){
        Intent intent = new Intent(context, MakeRoomTypeActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("flag2", flag2);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        //接收参数校验
        if (bundle == null || !bundle.containsKey("flag") || !bundle.containsKey("flag2")) {
            // Both extras are required; if either is missing the screen closes before any layout
            // is inflated or any request is built.
            finish();
            return;
        }

        makeRoomType = new MakeRoomType();
        // Category and source type are the same fixed values for every request from this screen.
        makeRoomType.setCategory(1);
        makeRoomType.setSourceType(2);
        makeRoomType.setRoomTypeId(bundle.getString("flag"));
        makeRoomType.setRoomTypeName(bundle.getString("flag2"));

        // ButterKnife.bind must follow addContentView, because the required view lookups need the
        // inflated layout.
        addContentView(R.layout.room_appointment);
        ButterKnife.bind(this);

        mBtnAppointment.setText("立即申请");
        mBtnTel.setOnClickListener((v) -> doSendSMS());
        mBtnAppointment.setOnClickListener((v) -> doAppointment());
        final MakeRoomTypeActivity context = this;
        //设置时间
        mMvTime.setVTag("预定时间");
        // The picker opens at the current moment; cancelling clears the field rather than keeping
        // an earlier choice.
        mMvTime.setiListener((v) -> JDialogUtil.onSelectDateTimeDialog(context, Calendar.getInstance(),
                new JDateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void OnDateTimeSet(AlertDialog dialog, Calendar calList, boolean isCancel) {
                        if (isCancel) {
                            mMvTime.setmContent("");
                        } else {
                            // The chosen time must lie more than 1000 ms after now; otherwise the
                            // field keeps its previous content and only a toast appears.
                            if (calList.getTimeInMillis() - Calendar.getInstance().getTimeInMillis() > 1000) {
                                mMvTime.setmContent(JDateUtil.format(calList.getTime(), "yyyy-MM-dd HH:mm:ss"));
                            } else {
                                showToast("选择的时间不得低于当前时间！");
                            }
                        }
                    }
                }, false));

        setTitle("申请预定");

        //游客不可预定，其余用户填入默认数据
        if (ToCVariables.getTourist()) {
            showToast("游客不可申请预定");
            // Tourists are turned away after the layout is already built, so no request body is
            // ever completed for them.
            finish();
        } else {
            // Name and phone are prefilled from the stored user and remain editable; doAppointment
            // and doSendSMS read them back from the fields.
            makeRoomType.setObjectType(1);
            makeRoomType.setAccountId(ToCVariables.getAccountPk());

            makeRoomType.setContactName(ToCVariables.getName());
            mMvName.setmContent(makeRoomType.getContactName());

            makeRoomType.setContactPhone(ToCVariables.getPhoneNum());
            mMvTel.setmContent(makeRoomType.getContactPhone());
        }
    }

    /**
     * 发送验证码
     */
    private void doSendSMS() {

        String mobile = mMvTel.getmContent();
        if (!JValidUtil.isMobileNumberValid(mobile)) {
            showToast("手机号码不符合大陆标准！");
            return;
        }
        // The stored phone changes only when the typed number passes validation.
        makeRoomType.setContactPhone(mobile);
        //发送验证码
        mRegisterCode = "";
        // The previous code and input are discarded so that only the code from this new request
        // can pass doAppointment's check.
        mEditVerification.setText("");
        doHttpWork(TAG_SEND_SMS, HttpUtil.SendSMS(mobile, 7));

        // The countdown runs 60000 ms in 1000 ms ticks on the send button.
        mCountDownTimer = new JCountDownTimer(mBtnTel, mMvTel.getVContent(), 60000, 1000);
        mCountDownTimer.start();
    }

    /**
     * 申请预定
     */
    private void doAppointment() {
        //校验姓名
        String sName = mMvName.getmContent();
        // The contact name must be 2 to 4 characters long; for example a two-character name
        // passes, while a one-character or five-character name is rejected.
        if (sName.isEmpty() || sName.length() < 2 || sName.length() > 4) {
            showToast("联系人格式错误");
            return;
        }

        makeRoomType.setContactName(sName);

        //验证码
        String verificationCode = mEditVerification.getText().toString();
        //判断验证码
        if (mRegisterCode == null || !mRegisterCode.toUpperCase().equals(MD5Utils.encode(verificationCode).toUpperCase())) {
            // Reached when no code has arrived yet (mRegisterCode is null) or when the upper-cased
            // MD5 of the input differs from the upper-cased stored code, so the case of hex
            // letters does not matter.
            showToast("验证码输入错误！");
            return;
        }

        //时间
        String sTime = mMvTime.getmContent();
        // The time is not checked here and may be empty, because cancelling the picker clears it.
        makeRoomType.setExpectedDate(sTime);

        //memo
        String sMemo = mMvMemo.getmContent();
        makeRoomType.setDescription(sMemo);

        // The request goes out only from the confirm dialog's positive listener, so backing out
        // sends nothing.
        final MakeRoomTypeActivity context = this;
        //提交申请
        showAlertDialog("提示", "确认提交申请？", (dialog, which) -> context.doHttpWork(TAG_BOOK_ROOM_TYPE, HttpUtil.CreateMemberIntention(makeRoomType)));
    }

    @Override
    protected void onSuccess(int what, JSONObject data) {
        // The progress dialog is dismissed for every tag before the response is handled.
        dissProgressDialog();
        if (what == TAG_SEND_SMS) {
            // The code is read from the response's Data object under RegisterCode and is compared
            // later in hashed form.
            final JSONObject code = data.getJSONObject("Data");
            mRegisterCode = code.getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");

        } else if (what == TAG_BOOK_ROOM_TYPE) {
            showToast("申请提交成功，等待客服回访！");
            finish();
        }
    }

    /**
     * Cancels the SMS countdown, which would otherwise tick on against this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mCountDownTimer stays null when no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
