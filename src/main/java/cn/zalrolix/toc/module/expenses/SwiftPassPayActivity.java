/*
 * The payment screen. newIntent packs a bill code, amount and description. onCreate shows the
 * amount to two decimals and the description, then wires the two payment buttons. The Alipay path
 * signs an order string on the device, runs the SDK's blocking payV2 on a new thread and hands the
 * outcome back to the UI thread. The WeChat path asks the server for an order through doHttpWork,
 * turns the reply in onSuccess into a PayReq for the WeChat app, and receives the outcome through
 * a Handler registered with WXPayEntryActivity. Both paths end in onPayAnswer, which sets the
 * result and finishes. outTradeNo is shared state, reset at the start of each attempt.
 */
package cn.zalrolix.toc.module.expenses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cn.zalrolix.lib.utils.JDateUtil;
import cn.zalrolix.lib.utils.JStringUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.async.HttpUtil;
import cn.zalrolix.toc.module.expenses.bean.AliPay;
import cn.zalrolix.toc.module.expenses.bean.WXPay;
import cn.zalrolix.toc.module.expenses.util.PayResult;
import cn.zalrolix.toc.module.expenses.util.PayUtil;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.belronor.toc.apartment.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

/**
 * 支付：显示金额和支付内容，用支付宝或微信支付；支付成功返回RESULT_OK及
 * bill_code(传入的单据)、out_trade_no、trade_no、pay_type(1支付宝 2微信)，否则RESULT_CANCELED
 */
public class SwiftPassPayActivity extends ToCRootActivity {
    private static final String BILL_CODE = "bill_code";
    private static final String AMOUNT = "amount";
    private static final String BODY = "body";
    /**
     * TAG_WX_ORDER tags the server order request. WHAT_WX_PAY is handed to WXPayEntryActivity
     * along with the handler and matched in handleMessage.
     */
    private static final int TAG_WX_ORDER = 100;
    private static final int WHAT_WX_PAY = 200;

    private String billCode;
    private double amount;
    private String body;
    /**
     * The trade number of the latest attempt; the WeChat outcome reports whatever value it holds
     * when the response arrives.
     */
    private String outTradeNo;

    public static Intent newIntent(Context context, String billCode, double amount, String body) {
        return new Intent(context, SwiftPassPayActivity.class)
                .putExtra(BILL_CODE, billCode)
                .putExtra(AMOUNT, amount)
                .putExtra(BODY, body);
    }

    public static void startActivityForResult(Activity activity, String billCode, double amount, String body, int requestCode) {
        activity.startActivityForResult(newIntent(activity, billCode, amount, body), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.pay_layout);
        setTitle("支付");
        billCode = getIntent().getStringExtra(BILL_CODE);
        // Defaults to 0 when the extra is missing.
        amount = getIntent().getDoubleExtra(AMOUNT, 0);
        body = getIntent().getStringExtra(BODY);
        ((TextView) findViewById(R.id.tv_pay_amount)).setText(String.format("￥%s", JStringUtil.getLengthString(amount, 2)));
        ((TextView) findViewById(R.id.tv_pay_body)).setText(body);
        findViewById(R.id.btn_alipay).setOnClickListener(v -> doAliPay());
        findViewById(R.id.btn_wxpay).setOnClickListener(v -> doWXPay());
        // 微信的支付结果经WXPayEntryActivity交给这里
        WXPayEntryActivity.initPayHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                if (msg.what == WHAT_WX_PAY) {
                    BaseResp resp = (BaseResp) msg.obj;
                    // The WeChat response carries no trade number here, so outTradeNo fills both
                    // fields. Only ERR_OK counts as paid; any other code, such as a user cancel,
                    // is reported as not paid.
                    onPayAnswer(resp.errCode == BaseResp.ErrCode.ERR_OK, 2, outTradeNo, outTradeNo);
                }
            }
        }, WHAT_WX_PAY);
    }

    private void doAliPay() {
        outTradeNo = PayUtil.getOutTradeNo();
        AliPay aliPay = new AliPay()
                .setApp_id(getString(R.string.alipay_app_id))
                .setTimestamp(JDateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        aliPay.getBiz_content().setBody(body).setSubject(body).setOut_trade_no(outTradeNo)
                .setTotal_amount(JStringUtil.getLengthString(amount, 2));
        Map<String, String> params = PayUtil.buildOrderParamMap(aliPay);
        // The order string is the encoded parameters, then "&", then the signature that
        // PayUtil.getSign computes from the same parameter map with the key string from resources.
        String orderInfo = PayUtil.buildOrderParam(params) + "&" + PayUtil.getSign(params, getString(R.string.alipay_rsa_private_key), true);
        showProgressDialog(false);
        // payV2 blocks until the Alipay flow returns, so it runs off the main thread; the outcome
        // is posted back through runOnUiThread.
        new Thread(() -> {
            PayResult result = new PayResult(new PayTask(this).payV2(orderInfo, true));
            runOnUiThread(() -> {
                // The payment counts as paid only when the status string equals "9000" and a
                // parsed result exists. The two trade numbers then come from the response rather
                // than the local outTradeNo.
                boolean paid = "9000".equals(result.getResultStatus()) && result.getResult() != null;
                onPayAnswer(paid, 1, paid ? result.getResult().getOut_trade_no() : null, paid ? result.getResult().getTrade_no() : null);
            });
        }).start();
    }

    private void doWXPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.app_id));
        // Without the WeChat app installed, the method stops before any server call.
        if (!api.isWXAppInstalled()) {
            showToast("未安装微信，无法使用微信支付");
            return;
        }
        outTradeNo = PayUtil.getOutTradeNo();
        WXPay wxPay = new WXPay().setBody(body).setDetail(body).setOut_trade_no(outTradeNo)
                .setTotal_fee((int) Math.round(amount * 100)).setBillCode(billCode);
        // The server's reply arrives in onSuccess tagged TAG_WX_ORDER.
        doHttpWork(TAG_WX_ORDER, HttpUtil.PayUnifiedOrder(wxPay));
    }

    @Override
    protected void onSuccess(int requestCode, JSONObject result) {
        dissProgressDialog();
        if (requestCode == TAG_WX_ORDER) {
            // The server-issued Data object supplies the partner id, prepay id, nonce, timestamp
            // and sign. The client forwards them unchanged with the fixed package value, and
            // sendReq opens WeChat; the outcome returns through the handler.
            JSONObject order = result.getJSONObject("Data");
            PayReq req = new PayReq();
            req.appId = getString(R.string.app_id);
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepay_id");
            req.nonceStr = order.getString("nonce_str");
            req.timeStamp = order.getString("timestamp");
            req.packageValue = "Sign=WXPay";
            req.sign = order.getString("sign");
            WXAPIFactory.createWXAPI(this, req.appId).sendReq(req);
        }
    }

    /**
     * Runs on the UI thread for both payment paths. The activity finishes in every case, so each
     * screen instance handles a single attempt.
     */
    private void onPayAnswer(boolean paid, int payType, String outTradeNo, String tradeNo) {
        dissProgressDialog();
        if (!paid) {
            showToast("支付未完成");
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(BILL_CODE, billCode)
                    .putExtra("out_trade_no", outTradeNo)
                    .putExtra("trade_no", tradeNo)
                    .putExtra("pay_type", payType));
        }
        finish();
    }
}
