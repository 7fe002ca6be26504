// Stand-in for the QQ SDK (sign-in): no QQ client or sign-in service here, so loginWithOEM signs
// in a stand-in account of the app id and answers at once; setOpenId/setAccessToken restore a
// saved session. The session is shared with QQAuth of the same app id (see QQToken).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public int loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel,
			String installChannel, String businessId) {
		// scope is ignored here; the QQ SDK asks the user to grant it at sign-in.
		String openId = "qq-openid-" + appId;
		String accessToken = UUID.randomUUID().toString().replace("-", "");
		String expiresIn = "7776000";
		QQToken.of(appId).set(openId, accessToken, expiresIn);
		try {
			JSONObject values = new JSONObject();
			values.put("openid", openId);
			values.put("access_token", accessToken);
			values.put("expires_in", expiresIn);
			listener.onComplete(values);
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage(), null));
		}
		return 0;
	}

	public void setOpenId(String openId) {
		QQToken.of(appId).setOpenId(openId);
	}

	/** expiresIn: seconds from now. */
	public void setAccessToken(String accessToken, String expiresIn) {
		QQToken token = QQToken.of(appId);
		token.set(token.getOpenId(), accessToken, expiresIn);
	}
}
