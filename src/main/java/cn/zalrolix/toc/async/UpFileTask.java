/*
 * Uploads one or more local files to the upload endpoint as a single multipart POST on the
 * AsyncTask background thread. A constructor fixes the file list, zip flag, password, tag and
 * type. setCallBack must be called before execute, because a result is only delivered if a
 * callback is set when it arrives. doInBackground builds the headers, form fields and file parts,
 * runs the request synchronously and hands the response text to publishProgress. onProgressUpdate
 * then reports it to the callback on the main thread.
 */
package cn.zalrolix.toc.async;

import android.content.Context;
import android.os.AsyncTask;

import cn.zalrolix.lib.http.JHttpCallBack;
import cn.zalrolix.lib.http.NetModel;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JAndroidUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.toc.config.ToCVariables;
import cn.zalrolix.toc.config.UrlHost;

import cz.msebera.android.httpclient.NameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UpFileTask extends AsyncTask<Void, NetModel, Void> {
  private Context context;
  private boolean isZip = false;
  private String zipPwd;
  private List<File> files;// 文件集合
  private JHttpCallBack<String> callBack;
  /**
   * Passed back unchanged to every callback so one listener can tell several uploads apart; only
   * the first constructor sets it, and the others leave it at 0.
   */
  int tag;
  /**
   * Sent as the Type form field; it stays 1 unless the first constructor supplies another value.
   */
  int type = 1;

  /**
   * 单个文件上传
   *
   * @param context 上下文对象
   * @param tag     操作标志
   * @param addr    文件路径
   */
  public UpFileTask(Context context, int tag, String addr, int type) {
    this.tag = tag;
    this.zipPwd = "";
    this.context = context;
    files = new ArrayList<File>();
    files.add(JFileUtil.getFileByPath(addr));
    this.type = type;
  }

  /**
   * Constructors that take a zip password mark the upload as zipped; tag stays 0 and type stays 1.
   */
  public UpFileTask(Context context, String zipPwd, File file) {
    this.isZip = true;
    this.zipPwd = zipPwd;
    this.context = context;
    files = new ArrayList<File>();
    files.add(file);
  }

  public UpFileTask(Context context, String zipPwd, String addr) {
    this.isZip = true;
    this.zipPwd = zipPwd;
    this.context = context;
    files = new ArrayList<File>();
    files.add(JFileUtil.getFileByPath(addr));
  }

  public UpFileTask(Context context, boolean isZip, String addr) {
    this.isZip = isZip;
    this.zipPwd = "";
    this.context = context;
    files = new ArrayList<File>();
    files.add(JFileUtil.getFileByPath(addr));
  }

  /**
   * Each path in addrs becomes one file part, in list order.
   */
  public UpFileTask(Context context, boolean isZip, String zipPwd, ArrayList<String> addrs) {
    this.isZip = isZip;
    this.zipPwd = zipPwd;
    this.context = context;
    files = new ArrayList<File>();
    for (int i = 0; i < addrs.size(); i++) {
      files.add(JFileUtil.getFileByPath(addrs.get(i)));
    }
  }

  public void setCallBack(JHttpCallBack<String> callBack) {
    this.callBack = callBack;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // Without a network the request is skipped and the callback gets onNetError instead of a
    // result.
    if (!JAndroidUtil.networkIsAvailable()) {
      publishProgress(new NetModel(NetModel.TYPE.noNet, "无网络", "网络未连接"));
      return null;
    }
    long startTime = System.currentTimeMillis();

    Request.Builder builder = new Request.Builder();
    // The headers come from ToCVariables.getV9Headers, called with an empty post string.
    for (NameValuePair nameValuePair : ToCVariables.getV9Headers("")) {
      builder.addHeader(nameValuePair.getName(), nameValuePair.getValue());
    }

    MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
    requestBodyBuilder.setType(MultipartBody.FORM);
    requestBodyBuilder.addFormDataPart("IsZip", isZip ? "1" : "0");
    requestBodyBuilder.addFormDataPart("ZipPassWord", zipPwd);
    requestBodyBuilder.addFormDataPart("Type", String.valueOf(type));
    if (null != files) {
      for (File file : files) {
        // The part name is the lower-cased file name, while the sent file name keeps its case; for
        // Photo.JPG the part is named photo.jpg with type image/jpeg.
        String fileName = file.getName().toLowerCase();
        // The type is picked by substring in this order, so a name like a.zip.jpg matches .zip
        // first and is sent as application/x-gzip; anything unmatched is sent as text/plain.
        if (fileName.contains(".zip")) {
          requestBodyBuilder.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse("application/x-gzip"), file));
        } else if (fileName.contains(".jpg") || fileName.contains(".jpeg")) {
          requestBodyBuilder.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        } else if (fileName.contains(".mp3")) {
          requestBodyBuilder.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse("audio/x-mpeg"), file));
        } else {
          requestBodyBuilder.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse("text/plain"), file));
        }
      }
    }
    Request request = builder
        .post(requestBodyBuilder.build())
        .url(UrlHost.UpLoadFiles)
        .build();

    //新建一个OKHttpClient
    OkHttpClient httpClient = new OkHttpClient.Builder()
        .build();
    //同步发起请求
    Call call = httpClient.newCall(request);
    String result;
    try {
      // execute blocks until the response arrives, which is acceptable only because this runs off
      // the main thread.
      result = call.execute().body().string();
    } catch (Exception e) {
      JLogUtil.writeLogE(e);
      // Any exception, including a missing body, is replaced by a JSON body with Status 500, and
      // that body is still published as success below, so callers must read Status rather than
      // rely on onSuccess alone.
      result = "{\"Status\":500,\"Message\":\"访问错误\",\"Data\":null}";
    }

    // Elapsed time in seconds as a float; for example, 2500 ms gives 2.5.
    float totalTime = (System.currentTimeMillis() - startTime) / 1000f;
    JLogUtil.writeLogE(String.format("接口访问时长:%s秒", totalTime));
    JLogUtil.writeLogE("返回结果：" + result);
    publishProgress(new NetModel(NetModel.TYPE.success, "成功", result));
    return null;
  }

  @Override
  protected void onProgressUpdate(NetModel... params) {
    // Only the first published model is read, and with no callback set the result is dropped.
    if (params != null && params.length >= 1 && null != callBack) {
      NetModel n = params[0];
      switch (n.type) {
        case success:
          callBack.onSuccess(tag, n.msg[0]);
          break;
        case fail:
          callBack.onFail(tag, n.msg[0]);
          break;
        case noNet:
          callBack.onNetError(tag);
          break;
        default:
          break;
      }
    }
  }
}
