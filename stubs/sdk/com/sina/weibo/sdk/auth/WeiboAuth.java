// Stand-in for the Weibo SDK (sign-in): the app key, redirect URL and scope of an authorization;
// the stand-in sign-in in SsoHandler needs none of them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}
