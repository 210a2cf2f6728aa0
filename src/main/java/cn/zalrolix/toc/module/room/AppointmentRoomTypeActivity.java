/*
 * Collects a contact name, phone, SMS code, viewing time and memo for one room, then submits them
 * as an AppointmentBill after a confirmation dialog. startActivity packs the room id, room name,
 * full name, image URL and price into extras, and onCreate rebuilds the bill from them, fills the
 * header and prefills name and phone for signed-in users. doSendSMS requests a code, and onSuccess
 * stores the returned hash in mRegisterCode. doAppointment checks the typed code against that hash
 * before posting, so an SMS response must arrive before a booking can go out; a successful booking
 * closes the screen.
 */
package cn.zalrolix.toc.module.room;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.utils.GlideUtils;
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
import cn.zalrolix.toc.module.room.bean.AppointmentBill;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

/**
 * prospective_application
 * 预约看房
 *
 */
public class AppointmentRoomTypeActivity extends ToCRootActivity {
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
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_price)
    TextView mPrice;

    /**
     * Extra keys shared by startActivity and onCreate; the room id and room name travel under the
     * literal keys "flag" and "flag2" instead.
     */
    static final String ALL_NAME = "ALL_NAME";
    static final String IMAGE_URL = "IMAGE_URL";
    static final String PRICE = "PRICE";
    /**
     * Built in onCreate and completed step by step: doSendSMS sets the phone, and doAppointment
     * sets the name, time and memo before the bill is posted.
     */
    private AppointmentBill appointmentBill;
    /**
     * Request tags passed to doHttpWork and matched again in onSuccess to tell the two responses
     * apart.
     */
    final int TAG_SEND_SMS = 101;
    final int TAG_PROSPECTIVE_APPLICATION = 102;
    private JCountDownTimer mCountDownTimer;
    /**
     * Hash from the last SMS response; null until one arrives and emptied by each new send, so a
     * code from an earlier message stops matching.
     */
    private String mRegisterCode;

    public static void startActivity(Context context, String flag, String flag2,String allName,String imageUrl,String price){
        Intent intent = new Intent(context, AppointmentRoomTypeActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("flag2", flag2);
        intent.putExtra(ALL_NAME, allName);
        intent.putExtra(IMAGE_URL, imageUrl);
        intent.putExtra(PRICE, price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // All five extras must be present, otherwise the screen closes before any layout is set
        // and no view is ever bound.
        if(bundle == null
                || !bundle.containsKey("flag")
                || !bundle.containsKey("flag2")
                || !bundle.containsKey(ALL_NAME)
                || !bundle.containsKey(IMAGE_URL)
                || !bundle.containsKey(PRICE)){
            finish();
            return;
        }
        appointmentBill = new AppointmentBill();
        // Every bill from this screen carries category "2".
        appointmentBill.setCategory("2");
        appointmentBill.setRoomId(bundle.getString("flag"));
        appointmentBill.setRoomName(bundle.getString("flag2"));
        appointmentBill.setImageUrl(bundle.getString(IMAGE_URL));
        appointmentBill.setAllName(bundle.getString(ALL_NAME));
        appointmentBill.setPrice(bundle.getString(PRICE));
        // The layout must be in place before ButterKnife.bind, whose required lookups throw if a
        // bound id is absent.
        addContentView(R.layout.room_appointment);
        ButterKnife.bind(this);
        mMvName.getVTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMvTel.getVTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMvTime.getVTextContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mName.setText(appointmentBill.getAllName());
        mPrice.setText(appointmentBill.getPrice());
        GlideUtils.loadRoundCircleImage(this, appointmentBill.getImageUrl(),
                R.mipmap.ic_room_default, mImage, 15);
        // Captured so the lambdas and the anonymous date callback can call the activity's methods.
        AppointmentRoomTypeActivity activity = this;
        mBtnTel.setOnClickListener(view -> activity.doSendSMS());
        mBtnAppointment.setOnClickListener(view -> activity.doAppointment());
        mMvTime.setiListener(view -> {
            JDialogUtil.onSelectDateTimeDialog(activity,
                    Calendar.getInstance(), new JDateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(AlertDialog dialog, Calendar calendar, boolean cleared) {
                    // Clearing in the picker empties the field instead of keeping the previous
                    // time.
                    if(cleared){
                        mMvTime.setmContent("");
                    } else {
                        // Milliseconds from now to the choice; it is kept only when more than one
                        // second ahead, so a time 30 seconds ago gives l = -30000 and only a
                        // toast.
                        long l = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                        if(l > 1000) {
                            mMvTime.setmContent(JDateUtil.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        }else{
                            activity.showToast("选择的时间不得低于当前时间！");
                        }
                    }
                }
            }, false);
        });
        setTitle("预约看房");
        // Tourists post with type 0 and an empty member id and type name and phone themselves;
        // signed-in users post with type 1, their member id and name and phone prefilled from
        // ToCVariables.
        if(ToCVariables.getTourist()){
            appointmentBill.setType(0);
            appointmentBill.setMemberId("");
        } else {
            appointmentBill.setType(1);
            appointmentBill.setMemberId(ToCVariables.getMemberId());
            appointmentBill.setContactName(ToCVariables.getName());
            mMvName.setmContent(appointmentBill.getContactName());
            appointmentBill.setContactPhone(ToCVariables.getPhoneNum());
            mMvTel.setmContent(appointmentBill.getContactPhone());
        }
    }
    /**
     * Validates the phone, stores it in the bill, asks the server for a code and starts the resend
     * countdown.
     */
    private void doSendSMS(){
        String sPhone = mMvTel.getmContent();
        // An invalid number stops here with a toast, before any request or countdown.
        if(false == JValidUtil.isMobileNumberValid(sPhone)){
            showToast("手机号码不符合大陆标准！");
            return;
        }
        appointmentBill.setContactPhone(sPhone);
        // Dropping the old hash and typed code means only the code from this new message can pass
        // doAppointment.
        mRegisterCode = "";
        mEditVerification.setText("");
        doHttpWork(TAG_SEND_SMS, HttpUtil.SendSMS(sPhone, 7));
        // Counts 60000 ms down in 1000 ms ticks, driving the send button and the phone field's
        // content view.
        mCountDownTimer = new JCountDownTimer(mBtnTel, mMvTel.getVContent(), 1000 * 60, 1000);
        mCountDownTimer.start();
    }

    /**
     * Checks the name and the SMS code, copies time and memo into the bill, then posts it once the
     * user confirms.
     */
    private void doAppointment(){
        String sName = mMvName.getmContent();
        // The name must be 2 to 4 characters; a 5-character name is rejected.
        if(sName.isEmpty() || sName.length() < 2 || sName.length() > 4){
            showToast("联系人格式错误");
            return;
        }
        appointmentBill.setContactName(sName);
        String sCheck = mEditVerification.getText().toString();
        // the server returns the verification code as an MD5 hash
        if(mRegisterCode != null && mRegisterCode.toUpperCase().equals(MD5Utils.encode(sCheck).toUpperCase())){
                // Reached only when the typed code's MD5 matches the stored hash ignoring case;
                // before any SMS response mRegisterCode is null and every attempt fails. Time and
                // memo are taken as they stand, so an empty time is sent empty.
                String sTime = mMvTime.getmContent();
                appointmentBill.setExpectTime(sTime);
                String Memo = mMvMemo.getmContent();
                appointmentBill.setDescription(Memo);
                AppointmentRoomTypeActivity activity = this;
                // The bill is posted only from the dialog's listener, so nothing is sent until the
                // user confirms.
                showAlertDialog("提示", "确认预约看房？", (dialogInterface, i) -> {
                    // 创建看房订单
                    activity.doHttpWork(TAG_PROSPECTIVE_APPLICATION, HttpUtil.CreateSearchRoomBill(appointmentBill));
                });
        }else{
            showToast("验证码输入错误！");
        }
    }

    @Override
    protected void onSuccess(int tag, JSONObject data) {
        // The progress dialog is dismissed first, whichever request answered.
        dissProgressDialog();
        if(tag == TAG_SEND_SMS) {
            // The hash is read from Data.RegisterCode of the SMS response.
            JSONObject joData = data.getJSONObject("Data");
            mRegisterCode = joData.getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");
        } else if(tag == TAG_PROSPECTIVE_APPLICATION){
            showToast("预约成功，等待客服回访！");
            // A successful booking closes the screen.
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
