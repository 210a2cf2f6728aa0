/*
 * Receives WeChat pay results and forwards them to a Handler registered beforehand. A caller first
 * calls initPayHandler, which stores the handler and message code in static fields and sets
 * isReceivePay. When this activity opens, its intent goes to the WeChat API, and onResp delivers
 * the response to that handler. Without a registration the activity finishes at once. onDestroy
 * clears the static state, so each payment needs a new registration.
 */
package com.belronor.toc.apartment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.zalrolix.lib.log.JLogUtil;
import cn.zalrolix.toc.R;
import cn.zalrolix.toc.view.ToCRootActivity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends ToCRootActivity implements IWXAPIEventHandler{

	private static Activity activity;

	private IWXAPI api;

	private static Handler mPayHandler = null ;
	private static int mPayHandlerWhat = -1;

	private static boolean isReceivePay = false ;

	public static void initPayHandler(Handler handler ,int what){
		mPayHandler = handler ;
		mPayHandlerWhat = what ;
		isReceivePay = true ;
	}

	public static void destroyPayActivity(){
		mPayHandler = null;
		mPayHandlerWhat = -1;
		isReceivePay = false ;
	}

	@Override
	protected void onDestroy() {
		// Resetting here means a response arriving after this screen closes finds no handler and
		// is not delivered.
		destroyPayActivity();
		super.onDestroy();
	}

	@Override
	protected void onSuccess(int what, JSONObject jsonObject) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this ;
		
    	api = WXAPIFactory.createWXAPI(this, null);

    	api.registerApp(getResources().getString(R.string.app_id));

		api.handleIntent(getIntent(), this);
		if (isReceivePay){
			setIntent(getIntent());
		}else{
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A repeat launch is passed to the WeChat API only while a handler is registered;
		// otherwise the activity closes.
		if (isReceivePay){
			setIntent(intent);
			api.handleIntent(intent, this);
		}else{
			finish();
		}
	}

	@Override
	public void onReq(BaseReq arg0) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		JLogUtil.writeLogEForConsole("onPayFinish, errCode = " + resp.errCode);
		
		// Only pay-type responses with a registered handler and a code other than -1 are
		// delivered. The message carries the registered code as what and the BaseResp as obj.
		// handleMessage is called directly, so the handler runs at once on this thread instead of
		// through its queue, and then the activity finishes.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
				&& mPayHandler != null && mPayHandlerWhat != -1) {

			JLogUtil.writeLogEForConsole(resp.errCode + " - " + resp.errStr);
			Message sendMsg = mPayHandler.obtainMessage();
			sendMsg.what = mPayHandlerWhat;
			sendMsg.obj = resp ;
			mPayHandler.handleMessage(sendMsg);
			WXPayEntryActivity.this.finish();
		}
	}

}
