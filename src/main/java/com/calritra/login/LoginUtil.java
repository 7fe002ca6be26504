/*
 * Signs in with QQ, Weibo or a mobile number, then registers or logs the account in with the app's
 * own server and reports the outcome through a LoginStatus. Each flow first stores a
 * RegisterOrLogin callback in mRegisterOrLogin and gathers nickname, open id and token into the
 * shared string fields, often asynchronously. It then fires setRegisterOrLogin, which calls that
 * callback's register and login in turn; in each flow only one of the two does any work.
 * Credentials are persisted through QQTokenKeeper, MobileKeeper and AccessTokenKeeper, and
 * autoLogin replays the stored login type when the three-argument constructor runs.
 */
package com.calritra.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.LoginDaoImp;
import com.calritra.imp.LoginStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.main.R;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtil extends LoginDaoImp {

	/** 上下文对象 */
	private Context context;
	private Activity mActivity;

	/** 微博AccessToken */
	private Oauth2AccessToken mAccessToken;
	private WeiboAuth mWeiboAuth;
	/**
	 * Public and static, so one handler is shared by all instances and each Weibo login replaces
	 * it.
	 */
	public static SsoHandler mSsoHandler;

	/** QQ AccessToken */
	private Tencent mTencent;
	public static String mAppid;
	/**
	 * Created once per instance and reused by every Weibo logout request.
	 */
	private LogOutRequestListener mLogoutRequestListener = new LogOutRequestListener();
	/**
	 * Replaced by every call to initQQ, from any instance.
	 */
	public static QQAuth mQQAuth;
	private UserInfo mInfo;

	private LoginStatus mLoginStatus;
	private String dataFromOther;
	private String nickNameStr;
	private String openidStr;
	private String accessTokenStr;
	private String loginType;
	private String verifiCode;
	private String sessionId;

	/**
	 * mLoginStatus must be set before autoLogin runs: autoLogin may report a logged-out state at
	 * once, and setUiStatus drops reports while the listener is null.
	 */
	public LoginUtil(Context context, Activity mActivity, LoginStatus mLoginStatus) {
		super();
		this.context = context;
		this.mActivity = mActivity;
		this.mLoginStatus = mLoginStatus;
		autoLogin();
	}

	/**
	 * Does not auto-login; a listener can be attached later through getUiStatus.
	 */
	public LoginUtil(Context context, Activity mActivity) {
		super();
		this.context = context;
		this.mActivity = mActivity;
	}

	public LoginUtil(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Rebuilt on every QQ login, logout and auto-login; QQAuth receives the application context
	 * while Tencent receives the context as passed.
	 */
	private void initQQ() {
		mAppid = AppConstants.APP_ID;
		Context ctxContext = context.getApplicationContext();
		mQQAuth = QQAuth.createInstance(mAppid, ctxContext);// 用于申请登录
		mTencent = Tencent.createInstance(mAppid, context);
	}

	/**
	 * The fields are filled before loginWith because the mobile register callback reads them,
	 * together with verifiCode and sessionId, when setRegisterOrLogin fires it synchronously.
	 */
	public void registWithMobile(final String userName, final String passWord, final String verifiCode,
			final String sessionId) {

		loginType = "mobile";
		nickNameStr = userName;
		openidStr = userName;
		accessTokenStr = passWord;
		this.verifiCode = verifiCode;
		this.sessionId = sessionId;

		loginWith(StringUtil.MOBILE_LOGIN);
	}

	/**
	 * Saves the number and password as the stored mobile login first, so autoLogin can replay it
	 * later; the callback then runs loginDao synchronously inside setRegisterOrLogin.
	 */
	public void loginWithMobile(final String userName, final String passWord) {
		nickNameStr = userName;
		openidStr = userName;
		accessTokenStr = passWord;

		MobileKeeper.saveMoblie(context, openidStr, accessTokenStr);

		getReisterOrLogin(new RegisterOrLogin() {

			@Override
			public void register(String... value) {

			}

			@Override
			public void login(String... value) {
				loginDao(nickNameStr, openidStr, accessTokenStr, "mobile");
			}
		});

		setRegisterOrLogin(nickNameStr, openidStr, accessTokenStr, "mobile");
	}

	/**
	 * MobileKeeper clears the store only when it holds a mobile login, but the UI is reported as
	 * logged out either way.
	 */
	public void logoutWithMobile() {
		MobileKeeper.deleteLoginData(context);
		setUiStatus(false);
	}

	@Override
	public void loginWithQQ() {

		initQQ();
		loginType = "qq";

		loginWith(StringUtil.QQ_LOGIN);
	}

	@Override
	public void logoutWithQQ() {

		// initQQ runs first so mQQAuth exists even when this instance never logged in; the QQ
		// store is then cleared whatever login type it holds.
		initQQ();
		mQQAuth.logout(context);
		QQTokenKeeper.deleteLoginData(context);
		setUiStatus(false);

	}

	@Override
	public void loginWithWEIBO() {

		// The WeiboAuth must exist before loginWith, whose Weibo branch hands it to the
		// SsoHandler.
		mWeiboAuth = new WeiboAuth(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		loginWith(StringUtil.WEIBO_LOGIN);
	}

	@Override
	public void logoutWithWEIBO() {

		// The UI is reported logged out whether or not a valid token was stored; the server's
		// logout reply arrives later in LogOutRequestListener.
		Oauth2AccessToken mAccessToken = AccessTokenKeeper.readAccessToken(context);
		if (null != mAccessToken && mAccessToken.isSessionValid()) {
			LogoutAPI mLogoutAPI = new LogoutAPI(mAccessToken);
			mLogoutAPI.logout(mLogoutRequestListener);
			AccessTokenKeeper.clear(context);
			setUiStatus(false);
		} else {
			setUiStatus(false);
		}
	}

	/**
	 * QQ and Weibo finish asynchronously in their listeners and both need mActivity, so they work
	 * only on instances built with an Activity; the mobile branch completes at once, and an
	 * unknown value does nothing.
	 */
	private String loginWith(int which) {

		switch (which) {
		case StringUtil.QQ_LOGIN:
			IUiListener listener = new BaseUiListener() {
				@Override
				protected void doComplete(JSONObject values) {

					// Token data must be written before updateUserInfo, because its listener reads
					// uid and access_token back from the preferences.
					QQTokenKeeper.writeLoginData(context, values);

					// A fresh QQ login registers with the server; this callback fires from
					// updateUserInfo once the nickname has arrived.
					getReisterOrLogin(new RegisterOrLogin() {

						@Override
						public void register(String... value) {

							registerDao(nickNameStr, openidStr, accessTokenStr, "qq");

						}

						@Override
						public void login(String... value) {

						}
					});

					updateUserInfo();
				}
			};
			mTencent.loginWithOEM(mActivity, "all", listener, "10000144", "10000144", "xxxx");

			break;

		case StringUtil.WEIBO_LOGIN:
			mSsoHandler = new SsoHandler(mActivity, mWeiboAuth);
			mSsoHandler.authorize(new AuthListener());
			break;

		case StringUtil.MOBILE_LOGIN:

			getReisterOrLogin(new RegisterOrLogin() {

				@Override
				public void register(String... value) {
					registerDao(nickNameStr, openidStr, accessTokenStr, "mobile", verifiCode, sessionId);

				}

				@Override
				public void login(String... value) {

				}
			});

			// Fires the register callback set just above, so registration starts synchronously.
			setRegisterOrLogin(nickNameStr, openidStr, accessTokenStr, "mobile");
			break;
		default:
			break;
		}

		return dataFromOther;
	}

	/**
	 * Does nothing without a valid QQ session, and in that case the stored register or login
	 * callback never fires.
	 */
	private void updateUserInfo() {
		if (mQQAuth != null && mQQAuth.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {

				}

				@Override
				public void onComplete(final Object response) {
					try {
						JSONObject qqJson = QQTokenKeeper.readLoginData(context);
						// The nickname comes from the profile response, while uid and token come
						// from the stored preferences; a missing key keeps the earlier field
						// values, and the callback still fires.
						nickNameStr = ((JSONObject) response).getString("nickname");
						openidStr = qqJson.getString("uid");
						accessTokenStr = qqJson.getString("access_token");
					} catch (JSONException e) {
						e.printStackTrace();
					}

					setRegisterOrLogin(nickNameStr, openidStr, accessTokenStr, "qq");

				}

				@Override
				public void onCancel() {

				}
			};
			mInfo = new UserInfo(context, mQQAuth.getQQToken());
			mInfo.getUserInfo(listener);

		}
	}

	/**
	 * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
	 * thread that has one; the profile request runs on a new thread and hands the nickname back as
	 * message 0.
	 */
	private void updateWeiboUserInfo(final Oauth2AccessToken mAccessToken) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					Bundle b = msg.getData();
					nickNameStr = b.getString("nickname");
					// The uid and token come from the token passed in, not from the profile
					// response.
					openidStr = mAccessToken.getUid();
					accessTokenStr = mAccessToken.getToken();
					setRegisterOrLogin(nickNameStr, openidStr, accessTokenStr, "weibo");
					break;
				}

				super.handleMessage(msg);
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				UsersAPI userApi = new UsersAPI(mAccessToken);
				Long uid = Long.parseLong(mAccessToken.getUid());
				String info = null;
				// If the reply is not JSON or lacks name, nickNameStr keeps its previous value and
				// the message is still sent.
				try {
					info = userApi.showSync(uid);
					JSONObject json = new JSONObject(info);
					nickNameStr = json.getString("name");

				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putString("nickname", nickNameStr);
				msg.setData(bundle);
				msg.what = 0;
				handler.sendMessage(msg);

			}
		}).start();
	}

	/**
	 * Detects a saved login by checking the preferences file on disk. A missing file or no
	 * login_type reports logged out, while an unrecognised type reports nothing.
	 */
	private void autoLogin() {

		File file = new java.io.File(context.getApplicationInfo().dataDir + "/shared_prefs",
				"loginData.xml");
		if (file.exists()) {

			SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);

			if (sp.getString("login_type", null) != null) {

				loginType = sp.getString("login_type", "");

				if (loginType.equals("qq")) {

					autoLoginWhich(StringUtil.QQ_LOGIN);
				} else if (loginType.equals("weibo")) {

					autoLoginWhich(StringUtil.WEIBO_LOGIN);
				} else if (loginType.equals("mobile")) {

					autoLoginWhich(StringUtil.MOBILE_LOGIN);
				}
			} else {

				setUiStatus(false);
			}
		} else {

			setUiStatus(false);
		}

	}

	private void autoLoginWhich(int which) {

		switch (which) {
		case StringUtil.QQ_LOGIN:
			SharedPreferences sp = context.getSharedPreferences("loginData", Context.MODE_PRIVATE);
			final String openid = sp.getString("uid", "");
			final String access_token = sp.getString("access_token", "");

			// QQTokenKeeper stores this as an absolute time in milliseconds.
			long expires_in = sp.getLong("expires_in", 0);

			// Remaining whole seconds, truncated: 1,500 ms left gives 1 and proceeds, 900 ms gives
			// 0 and logs out, and a missing value of 0 always falls in the past.
			long time = (expires_in - System.currentTimeMillis()) / 1000;

			if (time > 0) {

				getReisterOrLogin(new RegisterOrLogin() {

					@Override
					public void register(String... value) {

					}

					@Override
					public void login(String... value) {
						// Uses the stored openid and token; nickNameStr is whatever updateUserInfo
						// set just before it fires this callback.
						loginDao(nickNameStr, openid, access_token, "qq");
					}
				});

				// The Tencent instance receives the stored credentials before the profile fetch,
				// whose completion fires the login callback.
				initQQ();
				mTencent.setOpenId(openid);
				mTencent.setAccessToken(access_token, expires_in + "");
				updateUserInfo();

			} else {
				logoutWithQQ();
			}
			break;

		case StringUtil.WEIBO_LOGIN:
			getReisterOrLogin(new RegisterOrLogin() {

				@Override
				public void register(String... value) {

				}

				@Override
				public void login(String... value) {
					loginDao(nickNameStr, openidStr, accessTokenStr, "weibo");
				}
			});

			// The stored token is passed on as read; the nickname lookup then fires the login
			// callback through the handler.
			mAccessToken = AccessTokenKeeper.readAccessToken(context);
			updateWeiboUserInfo(mAccessToken);
			break;

		case StringUtil.MOBILE_LOGIN:

			// The stored number serves as both nickname and open id, matching how loginWithMobile
			// saved it.
			JSONObject mobileJson = MobileKeeper.getMobile(context);

			try {
				nickNameStr = mobileJson.getString("uid");
				openidStr = mobileJson.getString("uid");
				accessTokenStr = mobileJson.getString("access_token");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			getReisterOrLogin(new RegisterOrLogin() {

				@Override
				public void register(String... value) {

				}

				@Override
				public void login(String... value) {
					loginDao(nickNameStr, openidStr, accessTokenStr, "mobile");
				}
			});
			// Fires login synchronously, since the mobile details are already local.
			setRegisterOrLogin(nickNameStr, openidStr, accessTokenStr, "mobile");

			break;
		default:
			break;
		}

	}

	/**
	 * Registers the listener that setUiStatus reports to.
	 */
	public void getUiStatus(LoginStatus mLoginStatus) {
		this.mLoginStatus = mLoginStatus;
	}

	/**
	 * Passes the current nickname, which is still null if no profile or mobile number has been
	 * loaded.
	 */
	private void setUiStatus(boolean ifLogin) {
		if (mLoginStatus != null) {
			mLoginStatus.ifLogin(ifLogin, nickNameStr);
		}
	}

	/***
	 * 
	 * 注册或者登录
	 */
	interface RegisterOrLogin {
		public void register(String... value);

		public void login(String... value);
	}

	/**
	 * Holds only the most recent callback; each flow overwrites it and nothing clears it, so a
	 * later setRegisterOrLogin reuses whichever was set last.
	 */
	private RegisterOrLogin mRegisterOrLogin;

	private void getReisterOrLogin(RegisterOrLogin mRegisterOrLogin) {
		this.mRegisterOrLogin = mRegisterOrLogin;
	}

	/**
	 * Calls register and then login; the callbacks read the instance fields rather than the values
	 * passed here.
	 */
	private void setRegisterOrLogin(String... value) {
		if (mRegisterOrLogin != null) {
			mRegisterOrLogin.register(value);
			mRegisterOrLogin.login(value);
		}
	}

	/**
	 * The reply is a JSON string. A success code saves Data.UserID and reports logged in; any
	 * other code shows the server's error message and reports logged out; unparsable JSON clears
	 * all three credential stores, reports logged out and shows the registration failure toast.
	 */
	private void registerDao(String... value) {

		final NetThreadUtil netThread = new NetThreadUtil(context);

		GetData getData = new GetData(context);
		getData.setThread(netThread);
		getData.getRegisterReuslt(value);
		netThread.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object values) {
				JSONObject resultJson;

				try {
					resultJson = new JSONObject((String) values);

					if (resultJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {

						JSONObject json = resultJson.getJSONObject("Data");
						User.saveUserId(context, json.getString("UserID"));
						setUiStatus(true);
					} else {

						Toast.makeText(context, resultJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG)
								.show();

						setUiStatus(false);
					}

				} catch (JSONException e1) {
					e1.printStackTrace();

					QQTokenKeeper.deleteLoginData(context);
					AccessTokenKeeper.clear(context);
					MobileKeeper.deleteLoginData(context);

					setUiStatus(false);

					Toast.makeText(context, R.string.failureRegist, Toast.LENGTH_LONG).show();

				}
			}

		});

	}

	/**
	 * Handles the reply the same way as registerDao, but sends a login request and shows the login
	 * failure message.
	 */
	private void loginDao(String... value) {

		final NetThreadUtil netThread = new NetThreadUtil(context);

		GetData getData = new GetData(context);
		getData.setThread(netThread);
		getData.getLoginReuslt(value);
		netThread.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object values) {
				JSONObject resultJson;

				try {
					resultJson = new JSONObject((String) values);

					if (resultJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {

						JSONObject json = resultJson.getJSONObject("Data");
						User.saveUserId(context, json.getString("UserID"));
						setUiStatus(true);
					} else {

						Toast.makeText(context, resultJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG)
								.show();

						setUiStatus(false);
					}

				} catch (JSONException e1) {
					e1.printStackTrace();

					QQTokenKeeper.deleteLoginData(context);
					AccessTokenKeeper.clear(context);
					MobileKeeper.deleteLoginData(context);

					setUiStatus(false);

					Toast.makeText(context, R.string.failureLogin, Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	/**
	 * Only a valid session proceeds; cancels, exceptions and invalid tokens give the UI no report.
	 */
	class AuthListener implements WeiboAuthListener {
		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			if (mAccessToken.isSessionValid()) {

				getReisterOrLogin(new RegisterOrLogin() {

					@Override
					public void register(String... value) {
						// A fresh Weibo login registers once updateWeiboUserInfo has fetched the
						// nickname.
						registerDao(nickNameStr, openidStr, accessTokenStr, "weibo");
					}

					@Override
					public void login(String... value) {

					}
				});

				// 保存 Token 到 SharedPreferences
				AccessTokenKeeper.writeAccessToken(context, mAccessToken);
				updateWeiboUserInfo(mAccessToken);

			}
		}

		@Override
		public void onCancel() {

		}

		@Override
		public void onWeiboException(WeiboException e) {

		}

	}

	/**
	 * 微博注销监听
	 */
	private class LogOutRequestListener implements RequestListener {
		@Override
		public void onComplete(String response) {
			// Only a result of "true", in any letter case, clears the token and reports logged
			// out; an empty or non-JSON reply is ignored.
			if (!TextUtils.isEmpty(response)) {
				try {
					JSONObject obj = new JSONObject(response);
					String value = obj.getString("result");

					if ("true".equalsIgnoreCase(value)) {
						AccessTokenKeeper.clear(context);
						// 清掉保存的界面显示
						setUiStatus(false);
						mAccessToken = null;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {

		}
	}

	/**
	 * QQ登录监听。
	 * 
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			// Casts the response to JSONObject and forwards it to doComplete, which the QQ login
			// flow overrides; errors and cancels are ignored.
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {
		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {

		}
	}

}
