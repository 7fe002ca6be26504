/*
 * Tests the settings screen and the FAQ, About and Feedback screens it starts, each built under
 * Robolectric. openFromSettings taps a settings row, checks which activity the started intent
 * names, and builds that activity with the same intent, so the tests see what a real tap delivers.
 * The switch test rebuilds the screen after destroying it to check the saved states. The cache
 * test seeds both image caches and confirms that only the positive dialog button empties them.
 * shows walks a view tree to find visible text, and the feedback tests check when send is
 * clickable, the backend record and whether the screen closes.
 */
package com.calritra.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.bean.User;
import com.calritra.main.AboutActivity;
import com.calritra.main.FeedBackActivity;
import com.calritra.main.QuestionActivity;
import com.calritra.main.R;
import com.calritra.main.SettingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20 and 23-25: the settings screen and the FAQ, About and Feedback screens it opens. */
public class SettingsScreensTest extends AppTest {

	/** Taps a row of the settings screen and opens the screen it starts. */
	private static <T extends Activity> T openFromSettings(int row, Class<T> screen) {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(row).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		// Fails early if the row starts a different screen from the one asked for.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static boolean shows(View view, String text) {
		// isShown also needs every ancestor to be visible, so text in a hidden branch does not
		// count.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		// The search goes depth-first over the children, and the first match ends it.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void switchesKeepTheirStateAcrossReopening() {
		ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
		Switch wifi = (Switch) first.get().findViewById(R.id.wifiSwitch);
		Switch push = (Switch) first.get().findViewById(R.id.pushSwitch);
		// The defaults are wifi off and push on; one tap each flips both.
		assertFalse(wifi.isChecked());
		assertTrue(push.isChecked());
		wifi.performClick();
		push.performClick();
		// Destroying the first instance means the second can only get the flipped states from what
		// the screen saved.
		first.pause().stop().destroy();

		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertTrue(((Switch) again.findViewById(R.id.wifiSwitch)).isChecked());
		assertFalse(((Switch) again.findViewById(R.id.pushSwitch)).isChecked());
	}

	@Test
	public void cleaningTheImageCacheAsksFirstThenClearsMemoryAndDisc() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ImageLoader loader = ImageLoader.getInstance();
		File cached = loader.getDiscCache().get("http://127.0.0.1/ci/public/img/a.png");
		cached.getParentFile().mkdirs();
		// An empty file is enough for the disc cache to hold an entry for the URL.
		new FileOutputStream(cached).close();
		loader.getMemoryCache().put("http://127.0.0.1/ci/public/img/a.png_1x1", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

		settings.findViewById(R.id.onekeyClean).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.cleancache), shadowOf(ask).getMessage().toString());
		// Cancelling must leave both caches untouched.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cached.exists());
		assertNotNull(loader.getMemoryCache().get("http://127.0.0.1/ci/public/img/a.png_1x1"));

		settings.findViewById(R.id.onekeyClean).performClick();
		// Only the positive button clears, and it clears memory and disc alike.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		assertNull(loader.getMemoryCache().get("http://127.0.0.1/ci/public/img/a.png_1x1"));
	}

	@Test
	public void faqFromSettingsListsTheBackendsQuestionsAndAnswers() {
		QuestionActivity faq = openFromSettings(R.id.normalquestion, QuestionActivity.class);
		settle();
		ListView list = (ListView) faq.findViewById(R.id.questionList);
		// The backend serves three questions; getView with no recycled view builds a row whether
		// or not it is on screen.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("如何预订产品？", ((TextView) row.findViewById(R.id.questionTV)).getText().toString());
		assertEquals("在产品详情页点击预订，填写出行信息后提交订单并付款。",
				((TextView) row.findViewById(R.id.answerTV)).getText().toString());
	}

	@Test
	public void aboutFromSettingsShowsItsText() {
		AboutActivity about = openFromSettings(R.id.aboutMe, AboutActivity.class);
		View screen = about.getWindow().getDecorView();
		// Each string must be visible somewhere in the screen's tree, not just set on some view.
		assertTrue(shows(screen, about.getString(R.string.about)));
		assertTrue(shows(screen, about.getString(R.string.aboutStr)));
		assertTrue(shows(screen, about.getString(R.string.serviceTlephone)));
	}

	@Test
	public void feedbackFromSettingsSendsOnlyWithTextThenClosesTheScreen() throws Exception {
		FeedBackActivity feedback = openFromSettings(R.id.feedback, FeedBackActivity.class);
		EditText content = (EditText) feedback.findViewById(R.id.feedContentET);
		Button send = (Button) feedback.findViewById(R.id.feedbackBtn);
		// Empty and whitespace-only text both keep send unclickable; text with content makes it
		// clickable.
		assertFalse(send.isClickable());
		content.setText("   ");
		assertFalse(send.isClickable());
		content.setText("  希望增加更多出境游线路  ");
		assertTrue(send.isClickable());

		send.performClick();
		settle();
		// The backend stores the text trimmed, after a ': ' prefix.
		assertEquals(": 希望增加更多出境游线路", backend.feedback().get(backend.feedback().size() - 1));
		assertEquals(feedback.getString(R.string.successSend), ShadowToast.getTextOfLatestToast());
		// A successful send finishes the screen.
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void refusedFeedbackKeepsTheTextAndToasts() {
		// a signed-in id the backend no longer knows
		User.saveUserId(RuntimeEnvironment.getApplication(), "999999");
		// Built directly rather than from settings, since only the refused send matters here.
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		EditText content = (EditText) feedback.findViewById(R.id.feedContentET);
		content.setText("页面打不开");
		feedback.findViewById(R.id.feedbackBtn).performClick();
		settle();
		assertEquals(feedback.getString(R.string.failureSend), ShadowToast.getTextOfLatestToast());
		// On refusal the screen stays open and keeps the typed text for another try.
		assertFalse(feedback.isFinishing());
		assertEquals("页面打不开", content.getText().toString());
	}
}
