/*
 * Drives the sign-in screens against the backend replacement that AppTest starts, which the runner
 * keeps with its data for the whole run. Each test first sets up an account over HTTP, either with
 * registerUser or post, or writes saved QQ, Weibo or mobile login data. It then opens
 * LoginActivity or MainActivity, types and clicks as a user would, and judges the outcome by the
 * stored user id, the "login_type" preference and what the screen started next. The static helpers
 * are shared with LogoutTest and RegisterTest through static imports, and each test uses its own
 * mobile number so that registrations in the shared backend never clash.
 */
package com.calritra.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.bean.User;
import com.calritra.data.PostData;
import com.calritra.login.AccessTokenKeeper;
import com.calritra.login.MobileKeeper;
import com.calritra.login.QQTokenKeeper;
import com.calritra.main.LoginActivity;
import com.calritra.main.MainActivity;
import com.calritra.main.R;
import com.calritra.main.SubmitCommentActivity;
import com.calritra.util.HttpUtil;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.calritra.util.Utils;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10-13: mobile login, auto login, QQ and Weibo login. */
public class LoginTest extends AppTest {

	/**
	 * User names under which the QQ and Weibo logins are expected to register;
	 * autoLoginWithQQAndWeibo registers them directly, the click tests look their ids up with
	 * user/login, and LogoutTest reuses them.
	 */
	static final String QQ_OPENID = "qq-openid-YOUR_QQ_APP_ID", WEIBO_UID = "1000000001";

	/**
	 * The Robolectric application; preferences written through it are the ones every activity of
	 * the same test reads.
	 */
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * setup() runs create, start and resume; the "detail" extra names where the screen leads after
	 * signing in, "comment" leading to SubmitCommentActivity and "main" used otherwise.
	 */
	static LoginActivity openLogin(String detail) {
		return Robolectric.buildActivity(LoginActivity.class,
				new Intent(app(), LoginActivity.class).putExtra("detail", detail)).setup().get();
	}

	/**
	 * Sets the field's text directly; the cast throws ClassCastException if the id belongs to a
	 * view that is not an EditText.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * The login screens finish once sign-in succeeds, so isFinishing marks completion; waitUntil
	 * keeps idling the main looper so the background reply gets delivered, and fails after 15
	 * seconds.
	 */
	static void waitFinished(final Activity a) {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return a.isFinishing();
			}
		});
	}

	/**
	 * The stored user id; the tests expect "" when nobody is signed in.
	 */
	static String signedIn() {
		return User.getUsesrId(app());
	}

	/**
	 * null means the key is absent from the "loginData" preferences, which the tests read as no
	 * login kind recorded.
	 */
	static String loginType() {
		return app().getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("login_type", null);
	}

	@Test
	public void mobileLoginSavesUserAndGoesOnToTheDetail() throws Exception {
		String id = registerUser("13820000101", "secret1");
		LoginActivity a = openLogin("comment");
		// Clicking rememberPwdLL before logging in turns the auto-login flag on, checked right
		// away.
		a.findViewById(R.id.rememberPwdLL).performClick();
		assertTrue(Utils.getAutoStatus(app()));
		type(a, R.id.loginNameET, "13820000101");
		type(a, R.id.loginPwdET, "secret1");
		a.findViewById(R.id.loginBtn).performClick();
		waitFinished(a);
		assertEquals(id, signedIn());
		// The intent started on success must carry the "detail" value it was opened with on to
		// SubmitCommentActivity.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SubmitCommentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("comment", next.getStringExtra("detail"));
	}

	@Test
	public void badNumberShortAndWrongPasswordAreRefused() throws Exception {
		// A ten-digit number fails the format check with a toast; the password " 12345 " is
		// refused as too short, so the surrounding spaces do not count toward six characters.
		LoginActivity a = openLogin("main");
		type(a, R.id.loginNameET, "2382000010");
		type(a, R.id.loginPwdET, "secret1");
		a.findViewById(R.id.loginBtn).performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		type(a, R.id.loginNameET, "13820000102");
		type(a, R.id.loginPwdET, " 12345 ");
		a.findViewById(R.id.loginBtn).performClick();
		assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
		// Waiting for background work before the checks makes sure no login request could still
		// finish the screen or save a user.
		settle();
		assertFalse(a.isFinishing());
		assertEquals("", signedIn());

		// Here the number is valid and registered, so the wrong password reaches the backend, and
		// its refusal text is the one shown.
		registerUser("13820000104", "secret1");
		type(a, R.id.loginNameET, "13820000104");
		type(a, R.id.loginPwdET, "secret2");
		a.findViewById(R.id.loginBtn).performClick();
		settle();
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertEquals("", signedIn());
	}

	@Test
	public void postDataForGetAnswersWithTheBackendsReply() throws Exception {
		// Calls PostData directly rather than through the screen; with a NetThreadUtil attached,
		// postDataForGet returns the backend's whole reply, whose "Data" object carries the
		// UserID.
		String id = registerUser("13820000105", "secret1");
		LoginActivity a = openLogin("main");
		PostData post = new PostData(a);
		post.setThread(new NetThreadUtil(a));
		post.setDataJSON(new JSONObject().put("UserName", "13820000105").put("PassWord", "secret1").put("LoginType", "mobile"));
		JSONObject reply = post.postDataForGet(HttpUtil.LOGIN_URL, StringUtil.POST_KEY);
		assertEquals(id, reply.getJSONObject("Data").getString("UserID"));
	}

	@Test
	public void autoLoginOnTheMainScreen() throws Exception {
		// The saved number and password plus an auto-login flag of true let MainActivity sign in
		// on its own; the wait polls the userName view until it shows the number, guarding against
		// findViewById returning null.
		String id = registerUser("13820000103", "secret1");
		MobileKeeper.saveMoblie(app(), "13820000103", "secret1");
		Utils.saveAutoStatus(app(), true);
		final MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				TextView name = (TextView) m.findViewById(R.id.userName);
				return name != null && name.getText().toString().equals("13820000103");
			}
		});
		assertEquals(id, signedIn());
	}

	/** The login screen signs in again with saved QQ and Weibo data; an expired QQ login is dropped. */
	@Test
	public void autoLoginWithQQAndWeibo() throws Exception {
		// Each round registers the openid as a user of that login type, saves the platform data as
		// the SDK login would, clears the user id, and expects a newly opened login screen to sign
		// in and finish by itself; the type is the assertion message naming the failing round.
		for (String type : new String[] { "qq", "weibo" }) {
			String openid = type.equals("qq") ? QQ_OPENID : WEIBO_UID;
			String id = post("user/register", new JSONObject().put("NickName", type).put("UserName", openid)
					.put("PassWord", "token").put("LoginType", type)).getString("UserID");
			if (type.equals("qq")) {
				QQTokenKeeper.writeLoginData(app(), new JSONObject().put("openid", openid).put("access_token", "token")
						.put("expires_in", "3600"));
			} else {
				Oauth2AccessToken token = new Oauth2AccessToken();
				token.setUid(openid);
				token.setToken("token");
				// Expiry one hour ahead, in milliseconds: 60 × 60 × 1000 = 3600000.
				token.setExpiresTime(System.currentTimeMillis() + 3600000);
				AccessTokenKeeper.writeAccessToken(app(), token);
			}
			User.cleanUserId(app(), "");
			waitFinished(openLogin("main"));
			assertEquals(type, id, signedIn());
		}
		User.cleanUserId(app(), "");
		// An expires_in of -10 makes the saved QQ login already expired, so the screen must not
		// sign in, and the saved login kind is dropped as well.
		QQTokenKeeper.writeLoginData(app(), new JSONObject().put("openid", QQ_OPENID).put("access_token", "token")
				.put("expires_in", "-10"));
		openLogin("main");
		settle();
		assertEquals("", signedIn());
		assertEquals(null, loginType());
	}

	@Test
	public void qqLoginRegistersWithTheBackend() throws Exception {
		LoginActivity a = openLogin("main");
		// The QQ entry completes a login without further input here; the expected id is looked up
		// on the backend, so the test need not know which id registration assigned.
		a.findViewById(R.id.qqLoginLL).performClick();
		waitFinished(a);
		assertEquals("qq", loginType());
		assertEquals(post("user/login", new JSONObject().put("UserName", QQ_OPENID).put("LoginType", "qq"))
				.getString("UserID"), signedIn());
	}

	@Test
	public void weiboLoginRegistersWithTheBackend() throws Exception {
		LoginActivity a = openLogin("main");
		// Same as the QQ case, through the Weibo entry and the Weibo user name.
		a.findViewById(R.id.weiboLoginLL).performClick();
		waitFinished(a);
		assertEquals("weibo", loginType());
		assertEquals(post("user/login", new JSONObject().put("UserName", WEIBO_UID).put("LoginType", "weibo"))
				.getString("UserID"), signedIn());
	}
}
