/*
 * Parses the result map returned by an Alipay app payment into typed fields. The constructor reads
 * only the keys "resultStatus", "memo" and "result" and ignores all others. The "result" value is
 * a JSON string whose alipay_trade_app_pay_response node is mapped onto the nested Result bean.
 * Result's accessors map its snake_case JSON names, and its getters pass values through
 * JStringUtil.getString.
 */
package cn.zalrolix.toc.module.expenses.util;

import android.text.TextUtils;

import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class PayResult {

    private String resultStatus;
    private String memo;
    private Result result;

    /**
     * A null map returns early and leaves all three fields null. Each recognised key sets only its
     * own field, so any missing key also leaves its field null.
     */
    public PayResult(Map<String, String> rawResult) {
        // 将返回结果写到对象中去
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            // TextUtils.equals accepts null on either side, so a null key in the map simply
            // matches nothing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                // Parsing has two steps: the whole result string is read as a JSON object, then
                // only the response node's text is bound to Result. Any exception in either step,
                // such as malformed JSON or a missing value, is caught and leaves result null
                // instead of ending the constructor.
                try {
                    String temp = rawResult.get(key);
                    // 取出 alipay_trade_app_pay_response 节点再解析
                    String resultTemp = JSON.parseObject(temp).getString("alipay_trade_app_pay_response");
                    result = JSON.parseObject(resultTemp, Result.class);
                } catch (Exception e) {
                    result = null;
                }
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Concatenates the three fields, so a missing field shows as the text "null", and result
        // shows through its default Object.toString.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return this.resultStatus;
    }

    public String getMemo() {
        return this.memo;
    }

    public Result getResult() {
        return this.result;
    }

    /**
     * Holds the fields of the response node. total_amount stays a String exactly as received and
     * is not turned into a number. Setters return this so values can be chained.
     */
    public static class Result {
        private String code;
        private String msg;
        private String app_id;
        private String out_trade_no;
        private String trade_no;
        private String seller_id;
        private String timestamp;
        private String charset;
        private String total_amount;

        @JSONField(name = "out_trade_no")
        public String getOut_trade_no() {
            return JStringUtil.getString(this.out_trade_no);
        }

        @JSONField(name = "out_trade_no")
        public Result setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
            return this;
        }

        @JSONField(name = "trade_no")
        public String getTrade_no() {
            return JStringUtil.getString(this.trade_no);
        }

        @JSONField(name = "trade_no")
        public Result setTrade_no(String trade_no) {
            this.trade_no = trade_no;
            return this;
        }

        @JSONField(name = "app_id")
        public String getApp_id() {
            return JStringUtil.getString(this.app_id);
        }

        @JSONField(name = "app_id")
        public Result setApp_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        @JSONField(name = "total_amount")
        public String getTotal_amount() {
            return JStringUtil.getString(this.total_amount);
        }

        @JSONField(name = "total_amount")
        public Result setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
            return this;
        }

        @JSONField(name = "seller_id")
        public String getSeller_id() {
            return JStringUtil.getString(this.seller_id);
        }

        @JSONField(name = "seller_id")
        public Result setSeller_id(String seller_id) {
            this.seller_id = seller_id;
            return this;
        }

        @JSONField(name = "msg")
        public String getMsg() {
            return JStringUtil.getString(this.msg);
        }

        @JSONField(name = "msg")
        public Result setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        @JSONField(name = "charset")
        public String getCharset() {
            return JStringUtil.getString(this.charset);
        }

        @JSONField(name = "charset")
        public Result setCharset(String charset) {
            this.charset = charset;
            return this;
        }

        @JSONField(name = "timestamp")
        public String getTimestamp() {
            return JStringUtil.getString(this.timestamp);
        }

        @JSONField(name = "timestamp")
        public Result setTimestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @JSONField(name = "code")
        public String getCode() {
            return JStringUtil.getString(this.code);
        }

        @JSONField(name = "code")
        public Result setCode(String code) {
            this.code = code;
            return this;
        }

    }

}
