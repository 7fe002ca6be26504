// Stand-in for the Weibo SDK (sign-in): no Weibo client or sign-in service here, so authorize
// signs in a stand-in account and answers at once.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("uid", "1000000001");
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", "7776000");
		listener.onComplete(values);
	}

	/** The stand-in answers in authorize, so no activity result is awaited. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
