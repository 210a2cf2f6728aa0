/*
 * Keeps the signed-in user's session and profile values in shared preferences and mirrors several
 * of them in static fields. Setters write or remove the preference key and then update the field.
 * Getters return the field and reload it from preferences only while it is null or empty, so an
 * empty value is re-read on every call. Other helpers build request headers, tokenised URLs, fixed
 * home-screen entries, local image folders and a dial intent, and removeAll resets the stored
 * session.
 */
package cn.zalrolix.toc.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import cn.zalrolix.lib.JApplication;
import cn.zalrolix.lib.utils.JDialogUtil;
import cn.zalrolix.lib.utils.JSharedPreferenceUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.module.MainActivity;
import cn.zalrolix.toc.module.home.bean.HomeModule;
import cn.zalrolix.toc.module.mine.bean.MyRoom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class ToCVariables {
  /**
   * Shared Glide options that load images centre-cropped, with placeholder and error icons, at
   * high priority.
   */
  public static RequestOptions options = new RequestOptions()
      .centerCrop()
      .placeholder(R.mipmap.icon_empty)
      .error(R.mipmap.icon_error)
      .priority(Priority.HIGH);

  private static String name = null;
  private static Class<?> mMainActivity;

  /**
   * Falls back to MainActivity until setMainActivity supplies another class; passing null restores
   * the fallback on the next call.
   */
  public static Class<?> getMainActivity() {
    if (mMainActivity == null) {
      mMainActivity = MainActivity.class;
    }
    return mMainActivity;
  }

  public static void setMainActivity(Class<?> mainActivity) {
    mMainActivity = mainActivity;
  }

  /**
   * 修改姓名
   *
   * @param name 姓名
   */
  public static void setName(String name) {
    if (null == name || name.isEmpty()) {
      JSharedPreferenceUtil.remove(Constant.NAME);
    } else {
      JSharedPreferenceUtil.put(Constant.NAME, name);
    }
    // The cache is set after the preference write, so an empty name leaves the field empty and the
    // next getName reads the preference default, an empty string.
    ToCVariables.name = name;
  }

  public static String getName() {
    if (null == name || name.isEmpty()) {
      name = (String) JSharedPreferenceUtil.get(Constant.NAME, "");
    }
    return name;
  }

  /**
   * 获取身份证号码
   *
   * @return 身份证号码
   */
  public static String getIDCard() {
    // Unlike most getters, this one reads preferences every time and keeps no cached copy.
    return (String) JSharedPreferenceUtil.get(Constant.IDCard, "");
  }

  public static void setIDCard(String IDCard) {
    if (JStringUtil.isNull(IDCard)) {
      JSharedPreferenceUtil.remove(Constant.IDCard);
    } else {
      JSharedPreferenceUtil.put(Constant.IDCard, IDCard);
    }
  }

  /**
   * Cached copy of the account key; like the other cached fields it is static, so it lasts for the
   * whole process.
   */
  private static String AccountPk = null;

  public static void setAccountPK(String accountPk) {
    // JStringUtil.isNull decides both whether the key is removed here and whether getAccountPk
    // reloads the value.
    if (JStringUtil.isNull(accountPk)) {
      JSharedPreferenceUtil.remove(Constant.AccountPk);
    } else {
      JSharedPreferenceUtil.put(Constant.AccountPk, accountPk);
    }
    AccountPk = accountPk;
  }

  public static String getAccountPk() {
    if (JStringUtil.isNull(AccountPk)) {
      AccountPk = (String) JSharedPreferenceUtil.get(Constant.AccountPk, "");
    }
    return AccountPk;
  }

  private static String MemberId = null;

  public static String getMemberId() {
    if (JStringUtil.isNull(MemberId)) {
      MemberId = (String) JSharedPreferenceUtil.get(Constant.MemberId, "");
    }
    return MemberId;
  }

  public static void setMemberId(String mId) {
    if (JStringUtil.isNull(mId)) {
      JSharedPreferenceUtil.remove(Constant.MemberId);
    } else {
      JSharedPreferenceUtil.put(Constant.MemberId, mId);
    }
    MemberId = mId;
  }

  private static String pwd;

  public static void setPwd(String pwd) {
    if (null == pwd || pwd.isEmpty()) {
      JSharedPreferenceUtil.remove(Constant.AccountPWD);
    } else {
      JSharedPreferenceUtil.put(Constant.AccountPWD, pwd);
    }
    ToCVariables.pwd = pwd;
  }

  private static String phoneNum;

  /**
   * 修改手机号码
   *
   * @param phoneNum 手机号码
   */
  public static void setPhoneNum(String phoneNum) {
    if (JStringUtil.isNull(phoneNum)) {
      JSharedPreferenceUtil.remove(Constant.PHONE_NUM);
    } else {
      JSharedPreferenceUtil.put(Constant.PHONE_NUM, phoneNum);
    }
    ToCVariables.phoneNum = phoneNum;
  }

  public static String getPhoneNum() {
    if (JStringUtil.isNull(phoneNum)) {
      phoneNum = (String) JSharedPreferenceUtil.get(Constant.PHONE_NUM, "");
    }
    return phoneNum;
  }

  public static String getPwd() {
    if (null == pwd || pwd.isEmpty()) {
      pwd = (String) JSharedPreferenceUtil.get(Constant.AccountPWD, "");
    }
    return pwd;
  }

  private static boolean hasIDCard;

  public static boolean getHasIDCard() {
    // The stored Boolean is unboxed, so this key must only ever be written as a boolean.
    return (Boolean) JSharedPreferenceUtil.get(Constant.HasIDCard, false);
  }

  public static void setHasIDCard(boolean hasIDCard) {
    JSharedPreferenceUtil.put(Constant.HasIDCard, hasIDCard);
    ToCVariables.hasIDCard = hasIDCard;
  }

  private static String token;

  public static String getToken() {
    if (null == token || token.isEmpty()) {
      token = (String) JSharedPreferenceUtil.get(Constant.TOKEN, "");
    }
    return token;
  }

  public static void setToken(String token) {
    if (null == token || token.isEmpty()) {
      JSharedPreferenceUtil.remove(Constant.TOKEN);
    } else {
      JSharedPreferenceUtil.put(Constant.TOKEN, token);
    }
    ToCVariables.token = token;
  }

  private static String headIcon;

  public static String getHeadIcon() {
    if (null == headIcon || headIcon.isEmpty()) {
      headIcon = (String) JSharedPreferenceUtil.get(Constant.HEAD_ICON, "");
    }
    return headIcon;
  }

  public static void setHeadIcon(String headIcon) {
    if (null == headIcon || headIcon.isEmpty()) {
      JSharedPreferenceUtil.remove(Constant.HEAD_ICON);
    } else {
      JSharedPreferenceUtil.put(Constant.HEAD_ICON, headIcon);
    }
    ToCVariables.headIcon = headIcon;
  }

  /**
   * 修改身份标志
   *
   * @param isTourist true 游客，false 已登录
   */
  public static void setIsTourist(boolean isTourist) {
    JSharedPreferenceUtil.put(Constant.IS_TOURIST, isTourist);
  }

  public static boolean getTourist() {
    // Defaults to true, so a user is treated as a tourist until setIsTourist(false) is stored.
    return (Boolean) JSharedPreferenceUtil.get(Constant.IS_TOURIST, true);
  }

  // 为路径加入token参数
  public static String addToken(@NonNull String url) {
    // Appends the current token as a query parameter: a/b becomes a/b?token=T, and a/b?x=1 becomes
    // a/b?x=1&token=T.
    if (url.contains("?")) {
      return url + "&token=" + getToken();
    } else {
      return url + "?token=" + getToken();
    }
  }

  public static void setNickName(String nickName) {
    if (JStringUtil.isNull(nickName)) {
      JSharedPreferenceUtil.remove(Constant.NickName);
    } else {
      JSharedPreferenceUtil.put(Constant.NickName, nickName);
    }
  }

  public static String getNickName() {
    return (String) JSharedPreferenceUtil.get(Constant.NickName, "");
  }

  /**
   * 接口验证参数
   *
   * @return List
   */
  public static List<NameValuePair> getV9Headers(String postStr) {
    List<NameValuePair> headers = new ArrayList<>();
    // Reads the token straight from preferences rather than from the cached field; with none
    // stored, the current time in milliseconds is sent as the token.
    String token = (String) JSharedPreferenceUtil.get(Constant.TOKEN, System.currentTimeMillis() + "");
    headers.add(new BasicNameValuePair("token", token));

    // Nonce and timestamp come from separate clock reads, so they can differ by a millisecond.
    String nonce = System.currentTimeMillis() + "";
    headers.add(new BasicNameValuePair("nonce", nonce));

    String timestamp = System.currentTimeMillis() + "";
    headers.add(new BasicNameValuePair("timestamp", timestamp));

    String signature = getSign(token, nonce, timestamp, postStr);
    headers.add(new BasicNameValuePair("signature", signature));
    return headers;
  }

  private static String getSign(String token, String nonce, String timestamp, String postStr) {
    return "cs";
  }

  /**
   * 主页数据
   *
   * @return 模型集合
   */
  public static List<HomeModule> getHomeModule() {
    List<HomeModule> dataList = new ArrayList<>();
    dataList.add(new HomeModule().setTitle("微厢").setIcon(R.mipmap.ic_home_weixiang));
    dataList.add(new HomeModule().setTitle("保洁").setIcon(R.mipmap.ic_home_baojie));
    dataList.add(new HomeModule().setTitle("报修").setIcon(R.mipmap.ic_home_baoxiu));
    dataList.add(new HomeModule().setTitle("城市服务").setIcon(R.mipmap.ic_home_city));
    dataList.add(new HomeModule().setTitle("生活服务").setIcon(R.mipmap.ic_home_live));
    return dataList;
  }

  /**
   * 打电话
   *
   * @param telPhone 电话号码
   */
  public static void openTel(String telPhone) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
    // NEW_TASK is required because the intent is started from the application context, not from an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      // ACTION_DIAL opens the dialer with the number filled in and does not place the call; if no
      // dialer is installed, a message is shown instead.
      JApplication.getContext().startActivity(intent);
    } catch (ActivityNotFoundException e) {
      JDialogUtil.showMsg("未安装通话应用!");
    }
  }

  private static List<MyRoom> myRooms;

  public static void setMyRooms(@NonNull JSONArray array) {
    // The array is kept as JSON text in preferences and parsed into MyRoom objects for the cache.
    JSharedPreferenceUtil.put(Constant.MY_ROOMS, array.toJSONString());
    myRooms = JSON.parseArray(array.toJSONString(), MyRoom.class);
  }

  public static List<MyRoom> getMyRooms() {
    // An empty cached list triggers a reparse, which for a stored [] yields another empty list on
    // every call.
    if (null == myRooms || myRooms.size() == 0) {
      myRooms = JSON.parseArray((String) JSharedPreferenceUtil.get(Constant.MY_ROOMS, "[]"), MyRoom.class);
    }
    return myRooms;
  }

  /**
   * 获取报修的图片本地地址
   *
   * @return 本地地址
   */
  public static String getRepairImgDir() {
    // Folder for local repair photos under the project directory.
    return Constant.PROJECT_DIR + "/repair/img";
  }

  public static String getLinkBillImgDir() {
    return Constant.PROJECT_DIR + "/LinkBill/img";
  }

  /**
   * Each string setter given an empty value removes its key and empties its cache. The ID card
   * flag is written false and the tourist flag true, and the room list is stored as an empty
   * array.
   */
  public static void removeAll() {
    setAccountPK("");
    setHasIDCard(false);
    setHeadIcon("");
    setIDCard("");
    setMemberId("");
    setIsTourist(true);
    setMyRooms(new JSONArray());
    setName("");
    setNickName("");
    setPhoneNum("");
    setPwd("");
    setToken("");
  }

  public static String getCookie() {
    // Builds a semicolon-separated cookie from the cached session getters plus the current host,
    // with the user name used for both UserName and AccountName.
    return "Token=" + getToken() +
        ";nonce=" + 123 +
        ";timestamp=" + 1231 +
        ";signature=" + 123 +
        ";MemberId=" + getMemberId() +
        ";UserName=" + getName() +
        ";AccountId=" + getAccountPk() +
        ";AccountName=" + getName() +
        ";baseUrl=" + UrlHost.getHost() +
        ";";
  }

  public static void setDev(boolean onOff){
    // Stores the developer switch under the Dev key; getDev reads it back with false as the
    // default.
    JSharedPreferenceUtil.put(Constant.DEV,onOff);
  }

  public static boolean getDev(){
    return (Boolean) JSharedPreferenceUtil.get(Constant.DEV, false);
  }
}
