/*
 * Keeps the logged-in user's ID in the private preferences file named by StringUtil.USERSETTING
 * under the UserID key. Saving writes it, getUsesrId returns it or "" when nothing is stored, and
 * cleanUserId removes the key outright. Callers such as MainActivity treat "" as logged out.
 */
package com.calritra.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.calritra.util.StringUtil;

/*
 *功能：当前登录用户，用户ID保存在本地SharedPreferences中
 */
public class User {

	/**
	 * 登录或注册成功后保存用户ID
	 */
	public static void saveUserId(Context context, String userId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(StringUtil.USERSETTING,
				Context.MODE_PRIVATE).edit();
		editor.putString(StringUtil.UserID, userId);
		editor.commit();
	}

	/**
	 * 读取用户ID，没有登录时为""
	 */
	public static String getUsesrId(Context context) {
		return context.getSharedPreferences(StringUtil.USERSETTING, Context.MODE_PRIVATE)
				.getString(StringUtil.UserID, "");
	}

	/**
	 * 退出登录时清除用户ID
	 */
	public static void cleanUserId(Context context, String userId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(StringUtil.USERSETTING,
				Context.MODE_PRIVATE).edit();
		editor.remove(StringUtil.UserID);
		editor.commit();
	}
}
