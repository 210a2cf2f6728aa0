/*
 * A chainable bean holding the fields of a WeChat Pay order request. Each wire field's getter and
 * setter carry @JSONField, so fastjson reads and writes them under the exact snake_case names from
 * the class comment. Three getters and the out_trade_no getter pass their field through
 * JStringUtil helpers instead of returning it directly. billCode has no annotation, so fastjson
 * uses its bean property name.
 */
package cn.zalrolix.toc.module.expenses.bean;

import cn.zalrolix.lib.utils.JStringUtil;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 实例,请在具体实现里初始化
 *
 * 1 getBody()                   String  是 商品或支付单简要描述
 * 2 getDetail()                 String  是 商品名称明细列表
 * 3 getOut_trade_no()           String  是 商户系统内部的订单号,32个字符内、可包含字母
 * 4 getTotal_fee()              int     是 订单总金额，单位为分
 * 5 getSpbill_create_ip()       String  是 APP和网页支付提交用户端ip，Native支付填调用微信支付API的机器IP
 */
public class WXPay {

    // 商品或支付单简要描述  String(128)  是
    private String body;
    // 商品名称明细列表  String  是
    private String detail;
    // 商户系统内部的订单号,32个字符内、可包含字母  String(32)  是
    private String out_trade_no;
    // 订单总金额，单位为分  Int  是
    private int total_fee;
    // APP和网页支付提交用户端ip，Native支付填调用微信支付API的机器IP  String(16)  是
    private String spbill_create_ip = "127.0.0.1";
    /**
     * Not one of the five fields listed in the class comment; it has plain accessors with no
     * JSONField name.
     */
    private String billCode;

    @JSONField(name = "body")
    public String getBody() {
        return JStringUtil.getString(body);
    }

    @JSONField(name = "body")
    public WXPay setBody(String body) {
        this.body = body;
        return this;
    }

    @JSONField(name = "detail")
    public String getDetail() {
        return JStringUtil.getString(detail);
    }

    @JSONField(name = "detail")
    public WXPay setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    @JSONField(name = "out_trade_no")
    public String getOut_trade_no() {
        // Lazily fills in a missing order number from the current epoch milliseconds, for example
        // 1700000000000 becomes "1700000000000". It stores the value back, so every later call and
        // serialization gets the same number.
        if (JStringUtil.isNull(this.out_trade_no)) {
            this.out_trade_no = "" + System.currentTimeMillis();
        }
        return out_trade_no;
    }

    @JSONField(name = "out_trade_no")
    public WXPay setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
        return this;
    }

    @JSONField(name = "total_fee")
    public int getTotal_fee() {
        return total_fee;
    }

    @JSONField(name = "total_fee")
    public WXPay setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
        return this;
    }

    @JSONField(name = "spbill_create_ip")
    public String getSpbill_create_ip() {
        return JStringUtil.getString(spbill_create_ip);
    }

    @JSONField(name = "spbill_create_ip")
    public WXPay setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
        return this;
    }

    public String getBillCode() {
        return billCode;
    }

    public WXPay setBillCode(String billCode) {
        this.billCode = billCode;
        return this;
    }
}
