/*
 * Builds the parameters of an Alipay app payment request. The outer object holds the app id, the
 * timestamp and a fixed method, charset, sign type and version. BizContent holds the order details
 * and renders them as a JSON string through fastjson. Setters return this so calls can be chained,
 * and every getter passes its field through JStringUtil.getString.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.callback.JTextSerializable;
import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.JSONObject;

public class AliPay implements JTextSerializable {

    private String app_id;
    /**
     * method, charset, sign_type and version have no setters, so these defaults are the only
     * values this class can hold.
     */
    private String method = "alipay.trade.app.pay";
    private String charset = "utf-8";
    private String sign_type = "RSA2";
    private String timestamp;
    private String version = "1.0";
    private BizContent biz_content;

    public String getApp_id() {
        return JStringUtil.getString(app_id);
    }

    public AliPay setApp_id(String app_id) {
        this.app_id = app_id;
        return this;
    }

    public String getMethod() {
        return JStringUtil.getString(method);
    }

    public String getCharset() {
        return JStringUtil.getString(charset);
    }

    public String getSign_type() {
        return JStringUtil.getString(sign_type);
    }

    public String getTimestamp() {
        return JStringUtil.getString(timestamp);
    }

    public AliPay setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getVersion() {
        return JStringUtil.getString(version);
    }

    public BizContent getBiz_content() {
        // Created lazily so callers can chain setters on getBiz_content() without a null check.
        // The same instance is returned on later calls until setBiz_content replaces it.
        if(biz_content==null){
            biz_content = new BizContent();
        }
        return biz_content;
    }

    public AliPay setBiz_content(BizContent biz_content) {
        this.biz_content = biz_content;
        return this;
    }

    @Override
    public String getString() {
        // Returns an empty string, and nothing in this class builds the request text through this
        // method.
        return "";
    }


    public static class BizContent {

        private String body;
        private String subject;
        private String out_trade_no;
        /**
         * Like the outer constants, timeout_express, product_code and goods_type have no setters
         * and keep these defaults.
         */
        private String timeout_express = "10m";
        private String total_amount;
        private String product_code = "QUICK_MSECURITY_PAY";
        private String goods_type = "1";

        public String getBody() {
            return JStringUtil.getString(body);
        }

        public BizContent setBody(String body) {
            this.body = body;
            return this;
        }

        public String getSubject() {
            return JStringUtil.getString(subject);
        }

        public BizContent setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public String getOut_trade_no() {
            return JStringUtil.getString(out_trade_no);
        }

        public BizContent setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
            return this;
        }

        public String getTimeout_express() {
            return JStringUtil.getString(timeout_express);
        }

        public String getTotal_amount() {
            return JStringUtil.getString(total_amount);
        }

        public BizContent setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
            return this;
        }

        public String getProduct_code() {
            return JStringUtil.getString(product_code);
        }

        public String getGoods_type() {
            return JStringUtil.getString(goods_type);
        }

        /**
         * Keys match the field names.
         */
        public String toJSONString() {
            // Values come from the getters, not the fields, so every value goes through
            // JStringUtil.getString before it is put.
            JSONObject object = new JSONObject();
            object.put("body", getBody());
            object.put("subject", getSubject());
            object.put("out_trade_no", getOut_trade_no());
            object.put("timeout_express", getTimeout_express());
            object.put("total_amount", getTotal_amount());
            object.put("product_code", getProduct_code());
            object.put("goods_type", getGoods_type());
            return object.toJSONString();
        }
    }
}
