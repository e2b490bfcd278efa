/*
 * Starts a WeChat payment from order data that the server has already signed. pay stores the
 * order's app id in a static field and creates an IWXAPI for it. It swaps in a broadcast receiver
 * that re-registers that app id when WeChat sends its refresh action. It then checks that the
 * installed WeChat supports payment, and sends a PayReq filled field by field from the response.
 */
package com.torrelia.care.pay.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrelia.care.pay.model.SuborderRespData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinPay {
	 Context context;
	 public WeixinPay(Context context){
		    this.context = context;
	 }
	 private IWXAPI api;
	 private BroadcastReceiver refreshReceiver;
	 /**
	  * Static, so after any pay call every instance and any outside reader sees the app id of the
	  * most recent order.
	  */
	 public static String appId;
		public boolean pay(final SuborderRespData respData){
			appId = respData.getAppid();
			api = WXAPIFactory.createWXAPI(context, respData.getAppid());
			final IWXAPI orderApi = api;
			// Each call replaces the previous receiver with one that re-registers this order's app id when
			// WeChat broadcasts its refresh action.
			if (refreshReceiver != null) {
				context.unregisterReceiver(refreshReceiver);
			}
			refreshReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
					orderApi.registerApp(respData.getAppid());
				}
			};
			context.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
			
			// Returns false without sending anything when WeChat reports an API level below the
			// payment minimum; the receiver registered above stays registered in that case.
			boolean isPaySupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
			if (!isPaySupported) {
				return false;
			}
			// True only means the request was handed to WeChat, not that the payment succeeded;
			// any exception while building or sending yields false.
			try {
				PayReq order = new PayReq();
				order.appId = respData.getAppid(); 
				order.partnerId = respData.getPartnerid();
				order.prepayId = respData.getPrepayid();
				order.nonceStr = respData.getNoncestr();
				order.timeStamp = respData.getTimestamp();
				order.packageValue = respData.getPackageValue();
				order.sign = respData.getSign();
				api.sendReq(order);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
}
