/*
 * Tests the browsing path from launch to a product: the splash deciding between guide and main
 * screen, the guide pager, the home list, category pages and the product detail, all fed by the
 * backend replacement. The helpers mimic a user: afterSplash advances the main looper past the
 * splash delay, drag performs ViewPager fake drags and draws frames, and dragUp sends a finger's
 * touch events to a list before settle waits for the fetches it triggers. Expected texts and
 * counts are what the backend serves for the ids used.
 */
package com.calritra.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.main.GuideActivity;
import com.calritra.main.LoadingActivity;
import com.calritra.main.MainActivity;
import com.calritra.main.ProductActivity;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;
import com.calritra.util.StringUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-5: start, guide, home, category list, product detail. */
public class BrowseTest extends AppTest {

	/** The launcher's choice after its two-second splash. */
	private Intent afterSplash() {
		// Advancing the main looper clock by two seconds runs the splash's delayed step; the
		// started intent then names guide or main screen.
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	/** Drags the pager by BY in MOVES move events of one drag. */
	private static void drag(ViewPager pager, float by, int moves) {
		// A negative offset moves the content left, toward the next page; two moves of -120 drag
		// 240 pixels.
		pager.beginFakeDrag();
		for (int i = 0; i < moves; i++) {
			pager.fakeDragBy(by);
		}
		pager.endFakeDrag();
		// frames drawn after the settle time let the pager finish settling on its page
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The bitmap is only a drawing target of the pager's size; what matters is that the root
		// view draws twice.
		Canvas frame = new Canvas(Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888));
		pager.getRootView().draw(frame);
		pager.getRootView().draw(frame);
	}

	/** Drags the list upwards by a finger and lets it come to rest. */
	static void dragUp(View list) {
		// All events share the down time t; the moves run from y=280 to y=60 in steps of 20,
		// twelve moves, each stamped t + 300 - y, so from t+20 to t+240, taking the finger 240
		// pixels up from y=300.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 300, 0));
		for (int y = 280; y >= 60; y -= 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - y, MotionEvent.ACTION_MOVE, 160, y, 0));
		}
		// held still before lifting, so the list stops without a fling
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 160, 60, 0));
		// Lifting at t+1000, a hundred milliseconds after the last move at the same spot.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 160, 60, 0));
		settle();
	}

	@Test
	public void firstStartShowsTheGuide() {
		// Robolectric starts each test with empty preferences, so the splash sees a first start.
		assertEquals(GuideActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void draggingPastTheLastGuidePageOpensTheMainScreenFromThenOn() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, afterSplash()).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidepager);
		// Two short drags move from page 0 to 1, then 2, without leaving the guide.
		for (int page = 1; page <= 2; page++) {
			drag(pager, -120, 2);
			assertEquals(page, pager.getCurrentItem());
			assertFalse(guide.isFinishing());
		}
		// one drag against the end, in several moves as a finger makes, opens one main screen
		drag(pager, -120, 8);
		assertTrue(guide.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Only one main screen may be started by the whole drag, not one per move; a later launch
		// then skips the guide.
		assertNull(shadowOf(guide).getNextStartedActivity());
		assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
	}

	@Test
	public void homeListsCategoriesAndProductsThatOpenTheirScreens() {
		// The home list must have six rows once its data settles; with the list at its top, child
		// 1 is a category row and child 3 a product row.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		ListView list = (ListView) main.findViewById(R.id.indexList);
		assertEquals(6, list.getAdapter().getCount());
		View category = list.getChildAt(1);
		assertEquals("国内游", ((TextView) category.findViewById(R.id.typeNameTV)).getText().toString());
		// The category image opens ProductActivity with that category's id and name.
		category.findViewById(R.id.typeIMG).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(ProductActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("2", opened.getStringExtra("type_id"));
		assertEquals("国内游", opened.getStringExtra("type_name"));

		View product = list.getChildAt(3);
		assertEquals("¥2999", ((TextView) product.findViewById(R.id.indexPriceTV)).getText().toString());
		// The product image opens the detail screen, WXEntryActivity, with the product's id.
		product.findViewById(R.id.productIMG).performClick();
		opened = shadowOf(main).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("ProductID"));
	}

	/**
	 * Opens a category screen and returns its list once the first page has loaded.
	 */
	private ListView openCategory(String id) {
		// a first visit: nothing has set the shared page count yet
		StringUtil.TOTALPAGE = 1;
		Intent i = new Intent().putExtra("type_id", id).putExtra("type_name", "x");
		ProductActivity screen = Robolectric.buildActivity(ProductActivity.class, i).setup().get();
		settle();
		return (ListView) screen.findViewById(R.id.productList);
	}

	@Test
	public void categoryFetchesTheNextPageWhenTheListRestsAtItsEnd() {
		// Category 2 first shows four products plus one footer; three drags that leave the list
		// resting at its end fetch the rest, six in all, and the footer goes once no page is left.
		ListView list = openCategory("2");
		assertEquals(4, list.getCount() - list.getFooterViewsCount());
		assertEquals(1, list.getFooterViewsCount());
		for (int i = 0; i < 3; i++) {
			dragUp(list);
		}
		assertEquals(6, list.getCount());
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void aCategoryTheBackendRefusesSaysWhy() {
		// An unknown category shows the backend's refusal text and leaves the list empty.
		ListView list = openCategory("9");
		assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
	}

	@Test
	public void oneCategoryPageHasNoFooterAndFetchesNoMore() {
		// Category 1 fits on one page: two rows, no footer, and a drag to its end adds nothing.
		ListView list = openCategory("1");
		dragUp(list);
		assertEquals(2, list.getCount());
		assertEquals(0, list.getFooterViewsCount());
	}

	/**
	 * Opens the detail screen for a product id and waits for its data.
	 */
	private Activity openDetail(String id) {
		Activity detail = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("ProductID", id)).setup().get();
		settle();
		return detail;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsTheProductWithItsLatestComment() {
		// Product 201 has three images, so the pager has three pages and the indicator group three
		// children; the comment count reads " ( 7 )" and the latest comment is shown in full.
		Activity detail = openDetail("201");
		assertEquals("桂林山水三日游", text(detail, R.id.productNameTV_detail));
		assertEquals("¥1280", text(detail, R.id.productPriceTV_adult_detail));
		assertEquals("儿童价：¥680", text(detail, R.id.productPriceTV_child_detail));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.productPriceTV_child_detail).getVisibility());
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
		assertEquals(3, ((LinearLayout) detail.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals("漓江游船，阳朔西街，象鼻山。", text(detail, R.id.travelContent_detail));
		assertEquals("请携带身份证。", text(detail, R.id.noticeTV_detail));
		assertEquals(" ( 7 )", text(detail, R.id.commentNumTV_detail));
		assertEquals("小周", text(detail, R.id.userNameTV_detail));
		assertEquals("酒店早餐一般，其他都好。", text(detail, R.id.commentContentTV_detail));
		assertEquals(View.GONE, detail.findViewById(R.id.hasNoCommentTV).getVisibility());
	}

	@Test
	public void detailHidesAZeroChildPriceAndSaysWhenThereIsNoComment() {
		// For product 202 the child price view is hidden, the no-comment notice replaces the
		// comment block, and two images give two indicators.
		Activity detail = openDetail("202");
		assertEquals(View.GONE, detail.findViewById(R.id.productPriceTV_child_detail).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.hasNoCommentTV).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.hasCommentLL).getVisibility());
		assertEquals(2, ((LinearLayout) detail.findViewById(R.id.viewGroup)).getChildCount());
	}
}
