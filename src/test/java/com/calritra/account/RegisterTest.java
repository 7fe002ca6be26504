/*
 * Tests registration on RegistActivity and password reset on ForgetActivity against the backend
 * replacement. The SMS code that the app asks the backend to send is read back with
 * backend.smsCode and typed in, and outcomes are judged by finish state, toasts and the stored
 * user id. fill sets all four registration fields at once, and refusal returns the toast a
 * register click ends with after background work settles, so local checks and backend refusals are
 * read the same way.
 */
package com.calritra.account;

import static com.calritra.account.LoginTest.app;
import static com.calritra.account.LoginTest.openLogin;
import static com.calritra.account.LoginTest.signedIn;
import static com.calritra.account.LoginTest.type;
import static com.calritra.account.LoginTest.waitFinished;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calritra.AppTest;
import com.calritra.customview.TitleView;
import com.calritra.main.ForgetActivity;
import com.calritra.main.LoginActivity;
import com.calritra.main.R;
import com.calritra.main.RegistActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 14 and 15: register with an SMS code, reset the password. */
public class RegisterTest extends AppTest {

	/**
	 * Fields in screen order: number, password, repeated password, SMS code.
	 */
	static void fill(RegistActivity r, String mobile, String pwd, String rePwd, String code) {
		type(r, R.id.registmobileET, mobile);
		type(r, R.id.registPwdET, pwd);
		type(r, R.id.comfirmPwdET, rePwd);
		type(r, R.id.checkNumET, code);
	}

	/**
	 * Clearing toasts first keeps an earlier toast from being returned; the result is null if the
	 * click shows none.
	 */
	static String refusal(RegistActivity r) {
		ShadowToast.reset();
		r.findViewById(R.id.registMobileBtn).performClick();
		settle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registerFromTheLoginScreenSignsIn() throws Exception {
		// The first child of the title's right area opens registration; the login screen is then
		// paused and stopped, as it would be while covered, so the later restart and resume replay
		// its return.
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
				new Intent(app(), LoginActivity.class).putExtra("detail", "main")).setup();
		((TitleView) c.get().findViewById(R.id.titleview)).rightView.getChildAt(0).performClick();
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class,
				shadowOf(c.get()).getNextStartedActivity()).setup().get();
		c.pause().stop();
		type(r, R.id.registmobileET, "13820000201");
		// The code request must be sent and settled first so the backend holds a code for this
		// number.
		r.findViewById(R.id.sendCheckNumBtn).performClick();
		settle();
		fill(r, "13820000201", "secret1", "secret1", backend.smsCode("13820000201"));
		r.findViewById(R.id.registMobileBtn).performClick();
		waitFinished(r);
		// The expected id is read from the backend by logging in with the new account.
		String id = post("user/login", new JSONObject().put("UserName", "13820000201").put("PassWord", "secret1")
				.put("LoginType", "mobile")).getString("UserID");
		assertEquals(id, signedIn());
		// back on the login screen, the saved number signs in and the screen closes
		c.restart().resume();
		waitFinished(c.get());
	}

	@Test
	public void registerRefusals() {
		RegistActivity r = Robolectric.buildActivity(RegistActivity.class, new Intent().putExtra("detail", "main"))
				.setup().get();
		// A ten-digit number is refused both by the send-code button and by the register button.
		fill(r, "1382000020", "secret1", "secret1", "123456");
		r.findViewById(R.id.sendCheckNumBtn).performClick();
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("手机号码格式不正确", refusal(r));
		// Each later fill corrects the previous fault and adds one new one: mismatched passwords,
		// then a five-character password, then a code given before any was sent.
		fill(r, "13820000202", "secret1", "secret2", "123456");
		assertEquals("两次输入的密码不一致", refusal(r));
		fill(r, "13820000202", "12345", "12345", "123456");
		assertEquals("密码至少6位", refusal(r));
		fill(r, "13820000202", "secret1", "secret1", "123456");
		assertEquals("验证码不正确", refusal(r));
		// Once a code has really been sent, a different code brings the other refusal text; 510
		// picks whichever of two values cannot equal the sent one, so the case holds for any code.
		r.findViewById(R.id.sendCheckNumBtn).performClick();
		settle();
		String code = backend.smsCode("13820000202");
		type(r, R.id.checkNumET, code.equals("123456") ? "654321" : "123456");
		assertEquals("验证码错误", refusal(r));
		assertFalse(r.isFinishing());
		assertEquals("", signedIn());
	}

	@Test
	public void resetPasswordGivesTheNumberBackAndTheNewPasswordSignsIn() throws Exception {
		String id = registerUser("13820000203", "secret1");
		LoginActivity a = openLogin("main");
		// The reset screen is started for a result, taken from the login screen's shadow.
		a.findViewById(R.id.forgetPwdTV).performClick();
		Intent forget = shadowOf(a).getNextStartedActivityForResult().intent;
		ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class, forget).setup().get();
		type(f, R.id.registmobileET_forget, "13820000203");
		f.findViewById(R.id.sendCheckNumBtn_forget).performClick();
		settle();
		type(f, R.id.checkNumET_forget, backend.smsCode("13820000203"));
		type(f, R.id.registPwdET_forget, "newpass1");
		f.findViewById(R.id.registMobileBtn_forget).performClick();
		waitFinished(f);
		// Robolectric does not carry results between separately built activities, so the reset
		// screen's result code and intent are handed to the login screen by hand; it must then
		// show the reset number.
		shadowOf(a).receiveResult(forget, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
		assertEquals("13820000203", ((EditText) a.findViewById(R.id.loginNameET)).getText().toString());
		type(a, R.id.loginPwdET, "newpass1");
		a.findViewById(R.id.loginBtn).performClick();
		waitFinished(a);
		assertEquals(id, signedIn());
	}
}
