// Stand-in for the Weibo SDK: sign-out of the stand-in account; it always succeeds.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

public class LogoutAPI {

	public LogoutAPI(Oauth2AccessToken accessToken) {
	}

	public void logout(RequestListener listener) {
		listener.onComplete("{\"result\":\"true\"}");
	}
}
