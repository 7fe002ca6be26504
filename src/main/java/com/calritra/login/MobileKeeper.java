/*
 * Stores, reads and clears a mobile-number login in the "loginData" preferences, the same file QQ
 * login uses, so saving one login type overwrites the other's uid and access_token.
 */
package com.calritra.login;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileKeeper {

	/**
	 * The password is kept under access_token; a null context writes nothing.
	 */
	public static void saveMoblie(Context mContext, String uidStr, String pswStr) {

		if (mContext != null) {

			SharedPreferences sp = mContext.getSharedPreferences("loginData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("login_type", "mobile");
			editor.putString("uid", uidStr);
			editor.putString("access_token", pswStr);
			editor.commit();
		}

	}

	/**
	 * Returns null for a null context; missing keys come back as empty strings.
	 */
	public static JSONObject getMobile(Context mContext) {
		JSONObject json = null;

		if (mContext == null) {
			return null;
		} else {
			json = new JSONObject();
			SharedPreferences sp = mContext.getSharedPreferences("loginData", Context.MODE_PRIVATE);

			try {
				json.put("uid", sp.getString("uid", ""));
				json.put("access_token", sp.getString("access_token", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return json;
	}

	/**
	 * 手机号登录时，清除 SharedPreferences 中的登录数据。
	 * 
	 * @param context
	 *            应用程序上下文环境
	 */

	public static void deleteLoginData(Context context) {

		// Clears the whole file, but only when the stored login type is mobile, so a QQ login
		// survives.
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("loginData", Context.MODE_APPEND);
			if (pref.getString("login_type", "").equals("mobile")) {
				SharedPreferences.Editor editor = pref.edit();
				editor.clear();
				editor.commit();
			}
		}
	}

}
