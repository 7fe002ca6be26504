/*
 * Checks that logging out from SettingActivity forgets each kind of saved login. Each test stores
 * a user id with one platform's login data, and logOut clicks the exit button, confirms the
 * dialog, then checks the stored id, the login type and the exit button on a newly built settings
 * screen.
 */
package com.calritra.account;

import static com.calritra.account.LoginTest.app;
import static com.calritra.account.LoginTest.loginType;
import static com.calritra.account.LoginTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.calritra.AppTest;
import com.calritra.bean.User;
import com.calritra.login.AccessTokenKeeper;
import com.calritra.login.MobileKeeper;
import com.calritra.login.QQTokenKeeper;
import com.calritra.main.R;
import com.calritra.main.SettingActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 22: log out from the settings screen. */
public class LogoutTest extends AppTest {

	/**
	 * After the positive button, idling the main looper runs whatever the click posted before the
	 * checks; a second SettingActivity built from the cleared state must hide its exit button.
	 */
	static void logOut() {
		SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		s.findViewById(R.id.exitBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(s.isFinishing());
		assertEquals("", signedIn());
		assertEquals(null, loginType());
		s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(View.GONE, s.findViewById(R.id.exitBtn).getVisibility());
	}

	@Test
	public void logOutOfAMobileLogin() {
		// The id is only written on the device; nothing is registered on the backend for this
		// test.
		User.saveUserId(app(), "1001");
		MobileKeeper.saveMoblie(app(), "13820000301", "secret1");
		logOut();
	}

	@Test
	public void logOutOfQQAndWeibo() throws Exception {
		User.saveUserId(app(), "1001");
		// The QQ round; expires_in of 3600 keeps the saved login valid for an hour.
		QQTokenKeeper.writeLoginData(app(), new JSONObject().put("openid", LoginTest.QQ_OPENID)
				.put("access_token", "token").put("expires_in", "3600"));
		logOut();
		// A second round on the same test, now with a Weibo token whose expiry is one hour ahead
		// in milliseconds; the user id is saved again because the first logout cleared it.
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(LoginTest.WEIBO_UID);
		token.setToken("token");
		token.setExpiresTime(System.currentTimeMillis() + 3600000);
		User.saveUserId(app(), "1001");
		AccessTokenKeeper.writeAccessToken(app(), token);
		logOut();
	}
}
