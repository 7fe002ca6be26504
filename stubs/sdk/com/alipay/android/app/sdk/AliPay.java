// Stand-in for the Alipay SDK (billing): no Alipay client or pay service here, so pay never pays.
// It answers 6001 (cancelled, not paid) in the Alipay result form, naming the order it was given.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	public AliPay(Activity activity, Handler handler) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={" + orderInfo + "}";
	}
}
