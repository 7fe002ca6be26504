// Stand-in for the WeChat SDK: no WeChat client here. A share request is recorded in the log
// (tag WXStandIn); a pay request is logged and answered unpaid (billing stand-in: it never pays).
// handleIntent hands the handler an answer carried by an intent as the int extra
// "wx_standin_errCode" (with "wx_standin_transaction") and ignores intents without one.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	private static final String TAG = "WXStandIn";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	/**
	 * checkSignature is ignored here, unlike the WeChat SDK, which checks the client's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (req instanceof SendMessageToWX.Req) {
					SendMessageToWX.Req share = (SendMessageToWX.Req) req;
					Log.i(TAG, "share scene=" + share.scene + " title=" + share.message.title + " description="
							+ share.message.description + " url=" + share.message.mediaObject.webpageUrl + " thumb="
							+ (share.message.thumbData == null ? 0 : share.message.thumbData.length) + " bytes");
					return true;
				}
				if (req instanceof PayReq) {
					PayReq pay = (PayReq) req;
					Log.i(TAG, "pay appId=" + pay.appId + " partnerId=" + pay.partnerId + " prepayId=" + pay.prepayId
							+ " package=" + pay.packageValue + " nonceStr=" + pay.nonceStr + " timeStamp="
							+ pay.timeStamp + " sign=" + pay.sign + " -> errCode=-2 not paid");
					return true;
				}
				return false;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wx_standin_errCode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("wx_standin_errCode", 0);
				resp.transaction = intent.getStringExtra("wx_standin_transaction");
				handler.onResp(resp);
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				// A fixed value here; the WeChat SDK reports the installed client's level, 0
				// without one.
				return 570425345;
			}
		};
	}
}
