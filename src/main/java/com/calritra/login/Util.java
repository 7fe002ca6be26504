/*
 * Downloads the body of a URL into memory over HttpURLConnection and can decode it as a Bitmap.
 * Any failure, a non-200 response included, gives null instead of an exception, and the finally
 * block disconnects every opened connection. The call blocks, so it belongs off the main thread.
 */
package com.calritra.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Util {

	/**
	 * 下载图片，失败时返回null
	 */
	public static Bitmap getbitmap(String url) {
		byte[] data = getHtmlByteArray(url);
		// Decoding can also yield null when the bytes are not an image.
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * 下载url的内容为字节数组，失败时返回null
	 */
	public static byte[] getHtmlByteArray(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Connecting waits at most 5 seconds and each read at most 10, so a stalled server
			// ends in null instead of hanging.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

}
