/*
 * Stores, reads and clears the Weibo OAuth token in the private loginData preferences, where
 * login_type records which login wrote the data. readAccessToken returns null only for a null
 * context; missing values come back as an empty uid and token and an expiry of 0.
 */
package com.calritra.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenKeeper {

	/**
	 * 保存微博的 Token 到 SharedPreferences。
	 */
	public static void writeAccessToken(Context context, Oauth2AccessToken token) {

		// Null input writes nothing, leaving any earlier login data as it is.
		if (context == null || token == null) {
			return;
		}

		SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("login_type", "weibo");
		editor.putString("uid", token.getUid());
		editor.putString("access_token", token.getToken());
		editor.putLong("expires_in", token.getExpiresTime());
		editor.commit();
	}

	/**
	 * 从 SharedPreferences 读取微博的 Token。
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {

		if (context == null) {
			return null;
		}

		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
		token.setUid(sp.getString("uid", ""));
		token.setToken(sp.getString("access_token", ""));
		token.setExpiresTime(sp.getLong("expires_in", 0));
		return token;
	}

	/**
	 * 微博登录时，清除 SharedPreferences 中的登录数据。
	 * 
	 * @param context
	 *            应用程序上下文环境
	 */
	public static void clear(Context context) {

		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
			// Data written by another login type is kept; for a weibo login the whole file is
			// wiped, not only the token keys.
			if (pref.getString("login_type", "").equals("weibo")) {
				SharedPreferences.Editor editor = pref.edit();
				editor.clear();
				editor.commit();
			}
		}
	}

}
