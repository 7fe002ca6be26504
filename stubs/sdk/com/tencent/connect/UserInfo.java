// Stand-in for the QQ SDK: the user info of the signed-in stand-in account (its nickname).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers at once, nickname built from open id; QQ SDK queries its server.
 */
public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (!token.isValid()) {
			listener.onError(new UiError(-1, "not signed in", null));
			return;
		}
		try {
			JSONObject info = new JSONObject();
			info.put("nickname", "QQ用户" + token.getOpenId());
			listener.onComplete(info);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
	}
}
