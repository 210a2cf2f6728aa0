/*
 * Performs blocking HTTP calls and returns the reply body as a string. Form and JSON posts go
 * through OkHttp, GETs through the Apache-style HttpClient, and file downloads through URL
 * streams. Bad input and caught errors become fixed result strings instead of exceptions: JSON
 * with Status 500 on the OkHttp paths and JStringEnum.FAIL on the GET path. Callers must therefore
 * inspect the text to tell failure from data. Each call waits for the reply, so it has to run off
 * the Android main thread.
 */
package cn.zalrolix.lib.http;

import android.net.Uri;
import android.support.annotation.NonNull;

import cn.zalrolix.lib.config.JCharsetEnum;
import cn.zalrolix.lib.config.JStringEnum;
import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.lib.utils.JFileUtil;
import cn.zalrolix.lib.utils.JStringUtil;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.impl.conn.BasicHttpClientConnectionManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具类 传值 回调 json数据
 */
public class JHttpUtil {

    /**
     * 解析错误提示
     */
    public static final String ERR = "{\"Status\":500,\"Message\":\"访问错误\",\"Data\":null}";
    /**
     * 解析错误 参数为空
     */
    private static final String NOT_PARAM_NULL = "{\"Status\":500,\"Message\":\"访问参数为空\",\"Data\":null}";
    /**
     * 解析错误 url不有效
     */
    private static final String NOT_URL = "{\"Status\":500,\"Message\":\"不是有效链接\",\"Data\":null}";

    ////////////////////////////////////// form 表单 post////////////////////////////////////
    public static String sendHttpPostRequest(String path,
                                             List<NameValuePair> params) {
        // The URL is checked before params, so a bad URL with null params still yields NOT_URL.
        if (!JStringUtil.isURL(path)) {
            return NOT_URL;
        }
        // Null params are rejected, but an empty list posts an empty form.
        if (params == null) {
            return NOT_PARAM_NULL;
        }
        JLogUtil.writeLogEForConsole("Url：" + path);
        JLogUtil.writeLogEForConsole("文本参数：" + params.toString());

        RequestBody body = setRequestBody(params);
        Request request = new Request.Builder().post(body).url(path).build();
        // A new OkHttpClient is built per call, and the HTTP status is not read, so a non-200 body
        // is returned like any other.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Call call = client.newCall(request);
        String s = "";
        try {
            Response response = call.execute();
            // body().string() reads the whole reply into memory and closes the body once it has
            // been read.
            s = response.body().string();
        } catch (IOException e) {
            JLogUtil.writeLogE(e);
            // Only IOException is mapped to ERR here; the JSON variant below catches every
            // Exception.
            s = ERR;
        }
        return s;
    }

    /**
     * Each pair becomes one urlencoded form field in list order; a null list gives an empty form.
     */
    private static RequestBody setRequestBody(List<NameValuePair> params) {
        FormBody.Builder formBody = new FormBody.Builder();
        if (null != params) {
            for (NameValuePair nameValuePair : params) {
                String key = nameValuePair.getName();
                String value = nameValuePair.getValue();
                formBody.add(key, value);
            }
        }
        return formBody.build();
    }

    /**
     * json数据json发送 解析出json数据
     *
     * @param httpMode 要发送的Model实例类
     * @return
     */
    public static String sendHttpPostRequest(HttpMode httpMode) {
        // Headers are required: null headers return NOT_PARAM_NULL even when a JSON body is set,
        // while an empty list passes and adds no headers.
        if (null == httpMode || !JStringUtil.isURL(httpMode.url)) {
            return NOT_URL;
        }
        if (null == httpMode.headers) {
            return NOT_PARAM_NULL;
        }
        long start = System.currentTimeMillis();
        Request.Builder builder = new Request.Builder();

        // Each pair is added with addHeader, so duplicate names are sent as separate header lines
        // rather than replacing one another.
        for (NameValuePair header : httpMode.headers) {
            builder.addHeader(header.getName(), header.getValue());
        }

        // The static create call resolves to RequestBody.create, so the content type is JSON in
        // UTF-8, not form encoding.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                httpMode.getJsonBody());
        Request request = builder.post(body).url(httpMode.url).build();
        OkHttpClient client = new OkHttpClient.Builder().build();
        Call call = client.newCall(request);
        String s = "";
        try {
            Response response = call.execute();
            s = response.body().string();
        } catch (Exception e) {
            JLogUtil.writeLogE(e);
            s = ERR;
        }
        long end = System.currentTimeMillis();
        // The elapsed time is logged in seconds together with the request and reply; 1500 ms gives
        // 1.5.
        JLogUtil.writeLogE(String.format("%s\n访问时长: %s秒。\n请求结果: %s", httpMode.toString(), (end - start) / 1000f, s));
        return s;
    }

    ////////////////////////////////////sendHttpGet-get 请求表单参数////////////////////////////////////

    public static String sendHttpGetRequest(String url, List<NameValuePair> parms) {
        // [a=1, b=2] builds "?a=1&b=2&", and the last character is cut to give "?a=1&b=2". An
        // empty list leaves "?", which is cut to "", so the URL is unchanged. Values are
        // percent-encoded, so & = and spaces stay inside their value. A null list throws.
        String para = "?";
        for (NameValuePair put : parms) {
            para += put.getName() + "=" + Uri.encode(put.getValue()) + "&";
        }
        return sendHttpGetRequest(url + para.substring(0, para.length() - 1));
    }

    ///////////////////////////////////// sendHttpGet-下载文件////////////////////////////////////

    /**
     * @param file 要存放的文件路径
     * @param url  服务器地址
     */
    public static void getFile(String file, @NonNull String url) {

        // 将网址里边的空格替换成 %20
        url = url.replaceAll(" ", "%20");
        File targetFile = new File(file);
        /* 创建一个要下载的文件 */
        JFileUtil.createFileByDeleteOldFile(targetFile);
        // Any failure while opening or copying is logged and swallowed, so the caller gets no
        // signal that the download failed.
        try {
            // 创建一个URL对象
            URL fileUrl = new URL(url);
            // 打开URL对应的资源输入流
            InputStream is = fileUrl.openConnection().getInputStream();
            /* 写文件 */
            JFileUtil.writeFileFromIS(targetFile, is, false);
        } catch (Exception e) {
            JLogUtil.writeLogE(e);
        }
    }

    ////////////////////////////////////// sendHttpGet-get 不带表单数据- get 请求 创建本地管道////////////////////////////////////

    /**
     * GET 请求
     *
     * @param pathUrl 服务器地址
     * @return
     */
    public static String sendHttpGetRequest(String pathUrl) {
        // 将网址里边的空格替换成 %20
        pathUrl = pathUrl.replaceAll(" ", "%20");
        // Spaces are turned into %20 before validation, so a URL with spaces can still pass the
        // check.
        if (!JStringUtil.isURL(pathUrl)) {
            return NOT_URL;
        }

        JLogUtil.writeLogEForConsole("Url：" + pathUrl);
        /* 返回结果定义 */
        String result = "";
        // A fresh single-connection client is built for each call and shut down after the reply.
        BasicHttpClientConnectionManager connectionManager = new BasicHttpClientConnectionManager();
        HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(connectionManager).build();

        /* HTTP GET请求方式 */
        HttpGet request = new HttpGet(pathUrl);

        /* 发送请求，并得到响应 */
        HttpResponse httpResponse;
        try {
            // execute blocks until the status line and headers arrive.
            httpResponse = httpClient.execute(request);
        } catch (ClientProtocolException e) {
            JLogUtil.writeLogE(e);
            // Transport failures return the FAIL text rather than a JSON error, unlike the OkHttp
            // methods.
            result = JStringEnum.FAIL.toString();
            return result;
        } catch (IOException e) {
            JLogUtil.writeLogE(e);
            result = JStringEnum.FAIL.toString();
            return result;
        }
        /* 解析返回 */
        // 检查是否请求成功
        if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            /* 解析返回数据 */
            InputStream inStream;
            try {
                inStream = httpResponse.getEntity().getContent();
                // The body is decoded with JCharsetEnum.UTF8, without reading a charset from the
                // response headers.
                result = JStringUtil.getStringForInputStream(inStream, JCharsetEnum.UTF8);
            } catch (IllegalStateException e) {
                JLogUtil.writeLogE(e);
                result = JStringEnum.FAIL.toString();
                return result;
            } catch (IOException e) {
                JLogUtil.writeLogE(e);
                result = JStringEnum.FAIL.toString();
                return result;
            }

        } else {
            /* 服务器错误*/
            result = JStringEnum.FAIL.toString();
        }
        // Shutdown releases the single connection after a reply has been read.
        connectionManager.shutdown();
        return result;
    }
}
