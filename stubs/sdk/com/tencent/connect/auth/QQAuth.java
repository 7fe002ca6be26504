// Stand-in for the QQ SDK (sign-in): the session check of one app id, shared with Tencent.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

	private final QQToken token;

	private QQAuth(String appId) {
		token = QQToken.of(appId);
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth(appId);
	}

	public boolean isSessionValid() {
		return token.isValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
		token.clear();
	}
}
