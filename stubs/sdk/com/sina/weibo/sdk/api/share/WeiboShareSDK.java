// Stand-in for the Weibo SDK (share): no Weibo client here, so a share request is recorded in the
// log (tag WeiboShareStandIn) and kept; the next handleWeiboResponse answers it as shared.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {

			private SendMultiMessageToWeiboRequest pending;

			@Override
			public boolean registerApp() {
				return true;
			}

			@Override
			public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
				WebpageObject page = request.multiMessage.mediaObject;
				Log.i("WeiboShareStandIn", "share title=" + page.title + " description=" + page.description
						+ " actionUrl=" + page.actionUrl + " thumb="
						+ (page.thumbData == null ? 0 : page.thumbData.length) + " bytes");
				pending = request;
				return true;
			}

			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				// The intent is ignored here; the Weibo SDK reads the answer from it.
				if (pending == null) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.transaction = pending.transaction;
				pending = null;
				handler.onResponse(response);
				return true;
			}
		};
	}
}
