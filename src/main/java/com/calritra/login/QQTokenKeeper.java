/*
 * Persists QQ login results in the shared "loginData" preferences and reads the uid and token
 * back; LoginUtil compares the stored expiry with the current time during auto-login.
 */
package com.calritra.login;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class QQTokenKeeper {

	/**
	 * Returns null for a null context; missing keys come back as empty strings.
	 */
	public static JSONObject readLoginData(Context context) {
		JSONObject json = null;
		if (context == null) {

			return null;
		} else {
			json = new JSONObject();
			SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
			try {
				json.put("uid", sp.getString("uid", ""));
				json.put("access_token", sp.getString("access_token", ""));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return json;
	}

	public static void writeLoginData(Context context, JSONObject values) {
		if (context == null || values == null) {

			return;
		} else {

			try {
				// Converts the relative lifetime in seconds to an absolute time in milliseconds,
				// so expires_in "7200" stores now plus 7,200,000. A non-numeric value or a missing
				// key throws before commit, so nothing is saved.
				long expiresTime = System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000;

				SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = sp.edit();
				editor.putString("login_type", "qq");
				editor.putString("uid", values.getString("openid"));
				editor.putString("access_token", values.getString("access_token"));
				editor.putLong("expires_in", expiresTime);

				editor.commit();

			} catch (NumberFormatException e) {

				e.printStackTrace();
			} catch (JSONException e) {

				e.printStackTrace();
			}

		}

	}

	/**
	 * 清除 SharedPreferences 中的登录数据。
	 * 
	 * @param context
	 *            应用程序上下文环境
	 */

	public static void deleteLoginData(Context context) {

		// Clears every key whatever login type is stored, a mobile login included.
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("loginData", Context.MODE_APPEND);

			SharedPreferences.Editor editor = pref.edit();
			editor.clear();
			editor.commit();
		}
	}

}
