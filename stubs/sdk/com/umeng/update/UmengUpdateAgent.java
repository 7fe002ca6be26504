// Replacement for Umeng's update SDK: asks the update service of the backend
// (<calritra.server>ci/index.php/update/check?versionCode=<installed versionCode>) whether a newer
// release exists, and answers the listener on the main thread.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Checks for a newer release off the main thread; any failure, whether a 3-second timeout, bad
 * JSON or a ResultCode other than Success, reports 3, and status 2, which Umeng gives for no
 * Wi-Fi, never comes. The update button hands the download URL to an ACTION_VIEW intent rather
 * than downloading within the app as Umeng does.
 */
public class UmengUpdateAgent {

	private static boolean autoPopup = true;
	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(final Context context) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				UpdateResponse release = null;
				int status;
				try {
					release = check(context);
					status = release != null ? 0 : 1;
				} catch (Exception e) {
					status = 3;
				}
				final int updateStatus = status;
				final UpdateResponse updateInfo = release;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onUpdateReturned(updateStatus, updateInfo);
						}
						if (autoPopup && updateStatus == 0) {
							showUpdateDialog(context, updateInfo);
						}
					}
				});
			}
		}.start();
	}

	/** The newer release, or null when there is none. */
	private static UpdateResponse check(Context context) throws Exception {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		String server = System.getProperty("calritra.server", "http://203.0.113.10:8090/");
		HttpURLConnection conn = (HttpURLConnection) new URL(server + "ci/index.php/update/check?versionCode="
				+ versionCode).openConnection();
		conn.setConnectTimeout(3000);
		conn.setReadTimeout(3000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			InputStream in = conn.getInputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
		} finally {
			conn.disconnect();
		}
		JSONObject answer = new JSONObject(out.toString("UTF-8"));
		if (!"Success".equals(answer.getString("ResultCode"))) {
			throw new Exception(answer.optString("ErrMsg"));
		}
		JSONObject data = answer.getJSONObject("Data");
		if (!data.getBoolean("update")) {
			return null;
		}
		UpdateResponse release = new UpdateResponse();
		release.version = data.getString("version");
		release.versionCode = data.getInt("versionCode");
		release.updateLog = data.optString("notes");
		release.path = data.getString("url");
		return release;
	}

	public static void showUpdateDialog(final Context context, final UpdateResponse release) {
		new AlertDialog.Builder(context).setTitle("发现新版本")
				.setMessage("最新版本：" + release.version + "\n\n" + release.updateLog)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(release.path));
						download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(download);
					}
				}).setNegativeButton("以后再说", null).create().show();
	}
}
