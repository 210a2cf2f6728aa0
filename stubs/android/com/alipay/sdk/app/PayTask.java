/*
 * Stand-in for the Alipay SDK's PayTask, which no registry serves here. Payment is a billing
 * service and is not rebuilt: every payV2 answers unpaid (resultStatus 6001, as when the user
 * cancels). Only a test's own call to answerPaidForTest(true) makes it answer paid (9000), with
 * the order's out_trade_no and total_amount echoed in an alipay_trade_app_pay_response.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes the following payments answer paid (true) or unpaid (false). */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paidForTest) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
            return result;
        }
        JSONObject order = JSON.parseObject(Uri.parse("?" + orderInfo).getQueryParameter("biz_content"));
        JSONObject response = new JSONObject();
        response.put("code", "10000");
        response.put("msg", "Success");
        response.put("out_trade_no", order.getString("out_trade_no"));
        response.put("trade_no", "T" + System.currentTimeMillis());
        response.put("total_amount", order.getString("total_amount"));
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", new JSONObject().fluentPut("alipay_trade_app_pay_response", response).toJSONString());
        return result;
    }
}
