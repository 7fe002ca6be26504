/*
 * Groups input checks, switches kept in SharedPreferences, and image address building. Auto login
 * lives in the USERSETTING file next to the user ID, while wifi and push live in SYSTEMSETTING,
 * and each getter supplies its own default.
 */
package com.calritra.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 输入检查、设置的保存读取等工具方法
 */
public class Utils
{
	// 手机号：1开头的11位数字
	public static boolean isMobileNO(String mobiles)
	{
		// Example: "12345678901" passes, while a 10-digit number, one not starting with 1, or null
		// fails.
		return mobiles != null && Pattern.matches("^1\\d{10}$", mobiles);
	}
	
	// 日期：yyyy-MM-dd，且是真实存在的日期
	public static boolean isValidDate(String str)
	{
		if (str == null || !Pattern.matches("^\\d{4}-\\d{2}-\\d{2}$", str))
		{
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Strict parsing rejects text that fits the pattern but names no real day, such as a 30
		// February or a month 13, instead of rolling it forward.
		format.setLenient(false);
		try
		{
			format.parse(str);
			return true;
		}
		catch (ParseException e)
		{
			return false;
		}
	}
	
	// 邮箱格式
	public static boolean checkEmail(String email)
	{
		return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
	}
	
	// 是否自动登录，默认否
	public static boolean getAutoStatus(Context context)
	{
		return context.getSharedPreferences(StringUtil.USERSETTING, Context.MODE_PRIVATE)
				.getBoolean(StringUtil.AUTO_KEY, false);
	}
	
	public static void saveAutoStatus(Context context, boolean status)
	{
		context.getSharedPreferences(StringUtil.USERSETTING, Context.MODE_PRIVATE).edit()
				.putBoolean(StringUtil.AUTO_KEY, status).commit();
	}
	
	// wifi开关，默认关
	public static boolean getWifiStatus(Context context)
	{
		return context.getSharedPreferences(StringUtil.SYSTEMSETTING, Context.MODE_PRIVATE)
				.getBoolean(StringUtil.WIFI_KEY, false);
	}
	
	public static void saveWifiStatus(Context context, boolean status)
	{
		context.getSharedPreferences(StringUtil.SYSTEMSETTING, Context.MODE_PRIVATE).edit()
				.putBoolean(StringUtil.WIFI_KEY, status).commit();
	}
	
	// 推送开关，默认开
	public static boolean getPushStatus(Context context)
	{
		return context.getSharedPreferences(StringUtil.SYSTEMSETTING, Context.MODE_PRIVATE)
				.getBoolean(StringUtil.PUSH_KEY, true);
	}
	
	public static void savePushStatus(Context context, boolean status)
	{
		context.getSharedPreferences(StringUtil.SYSTEMSETTING, Context.MODE_PRIVATE).edit()
				.putBoolean(StringUtil.PUSH_KEY, status).commit();
	}
	
	// 图片的完整地址：目录/文件名
	public static String makeupImgUrl(String ImgURL, String img)
	{
		// Example: directory "x" and file "y.jpg" give RECOMMAND_IMGURL followed by "x/y.jpg"; no
		// slash is added between the base and the directory.
		return HttpUtil.RECOMMAND_IMGURL + ImgURL + "/" + img;
	}
}
