/*
 * Holds shared preference key names and directory paths under an external-storage project folder,
 * adding to what JConstant defines.
 */
package cn.zalrolix.toc.config;

import android.os.Environment;

import cn.zalrolix.lib.config.JConstant;

public interface Constant extends JConstant {
  /**
   * Resolved once when the interface is initialised; ADDRESS_TEMP, IMAGE_DIR, LOG_DIR and the
   * folders built in ToCVariables all derive from it.
   */
  String PROJECT_DIR = Environment.getExternalStorageDirectory() + "/LINK/ToC/Apartment/";

  String MY_ROOMS = "MY_ROOMS";
  String HasIDCard = "HasIDCard";
  String IDCard = "IDCard";
  String AccountPk = "AccountPk";
  String AccountPWD = "AccountPWD";

  String MemberId = "MemberId";
  String NickName = "NickName";
  String PHONE_NUM = "PHONE_NUM";
  String TOKEN = "TOKEN";
  String NAME = "NAME";
  String HEAD_ICON = "HEAD_ICON";

  String ADDRESS_TEMP = PROJECT_DIR + "/temp";
  String NOT_SHOW_GUIDE = "NOT_SHOW_GUIDE";
  String IS_LOGIN = "IS_LOGIN";

  String DEV = "Dev";
  String BusinessType = "GY";
  String IS_TOURIST = "IS_TOURIST";

  String IMAGE_DIR = PROJECT_DIR + "/img";

  String FLAG = "flag";
  String FLAG2 = "flag2";
  String FLAG3 = "flag3";

  String LOG_DIR = PROJECT_DIR + "/log";
  String HOST_KEY = "HOST_KEY";

  // 共用参数
  String Page = "Page";
  String Total = "Total";
  String ROWS = "Rows";
  String DATA = "Data";
}
