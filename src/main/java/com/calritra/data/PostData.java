/*
 * Sends one request to the server. A payload set through setDataJSON is wrapped with device and
 * app details as {Data, AppInfo}, serialized, and posted as a single URL-encoded form field named
 * by postKey. postData only starts the request through the shared NetThreadUtil; postDataForGet
 * also waits for the response string and parses it. setThread and setDataJSON must both be called
 * first, since buildJSON runs inside doSome.
 */
package com.calritra.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.calritra.imp.Dobackimp;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.HttpUtil;
import com.calritra.util.NetThreadUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PostData {
	private NetThreadUtil netThreadUtil;
	private JSONObject postData;
	private JSONObject jsonObject;
	Context context;

	public PostData(Context context) {
		this.context = context;
	}

	public void setThread(NetThreadUtil netThreadUtil) {
		this.netThreadUtil = netThreadUtil;
	}

	/**
	 * 创建json数据
	 * 
	 * @return
	 * @throws Exception
	 */
	private JSONObject buildJSON() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("Data", getDataJSON());
		jsonObject.put("AppInfo", getAppInfo());
		return jsonObject;
	}

	/**
	 * 设置数据的json
	 * 
	 * @param postData
	 */
	public void setDataJSON(JSONObject postData) {
		this.postData = postData;
	}

	private JSONObject getDataJSON() {
		return postData;
	}

	/**
	 * 获取应用的信息
	 * 
	 * @return
	 * @throws Exception
	 */
	private JSONObject getAppInfo() throws Exception {
		// Build is instantiated only to read the static MODEL field.
		Build build = new Build();
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		PackageInfo packInfo;
		packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("DeviceType", build.MODEL);
		// getDeviceId needs the phone-state permission. A SecurityException here propagates to
		// doSome, which prints it and returns null.
		jsonObj.put("DeviceID", telephonyManager.getDeviceId());
		// versionCode is the integer build number, not the version name.
		jsonObj.put("AppVer", packInfo.versionCode);
		jsonObj.put("AppType", "Android");
		return jsonObj;
	}

	/**
	 * 向接口发送数据,并且获取接口返回的jsonobject
	 * 
	 * @param url
	 * @param postKey
	 * @return
	 */
	public JSONObject postDataForGet(final String url, final String postKey) throws Exception {
		netThreadUtil.execute(new Dobackimp() {
			@Override
			public Object doSome() {
				String result = null;
				try {
					// Any exception from buildJSON or the request is printed and becomes a null
					// result.
					result = getJsonData(url, postKey, buildJSON().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}
		});
		// The listener also parses the response into the jsonObject field. The method still
		// returns its own parse of the value taken from get.
		netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {

			@Override
			public void doComplete(Object obj) {
				try {
					jsonObject = new JSONObject((String) obj);
					System.out.println(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		});
		// 等后台请求完成再返回接口的数据；请求没能发出时没有数据，作为异常交给调用者
		String result = (String) netThreadUtil.get();
		if (result == null) {
			throw new Exception("请求没有发出：" + url);
		}
		jsonObject = new JSONObject(result);
		return jsonObject;
	}

	/**
	 * 向接口发送数据,不获取回来的数据
	 * 
	 * @param url
	 * @param postKey
	 */
	public void postData(final String url, final String postKey) {
		netThreadUtil.execute(new Dobackimp() {
			@Override
			public Object doSome() {
				String result = null;
				try {
					result = getJsonData(url, postKey, buildJSON().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return result;
			}
		});
	}

	/**
	 * 获取数据的接口,并且传递json给接口,返回数据
	 * 
	 * @param args
	 * @return
	 */
	private String getJsonData(String... args) {
		HttpPost httpPost = HttpUtil.getHttpPost(args[0]);
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		// The whole JSON string travels as the value of one form field, which the server reads
		// under the postKey name.
		nameValuePair.add(new BasicNameValuePair(args[1], args[2]));
		UrlEncodedFormEntity entity1;
		try {
			// If encoding fails, the error is printed and the POST is sent with no body.
			entity1 = new UrlEncodedFormEntity(nameValuePair, "UTF-8");
			httpPost.setEntity(entity1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String result = HttpUtil.queryStringForPost(httpPost);
		return result;
	}

}
