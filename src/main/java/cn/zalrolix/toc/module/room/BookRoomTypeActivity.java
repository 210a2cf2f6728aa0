/*
 * Lets a signed-in member file a request about a room type, whose kind is an integer category
 * passed through flag3, with a date that may not fall before a given end date. startActivity packs
 * ids, display data and the end date into extras; onCreate rebuilds a MakeRoomType from them,
 * shows name, phone and end date read-only, hides the verification row and labels the time field
 * by category. The time field opens a date picker that writes into the shared calendar field,
 * which doAppointment reads to build the expected date before posting after confirmation. Tourists
 * are sent away at once, and a successful post closes the screen.
 */
package cn.zalrolix.toc.module.room;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.GlideUtils;
import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.widget.JCountDownTimer;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.room.bean.MakeRoomType;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.util.Calendar;

/**
 * BookRoomTypeActivity
 * 申请其他操作
 *
 */
public class BookRoomTypeActivity extends ToCRootActivity {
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
    @BindView(R.id.mv_end_date)
    MsgView mMvEndDate;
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
    @BindView(R.id.ll_verification)
    RelativeLayout mVerification;

    /**
     * Extra keys shared by startActivity and onCreate; ids, name and category use the literal keys
     * "flag", "flag2" and "flag3".
     */
    static final String END_DATE = "END_DATE";
    static final String ALL_NAME = "ALL_NAME";
    static final String IMAGE_URL = "IMAGE_URL";
    static final String PRICE = "PRICE";
    /**
     * Built in onCreate from the extras and profile data, completed with date and memo in
     * doAppointment.
     */
    private MakeRoomType makeRoomType;
    final int TAG_SEND_SMS = 101;
    /**
     * Tags passed to doHttpWork and matched again in onSuccess.
     */
    final int TAG_BOOK_ROOM_TYPE = 102;
    private JCountDownTimer mCountDownTimer;
    private String mRegisterCode;
    /**
     * End of the current period, parsed from END_DATE; it stays at the moment of onCreate when
     * parsing fails.
     */
    private Calendar calendarEndDate;
    /**
     * Last picked date; created on the first opening of the picker, so its hour, minute and second
     * come from that moment and reach the submitted value.
     */
    Calendar calendar;

    public static void startActivity(Context context, String flag, String flag2, int intFlag3, String allName,
                                     String imageUrl, String price, String endDate){
        Intent intent = new Intent(context, BookRoomTypeActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("flag2", flag2);
        intent.putExtra("flag3", intFlag3);
        intent.putExtra(ALL_NAME, allName);
        intent.putExtra(IMAGE_URL, imageUrl);
        intent.putExtra(PRICE, price);
        intent.putExtra(END_DATE, endDate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Six extras are required; flag3 is not checked, and without it getInt yields 0, which
        // matches no case of the switch below.
        if(bundle == null
                || !bundle.containsKey("flag")
                || !bundle.containsKey("flag2")
                || !bundle.containsKey(ALL_NAME)
                || !bundle.containsKey(IMAGE_URL)
                || !bundle.containsKey(PRICE)
                || !bundle.containsKey(END_DATE)){
            finish();
            return;
        }
        makeRoomType = new MakeRoomType();
        // Every request from this screen carries source type 2.
        makeRoomType.setSourceType(2);
        makeRoomType.setCategory(bundle.getInt("flag3"));
        makeRoomType.setRoomTypeId(bundle.getString("flag"));
        makeRoomType.setRoomTypeName(bundle.getString("flag2"));
        String endDate = JStringUtil.getString(bundle.getString(END_DATE));
        calendarEndDate = Calendar.getInstance();
        // A parse failure is only logged, leaving calendarEndDate at the current time.
        try {
            calendarEndDate.setTime(JDateUtil.parse(endDate, "yyyy-MM-dd"));
        } catch (ParseException e) {
            JLogUtil.writeLogE(e);
        }
        makeRoomType.setImageUrl(bundle.getString(IMAGE_URL));
        makeRoomType.setAllName(bundle.getString(ALL_NAME));
        makeRoomType.setMonthlyRent(bundle.getString(PRICE));
        addContentView(R.layout.room_appointment);
        ButterKnife.bind(this);
        // Name and phone come from the profile and cannot be edited here; the name row gets its
        // own tag.
        mMvName.setVTag("承租人").setEditable(false).getVContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMvTel.setEditable(false).getVContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMvTime.getVContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // The end date row is shown read-only; it is the lower bound the picker enforces.
        mMvEndDate.setmContent(endDate).setEditable(false).getVContent().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mMvEndDate.setVisibility(View.VISIBLE);
        // The verification row is hidden, and doAppointment checks no code.
        mVerification.setVisibility(View.GONE);
        mName.setText(makeRoomType.getAllName());
        mPrice.setText(makeRoomType.getMonthlyRent());
        GlideUtils.loadRoundCircleImage(this, makeRoomType.getImageUrl(),
                R.mipmap.ic_room_default, mImage, 15);
        mBtnAppointment.setText("立即申请");
        BookRoomTypeActivity activity = this;
        mBtnAppointment.setOnClickListener(view -> activity.doAppointment());
        // Categories 1, 2 and 3 set the time label, title and object type 1; 5 and 6 set object
        // type 2; any other value leaves label, title and object type unset.
        switch (makeRoomType.getCategory()){
            case 1:
                mMvTime.setVTag("预约时间");
                setTitle("申请预定");
                makeRoomType.setObjectType(1);
                break;
            case 2:
                mMvTime.setVTag("签约时间");
                setTitle("申请签约");
                makeRoomType.setObjectType(1);
                break;
            case 3:
                mMvTime.setVTag("换房租期");
                setTitle("申请换房");
                makeRoomType.setObjectType(1);
                break;
            case 5:
                setTitle("申请续租");
                mMvTime.setVTag("续租租期");
                makeRoomType.setObjectType(2);
                break;
            case 6:
                mMvTime.setVTag("退租租期");
                setTitle("申请退租");
                makeRoomType.setObjectType(2);
                break;
        }
        mMvTime.setiListener(view -> {
            // Either calendar may still be null on a tap, so both are created on demand before
            // use.
            if(calendarEndDate == null){
                calendarEndDate = Calendar.getInstance();
            }
            if(calendar == null){
                calendar = Calendar.getInstance();
            }
            int year  = calendarEndDate.get(Calendar.YEAR);
            int month = calendarEndDate.get(Calendar.MONTH);
            int day = calendarEndDate.get(Calendar.DAY_OF_MONTH);
            // dates are compared as year * 10000 + month * 100 + day
            double endTime = (double) year * 10000 + (double) month * 100 + (double) day;
            // When the end date is already before the current choice (or now, on first open), the
            // picker starts at that choice instead of the end date.
            if(calendarEndDate.getTimeInMillis() < calendar.getTimeInMillis()){
                year  = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
            new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Calendar.MONTH and the picker's month are both zero-based, so keys line up:
                    // end month index 5 day 30 gives year * 10000 + 530, and picking month index 6
                    // day 1 gives 601 and passes; the end date itself also passes, since only a
                    // strictly smaller key is refused.
                    double time = (double) year * 10000 + (double) month * 100 + (double) day;
                    if(time < endTime){
                        activity.showToast("租期不可早于结束时间！");
                    } else {
                        // Only year, month and day are replaced, so the time of day in calendar
                        // stays as it was.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DATE, day);
                        mMvTime.setmContent(JDateUtil.format(calendar.getTime(), "yyyy-MM-dd"));
                    }
                }
            }, year, month, day).show();
        });
        // Tourists get a toast and the screen closes, since the request needs an account id.
        if(ToCVariables.getTourist()){
            showToast("游客不可申请");
            finish();
        } else {
            // Account id, name and phone come from ToCVariables; these are the values sent, not
            // anything typed.
            makeRoomType.setAccountId(ToCVariables.getAccountPk());
            makeRoomType.setContactName(ToCVariables.getName());
            mMvName.setmContent(makeRoomType.getContactName());
            makeRoomType.setContactPhone(ToCVariables.getPhoneNum());
            mMvTel.setmContent(makeRoomType.getContactPhone());
        }
    }
    private void doSendSMS(){
        String sPhone = mMvTel.getmContent();
        if(false == JValidUtil.isMobileNumberValid(sPhone)){
            showToast("手机号码不符合大陆标准！");
            return;
        }
        makeRoomType.setContactPhone(sPhone);
        mRegisterCode = "";
        mEditVerification.setText("");
        doHttpWork(TAG_SEND_SMS, HttpUtil.SendSMS(sPhone, 7));
        mCountDownTimer = new JCountDownTimer(mBtnTel, mMvTel.getVContent(), 1000 * 60, 1000);
        mCountDownTimer.start();
    }

    /**
     * Requires a chosen date, turns it into a full timestamp, adds the memo and posts the request
     * once the user confirms.
     */
    private void doAppointment(){
        makeRoomType.setContactName(makeRoomType.getContactName());
                String sTime = mMvTime.getmContent();
                // The field stays empty until a date on or after the end date is accepted, so
                // nothing can be sent before that.
                if(sTime.isEmpty()){
                    showToast("未设置租期，不可申请！");
                    return;
                } else {
                    // The shown yyyy-MM-dd text is swapped for calendar's full timestamp,
                    // including its time of day.
                    if(calendar != null){
                        sTime = JDateUtil.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                    }
                }
                makeRoomType.setExpectedDate(sTime);
                String Memo = mMvMemo.getmContent();
                makeRoomType.setDescription(Memo);
                BookRoomTypeActivity activity = this;
                // The request is posted only from the dialog's listener, after the user confirms.
                showAlertDialog("提示", "确认提交申请？", (dialogInterface, i) -> {
                    activity.doHttpWork(TAG_BOOK_ROOM_TYPE, HttpUtil.CreateMemberIntention(makeRoomType));
                });
    }

    @Override
    protected void onSuccess(int tag, JSONObject data) {
        // The progress dialog is dismissed first for any tag.
        dissProgressDialog();
        if(tag == TAG_SEND_SMS) {
            JSONObject joData = data.getJSONObject("Data");
            mRegisterCode = joData.getString("RegisterCode");
            showToast("验证码已发送，请注意查收!");
        } else if(tag == TAG_BOOK_ROOM_TYPE){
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
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
