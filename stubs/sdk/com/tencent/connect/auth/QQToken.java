// Stand-in for the QQ SDK (sign-in): the session of one app id. Tencent and QQAuth made for the
// same app id share it through the static map below.
package com.tencent.connect.auth;

import java.util.HashMap;
import java.util.Map;

public class QQToken {

	private static final Map<String, QQToken> SESSIONS = new HashMap<String, QQToken>();

	private String openId;
	private String accessToken;
	private long expiresTime;

	public static synchronized QQToken of(String appId) {
		QQToken token = SESSIONS.get(appId);
		if (token == null) {
			token = new QQToken();
			SESSIONS.put(appId, token);
		}
		return token;
	}

	/** expiresIn: seconds from now, as the sign-in answer gives it. */
	public synchronized void set(String openId, String accessToken, String expiresIn) {
		this.openId = openId;
		this.accessToken = accessToken;
		this.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public synchronized void setOpenId(String openId) {
		this.openId = openId;
	}

	public synchronized void clear() {
		openId = null;
		accessToken = null;
		expiresTime = 0;
	}

	public synchronized boolean isValid() {
		return openId != null && openId.length() > 0 && accessToken != null && accessToken.length() > 0
				&& expiresTime > System.currentTimeMillis();
	}

	public synchronized String getOpenId() {
		return openId;
	}
}
