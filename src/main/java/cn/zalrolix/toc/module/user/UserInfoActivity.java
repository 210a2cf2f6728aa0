/*
 * Profile screen that shows the head icon, sex, masked ID number, nickname, real name, phone and
 * mail, and lets the user edit some of them. A single AccountBean holds the working state. It is
 * seeded from ToCVariables, replaced by the QueryInfo reply, changed by the input dialogs and
 * passed whole to ModifyMemberInfo. Replies return through onSuccess, onFail and onNetError, keyed
 * by the TAG_ constants, and each success path repaints the rows through doUpdateUI. Details are
 * queried and shown only once the ID card is verified; verification posts the number and then
 * queries. A new head icon goes from the photo picker to the clip screen and is uploaded as Base64
 * text.
 */
package cn.zalrolix.toc.module.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JPermissionUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.lib.utils.JValidUtil;
import cn.zalrolix.lib.widget.image.JClipImageActivity;
import cn.zalrolix.lib.widget.msg.MsgView;
import cn.zalrolix.lib.widget.photopicker.PhotoPicker;
import cn.zalrolix.lib.widget.photopicker.picker.PhotoFilter;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.config.Constant;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.module.user.bean.AccountBean;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

/*************************************
 * 项目名：TOC
 * 头部注释：用户资料设置
 ************************************/
public class UserInfoActivity extends ToCRootActivity {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;// 设置头像
    @BindView(R.id.mv_nick_name)
    MsgView mMvNickName;// 昵称
    @BindView(R.id.mv_name)
    MsgView mMvName;// 名称
    @BindView(R.id.mv_sex)
    MsgView mMvSex;// 性别
    @BindView(R.id.mv_id_card)
    MsgView mMvIdCard;// 身份证
    @BindView(R.id.mv_mail)
    MsgView mMvMail;// 邮箱
    @BindView(R.id.mv_phone)
    MsgView mMvPhone; // 手机
    @BindView(R.id.iv_id_card)
    ImageView mIvIdCard;// 实名认证
    @BindView(R.id.tv_id_card_msg)
    TextView mTvIdCardMsg;// 身份证提示
    @BindView(R.id.ll_IDVerified)
    LinearLayout mLlIDVerified;// 身份认证点击
    @BindView(R.id.ll_user_info)
    LinearLayout mLlUserInfo; // 用户其他设置

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult: picking a photo
     * first, then clipping it.
     */
    private final int REQUEST_PHOTO = 101;
    private final int REQUEST_ZOOM = 102;

    /**
     * Tags given to doHttpWork and matched in onSuccess, onFail and onNetError.
     */
    private final int TAG_QUERY_INFO = 1001;
    private final int TAG_MODIFY_MEMBER_INFO = 1002;
    private final int TAG_ID_VERIFIED = 1003;

    /**
     * Working copy of the profile that the dialogs edit and requests send; a QueryInfo reply with
     * data replaces it wholesale.
     */
    private AccountBean accountBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.user_info);
        ButterKnife.bind(this);
        setTitle("个人资料");
        // Shows the stored head icon cropped to a circle, falling back to the default person icon
        // if it fails to load.
        Glide.with(UserInfoActivity.this).load(ToCVariables.getHeadIcon()).apply(new RequestOptions().error(R.mipmap.icon_person).circleCrop()).into(mIvHead);
        mViewHead.setOnClickListener(view -> doSettingHead());
        mMvNickName.setiListener(view -> doSettingNickName());
        mMvMail.setiListener(view -> doSettingMail());
        mLlIDVerified.setOnClickListener(view -> doIDVerified());
        // Seeds the bean with local values so the dialogs and requests have an account id, name
        // and head icon before any query reply arrives.
        accountBean = new AccountBean();
        accountBean.setAccountId(ToCVariables.getAccountPk());
        accountBean.setName(ToCVariables.getName());
        accountBean.setHeadIcon(ToCVariables.getHeadIcon());

        // Without a verified ID card the detail rows stay hidden and no profile query is made;
        // doIDVerified is the way in.
        if (ToCVariables.getHasIDCard()) {
            mIvIdCard.setBackgroundResource(R.mipmap.ic_idcard_yes);
            mTvIdCardMsg.setText("您的身份证已认证！");
            doHttpWork(TAG_QUERY_INFO, HttpUtil.QueryInfo(), "", false);
        } else {
            mLlUserInfo.setVisibility(View.GONE);
            mTvIdCardMsg.setText("您的身份证还未认证！");
        }
    }

    private void doSettingMail() {
        final EditText editText = new EditText(this);
        editText.setText(accountBean.getEmail());
        editText.setHint("请输入正确的邮箱地址");
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        JDialogUtil.showEditInputDialog(this, "设置邮箱", editText, (dialog, which) -> {
            //按下确定键后的事件
            String info = editText.getText().toString();
            // An invalid address only shows a toast and returns, so the bean keeps its old email
            // and no request is sent.
            if (!JValidUtil.isEmailValid(info)) {
                showToast("邮箱地址格式错误！");
                return;
            }
            accountBean.setEmail(info);
            doModifyMemberInfo(false);
        });
        // Focus and select-all run after the dialog is built, so typing replaces the prefilled
        // value.
        editText.requestFocus();
        editText.selectAll();
    }

    // 修改会员信息
    private void doModifyMemberInfo(boolean img) {
        // For text edits the head icon is set to empty, so the request carries no image. Only the
        // clip flow passes true, which keeps the Base64 string it stored. onSuccess restores the
        // local icon afterwards.
        if (!img) {
            accountBean.setHeadIcon("");
        }
        doHttpWork(TAG_MODIFY_MEMBER_INFO, HttpUtil.ModifyMemberInfo(accountBean));
    }

    private void doSettingNickName() {
        final EditText editText = new EditText(this);
        editText.setHint("请输入昵称");
        editText.setText(accountBean.getNickName());
        JDialogUtil.showEditInputDialog(this, "设置昵称", editText, (dialog, which) -> {
            //按下确定键后的事件
            String info = editText.getText().toString();
            // Only an empty string is rejected; a nickname of only spaces still passes.
            if (info.isEmpty()) {
                showToast("别名不能设置为空!");
                return;
            }
            accountBean.setNickName(info);
            doModifyMemberInfo(false);
        });
        editText.requestFocus();
        editText.selectAll();
    }

    /**
     * Reached only from the name row, whose listener doUpdateUI attaches while the name is empty.
     */
    private void doSettingName() {
        final EditText editText = new EditText(this);
        editText.setHint("请输入真实姓名");
        editText.setText(accountBean.getName());
        JDialogUtil.showEditInputDialog(this, "设置真实姓名", editText, (dialog, which) -> {
            //按下确定键后的事件
            String info = editText.getText().toString();
            if (info.isEmpty()) {
                showToast("姓名不能设置为空!");
                return;
            }
            accountBean.setName(info);
            doModifyMemberInfo(false);
        });
        editText.requestFocus();
        editText.selectAll();
    }

    private void doIDVerified() {
        // A verified card can't be changed here; only an unverified account gets the input dialog.
        if (ToCVariables.getHasIDCard()) {
            JDialogUtil.showAlertDialog(this, "你已经设置了身份证", "如需更改，请联系客服进行修改！");
        } else {
            doVerified();
        }
    }

    private void doVerified() {
        final EditText editText = new EditText(this);
        editText.setText(accountBean.getIDCard());
        editText.setHint("请输入有效的身份证号码");
        JDialogUtil.showEditInputDialog(this, "设置身份证", editText, (dialog, which) -> {
            //按下确定键后的事件
            String info = editText.getText().toString();
            // The bean takes the number before any reply, and only the number is sent; on success
            // onSuccess queries the profile again.
            if (!JValidUtil.isID(info)) {
                showToast("不是有效的身份证号码!");
                return;
            }
            accountBean.setIDCard(info);
            doHttpWork(TAG_ID_VERIFIED, HttpUtil.Verified(info));
        });
        editText.requestFocus();
        editText.selectAll();
    }

    private void doSettingHead() {
        String title = "没有相机的权限";
        // The picker allows a single pick from a three-column grid, shows a camera tile and hides
        // GIFs, and returns under REQUEST_PHOTO. Without camera permission, the dialog's button
        // opens this app's system settings page instead.
        if (JPermissionUtil.hasCamera(this)) {
            PhotoPicker.load().showCamera(true).filter(PhotoFilter.build().showGif(false).minSize(2048)).gridColumns(3).single().start(this, REQUEST_PHOTO, 0, 0);
        } else {
            JDialogUtil.showAlertDialog(UserInfoActivity.this, "提示", title, "设置", (dialogInterface, i) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            });
        }
    }

    @Override
    public void onFail(int resultTag, String failData) {
        // Base handling runs first; only a failed profile query also closes the screen, since the
        // page has nothing to show.
        super.onFail(resultTag, failData);
        if (resultTag == TAG_QUERY_INFO) {// 查询资料失败，关闭页面
            finish();
        }
    }

    @Override
    public void onNetError(int resultTag) {
        super.onNetError(resultTag);
        if (resultTag == TAG_QUERY_INFO) {// 查询资料失败，关闭页面
            finish();
        }
    }

    @Override
    protected void onSuccess(int resultTag, JSONObject succeed) {
        dissProgressDialog();
        if (resultTag == TAG_QUERY_INFO) {
            // The whole bean is replaced by the reply; a reply without Data keeps the bean seeded
            // from the local values. Account id and head icon are then overwritten with those.
            AccountBean reply = JSON.parseObject(succeed.getString("Data"), AccountBean.class);
            if (reply != null) accountBean = reply;
            accountBean.setAccountId(ToCVariables.getAccountPk());
            accountBean.setHeadIcon(ToCVariables.getHeadIcon());
            doUpdateUI();
        } else if (resultTag == TAG_MODIFY_MEMBER_INFO) {
            showToast("更新成功！");
            accountBean.setHeadIcon(ToCVariables.getHeadIcon());
            doUpdateUI();
        } else if (resultTag == TAG_ID_VERIFIED) {
            showToast("认证通过！");
            // Marks the account verified locally and reveals the detail rows, then queries the
            // profile to fill them.
            ToCVariables.setHasIDCard(true);
            mTvIdCardMsg.setText("你的身份证信息已经通过验证！");
            mIvIdCard.setBackgroundResource(R.mipmap.ic_idcard_yes);
            mLlUserInfo.setVisibility(View.VISIBLE);
            doHttpWork(TAG_QUERY_INFO, HttpUtil.QueryInfo(), "", false);
        }
    }

    private void doUpdateUI() {
        if (accountBean == null) return;
        // 修改数据
        // 性别
        switch (accountBean.getSex()) {
            case 1:
                mMvSex.setmContent("男");
                break;
            case 2:
                mMvSex.setmContent("女");
                break;
            default:
                mMvSex.setmContent("");
                mMvSex.setHint("未设置性别");
                break;
        }
        mMvIdCard.setHint("未设置身份证");
        // 身份证号
        if (accountBean.getIDCard().length() != 18) {
            mMvIdCard.setmContent("");
        } else {
            StringBuffer buffer = new StringBuffer(accountBean.getIDCard()).replace(6, 12, "******");
            mMvIdCard.setmContent(buffer.toString());
        }
        // 昵称
        mMvNickName.setmContent(accountBean.getNickName());
        mMvNickName.setHint("未设置昵称");
        // 用户姓名
        mMvName.setmContent(accountBean.getName());
        mMvName.setHint("未设置真实姓名");
        // 手机
        mMvPhone.setmContent(accountBean.getPhoneNum());
        // 邮箱
        mMvMail.setmContent(accountBean.getEmail());

        // 姓名没有显示向右箭头
        if (!accountBean.getName().isEmpty()) {
            mMvName.showDrawableRight(false);
        } else {
            mMvName.setiListener(view -> doSettingName());
        }
    }

    /**
     * Creates the user image folder if needed, then hands the picked file and a save path named
     * after the account id to the clip screen. The clip screen's result comes back under
     * REQUEST_ZOOM.
     */
    protected void startPhotoZoom(String filePath) {
        Intent intent = new Intent(this, JClipImageActivity.class);
        String s = Constant.IMAGE_DIR + "/user/";
        File f = new File(s);
        if (!f.exists()) {
            f.mkdirs();
        }
        String cutPath = s + "/" + ToCVariables.getAccountPk() + ".png";
        intent.putExtra("BITMAP_PATH", filePath);
        intent.putExtra("BITMAP_SAVE_PATH", cutPath);
        startActivityForResult(intent, REQUEST_ZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or extras are dropped before the result code is checked.
        if (data == null) return;
        if (data.getExtras() == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO:// 选择图片
                    ArrayList<String> imgList = data.getStringArrayListExtra("select_result");
                    // Only a single selected path goes on to clipping; an empty or longer list is
                    // ignored.
                    if (imgList != null && imgList.size()                       == 1) {
                        String img = imgList.get(0);
                        startPhotoZoom(img);
                    }
                    break;
                case REQUEST_ZOOM:// 照片缩放
                    String imgFileNameAndPath = data.getExtras().getString("BITMAP_CLIP");
                    // The local head icon is switched to the clipped file before the upload, so it
                    // stays changed even if encoding fails.
                    ToCVariables.setHeadIcon(imgFileNameAndPath);// 设置用户头像
                    try {
                        // Reads the file and sends it as Base64 text; on any exception the error
                        // is only logged and no request goes out.
                        accountBean.setHeadIcon(JStringUtil.encodeBase64File(imgFileNameAndPath));
                        doModifyMemberInfo(true);
                    } catch (Exception e) {
                        JLogUtil.writeLogE(e);
                    }
                    break;
            }
        }
    }
}
