/*
 * Tracks whether the device can reach the internet in the static netStatus flag, which all
 * instances share. After registerReceiver, each connectivity broadcast first checks whether mobile
 * or Wi-Fi is connected. If neither is, the flag becomes false at once; otherwise checkInternet
 * runs on a NetThreadUtil task and its result is stored when the task finishes on the UI thread.
 * unRegisterReceiver must follow a matching registerReceiver.
 */
package com.calritra.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.calritra.imp.Dobackimp;
import com.calritra.imp.UpdateUIListener;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class NetUtil
{
	private Context context;
	
	// 标识是否连接
	public static boolean netStatus;
	private IntentFilter intentFilter;
	
	public NetUtil(Context context)
	{
		super();
		this.context = context;
	}
	
	/**
	 * 检查是否有效连接网络
	 */
	private boolean checkInternet()
	{
		String urlStr = "http://www.baidu.com";
		String result = null;
		boolean fag = false;
		try
		{
			URL url = new URL(urlStr);
			URLConnection urlConnection = url.openConnection();
			// Both timeouts are 1.5 seconds, so an unreachable or slow site fails quickly and
			// counts as offline.
			urlConnection.setConnectTimeout(1500);// 前面URLConnection类中的方法
			urlConnection.setReadTimeout(1500);
			InputStream in = urlConnection.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(in);
			// The buffer starts at 50 bytes and grows as each byte is appended.
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int curr = -1;
			while ((curr = bis.read()) != -1)
			{
				baf.append((byte) curr);
			}
			result = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
			bis.close();
			in.close();
		}
		
		catch (Exception e)
		{
			e.printStackTrace();
			return fag;
		}

		// result cannot be null here because any exception returns early. The page counts as
		// reached only if its text contains baidu, so a page served in its place without that word
		// yields false.
		if (result.indexOf("baidu") > -1)
		{
			fag = true;
			
		}
		
		return fag;
		
	}
	
	private boolean checkNetStatus()
	{
		// 联网
		NetThreadUtil nThreadUtil = new NetThreadUtil(context);
		nThreadUtil.setDataAndUpdateUI(new UpdateUIListener()
		{
			
			@Override
			public void doComplete(Object result)
			{
				netStatus = (Boolean) result;
				if (netStatus)
				{
					
					Toast.makeText(context, "Net available!", Toast.LENGTH_LONG).show();
				}
				else
				{
					
					Toast.makeText(context, "Net error!", Toast.LENGTH_LONG).show();
				}
				
			}
		});

		return netStatus;
	}
	
	/**
	 * 广播接收者，接收变化，判断是否网络状况改变
	 */
	BroadcastReceiver connectionReceiver = new BroadcastReceiver()
	{
		
		@Override
		public void onReceive(final Context context, Intent intent)
		{
			ConnectivityManager connectMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// 设备可能没有移动网络或WiFi，此时对应信息为null
			if ((mobNetInfo == null || !mobNetInfo.isConnected())
					&& (wifiNetInfo == null || !wifiNetInfo.isConnected()))
			{
				Log.i("", "unconnect");
				Toast.makeText(context, "Net error!", Toast.LENGTH_LONG).show();
				netStatus = false;
				
			}
			else
			{
				// 联网：在后台检查，结果回到主线程再处理，不在这里等它
				NetThreadUtil nThread = new NetThreadUtil(context);
				nThread.setDataAndUpdateUI(new UpdateUIListener()
				{
					
					@Override
					public void doComplete(Object result)
					{
						// checkInternet always returns a boolean, so this cast never meets null.
						// The flag changes only once the background check ends, so code that reads
						// it earlier still sees the previous value.
						netStatus = (Boolean) result;
						if (netStatus)
						{
							// 存在网络
							netStatus = true;
						}
						else
						{
							Toast.makeText(context, "Net error!", Toast.LENGTH_LONG).show();
							netStatus = false;
						}
					}
				});
				// Each broadcast while connected starts a new task, so a new progress dialog is
				// shown each time connectivity changes.
				nThread.execute(new Dobackimp()
				{
					
					@Override
					public Object doSome()
					{
						return checkInternet();
					}
				});

			}
		}
	};
	
	/**
	 * 开始接收广播
	 */
	public void registerReceiver()
	{
		intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(connectionReceiver, intentFilter);
	}
	
	/**
	 * 结束接收广播
	 */
	public void unRegisterReceiver()
	{
		if (connectionReceiver != null)
		{
			// Android rejects unregistering a receiver that is not registered, so this throws
			// unless registerReceiver was called first.
			context.unregisterReceiver(connectionReceiver);
		}
	}
}
