/*
 * Tests what a user can do on a product's detail screen, WXEntryActivity: collect, share, page
 * through comments and post a comment. Actions that need an account start LoginActivity first;
 * signIn completes that login with a newly registered number, and the test passes the login's
 * result or next intent on by hand, since Robolectric does not route them between separately built
 * activities. Sharing is checked through the messages logged under two tags, and comment paging
 * relies on the static StringUtil.TOTALPAGE, which a test resets when it needs a first visit.
 */
package com.calritra.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.bean.ProductDetail;
import com.calritra.main.CommentListActivity;
import com.calritra.main.LoginActivity;
import com.calritra.main.R;
import com.calritra.main.SubmitCommentActivity;
import com.calritra.main.wxapi.WXEntryActivity;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-9 on a product's detail: collect, share, comments, post a comment. */
public class ProductActionsTest extends AppTest {

	/**
	 * Opens the detail screen for a product id and waits for its data.
	 */
	private static Activity openDetail(String id) {
		Activity detail = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("ProductID", id)).setup().get();
		settle();
		return detail;
	}

	/** Signs in on the login screen the intent opens, as a registered mobile user. */
	private static LoginActivity signIn(Intent toLogin, String mobile) throws Exception {
		// The intent must target the login screen; the number is registered with password
		// "secret1" just before typing.
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		registerUser(mobile, "secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.loginNameET)).setText(mobile);
		((EditText) login.findViewById(R.id.loginPwdET)).setText("secret1");
		login.findViewById(R.id.loginBtn).performClick();
		// The login screen must finish once the request settles.
		settle();
		assertTrue(login.isFinishing());
		return login;
	}

	private static ImageView star(Activity detail) {
		// The collect star lives inside the title view.
		return (ImageView) detail.findViewById(R.id.titleview).findViewById(R.id.collectBtn);
	}

	private static int starImage(Activity detail) {
		// The resource the star's drawable was created from, comparable with R.drawable.collection
		// and R.drawable.red_collection.
		return shadowOf(star(detail).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void collectSignsInFirstThenTheStarFlipsAndTheBackendKeepsIt() throws Exception {
		// Product 203 starts uncollected; without a signed-in user the star opens the login screen
		// for a result, marked "collect".
		Activity detail = openDetail("203");
		assertEquals(R.drawable.collection, starImage(detail));
		star(detail).performClick();
		Intent toLogin = shadowOf(detail).getNextStartedActivityForResult().intent;
		assertEquals("collect", toLogin.getStringExtra("detail"));
		LoginActivity login = signIn(toLogin, "13810000001");
		// Login ends with result code 2; handing that result back to the detail screen completes
		// the collect and turns the star red.
		assertEquals(2, shadowOf(login).getResultCode());
		shadowOf(detail).receiveResult(toLogin, 2, shadowOf(login).getResultIntent());
		settle();
		assertEquals(R.drawable.red_collection, starImage(detail));

		// A newly opened detail reads the collected state again; another click uncollects, and a
		// third detail confirms the backend kept that too.
		detail = openDetail("203");
		assertEquals(R.drawable.red_collection, starImage(detail));
		star(detail).performClick();
		settle();
		assertEquals(R.drawable.collection, starImage(detail));
		assertEquals(R.drawable.collection, starImage(openDetail("203")));
	}

	@Test
	public void shareSendsNameLinkAndThumbnailToWeChatAndWeibo() {
		Activity detail = openDetail("201");
		// The three share entries of the popup, clicked in this order, one popup per round.
		int[] targets = { R.id.wechatShareLL, R.id.wechatShareFLL, R.id.weiboShareLL };
		for (int target : targets) {
			detail.findViewById(R.id.titleview).findViewById(R.id.shareBtn).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The popup is taken as the latest one the application shadow recorded.
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(target)
					.performClick();
			settle();
		}
		List<String> sent = new ArrayList<String>();
		// Keeps only share messages, in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("WXStandIn") || item.tag.equals("WeiboShareStandIn")) {
				sent.add(item.msg);
			}
		}
		assertEquals(3, sent.size());
		String link = System.getProperty("calritra.server") + "ci/index.php/jiekou/share/201";
		// The three messages follow the click order; each link is built from the server property
		// and the product's share path.
		assertTrue(sent.get(0), sent.get(0).startsWith("share scene=1 title=桂林山水三日游 description=桂林山水三日游 url=" + link));
		assertTrue(sent.get(1), sent.get(1).startsWith("share scene=0 title=旅游预订 description=桂林山水三日游 url=" + link));
		assertTrue(sent.get(2), sent.get(2).startsWith("share title=桂林山水三日游 description=桂林山水三日游 actionUrl=" + link));
		// Every share must carry a thumbnail with a non-zero byte count.
		for (String s : sent) {
			assertFalse(s, s.endsWith(" thumb=0 bytes"));
		}
	}

	@Test
	public void commentsComePageByPage() {
		// a first visit: nothing has set the shared page count yet
		StringUtil.TOTALPAGE = 1;
		// Product 201 has seven comments; the first page shows five, so with its footer the list
		// counts six.
		Activity detail = openDetail("201");
		detail.findViewById(R.id.hasCommentLL).performClick();
		ActivityController<CommentListActivity> comments = Robolectric.buildActivity(CommentListActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup();
		settle();
		ListView list = (ListView) comments.get().findViewById(R.id.commentList);
		assertEquals(1, list.getFooterViewsCount());
		assertEquals(6, list.getCount());
		// The newest comment comes first, the same one the detail screen shows.
		assertEquals("小周", ((TextView) list.getChildAt(0).findViewById(R.id.commentNameTV)).getText().toString());
		for (int i = 0; i < 3; i++) {
			BrowseTest.dragUp(list);
		}
		// Three drags to the end fetch the last comments: seven rows and no footer, the last by
		// 小王.
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(7, list.getCount());
		assertEquals("小王", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.commentNameTV))
				.getText().toString());

		// back from another screen after the last page: page 1 again, and the next page still comes
		comments.pause().stop().restart().start().resume();
		// After the restart the list is back on page 1 with its footer, and dragging again brings
		// all seven, so the page count is reset rather than left at the last page.
		settle();
		assertEquals(1, list.getFooterViewsCount());
		for (int i = 0; i < 3; i++) {
			BrowseTest.dragUp(list);
		}
		assertEquals(7, list.getCount());
	}

	@Test
	public void leavingTheCommentsBeforeTheirFirstPageAndComingBackShowsItOnce() {
		Activity detail = openDetail("201");
		detail.findViewById(R.id.hasCommentLL).performClick();
		// holdRequests makes the app's requests queue behind a task that waits on the latch, so
		// the comment screen is stopped and restarted while its first request is still waiting.
		CountDownLatch release = holdRequests();
		ActivityController<CommentListActivity> screen = Robolectric.buildActivity(CommentListActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup();
		screen.pause().stop().restart().start().resume();
		release.countDown();
		settle();
		ListView list = (ListView) screen.get().findViewById(R.id.commentList);
		// Once released, the list must hold that first page once, five comments, not a copy per
		// start.
		assertEquals(5, list.getCount() - list.getFooterViewsCount());
	}

	@Test
	public void commentsOfAProductTheBackendNoLongerHasSayWhy() {
		// A ProductDetail carrying only the id 999, which the backend does not know; the comments
		// screen must show the backend's refusal.
		ProductDetail gone = new ProductDetail();
		gone.setItemID("999");
		Robolectric.buildActivity(CommentListActivity.class, new Intent().putExtra("productDetail", gone)).setup();
		settle();
		assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOnADetailThatDidNotLoadCrashesNothing() {
		final List<Throwable> crashes = new ArrayList<Throwable>();
		// Exceptions thrown on background threads reach the default handler and are collected
		// here; the old handler is restored in finally so later tests keep it.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				crashes.add(e);
			}
		});
		try {
			Activity detail = openDetail("999");
			assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
			int[] targets = { R.id.wechatShareLL, R.id.wechatShareFLL, R.id.weiboShareLL };
			for (int target : targets) {
				detail.findViewById(R.id.titleview).findViewById(R.id.shareBtn).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
				// On a detail that failed to load the popup may not show, and then its entry is
				// not clicked.
				if (popup != null && popup.isShowing()) {
					popup.getContentView().findViewById(target).performClick();
				}
				settle();
			}
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// Comparing with "[]" prints any collected exceptions in the failure message.
		assertEquals("[]", crashes.toString());
	}

	@Test
	public void postingACommentSignsInFirstAndRefusesBlankText() throws Exception {
		// Product 203 has no comment yet, so the no-comment notice is what leads to posting,
		// through a login marked "comment".
		Activity detail = openDetail("203");
		detail.findViewById(R.id.hasNoCommentTV).performClick();
		Intent toLogin = shadowOf(detail).getNextStartedActivity();
		assertEquals("comment", toLogin.getStringExtra("detail"));
		LoginActivity login = signIn(toLogin, "13810000002");
		Activity submit = Robolectric.buildActivity(SubmitCommentActivity.class, shadowOf(login).getNextStartedActivity())
				.setup().get();
		EditText text = (EditText) submit.findViewById(R.id.submitCommentET);
		// The first child of the title's right area is the submit button.
		View ok = ((ViewGroup) submit.findViewById(R.id.rightView)).getChildAt(0);
		// Text of only spaces is refused with the failureSubmitNull string and the screen stays
		// open.
		text.setText("  ");
		ok.performClick();
		settle();
		assertEquals(submit.getString(R.string.failureSubmitNull), ShadowToast.getTextOfLatestToast());
		assertFalse(submit.isFinishing());
		text.setText("日出很美");
		ok.performClick();
		settle();
		assertTrue(submit.isFinishing());
		// Real text is accepted, the screen finishes, and a newly opened detail shows it as the
		// latest comment.
		assertEquals("日出很美", ((TextView) openDetail("203").findViewById(R.id.commentContentTV_detail)).getText().toString());
	}
}
