/*
 * Chooses where files are stored: the external storage root when it is mounted, otherwise a path
 * under the data directory; both results end in a slash.
 */
package com.calritra.util;

import android.os.Environment;

public class CommonUtil
{
	// 是否有SD卡
	public static boolean hasSDCard()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	// 存放文件的根目录：有SD卡时为SD卡，否则为手机内部存储
	public static String getRootFilePath()
	{
		if (hasSDCard())
		{
			return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		}
		return Environment.getDataDirectory().getAbsolutePath() + "/data/";
	}
}
