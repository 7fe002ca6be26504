/*
 * Checks the orders tab of the main screen with orders posted straight to the backend. Paid and
 * unpaid orders sit under separate tabs, with paid shown first; edit mode ticks and deletes
 * through a confirm dialog and then refetches. An unpaid row's pay button opens PayActivity with
 * the order's id, total and counts. Further tests scroll ten orders to check that ticks follow
 * their orders, tap edit on tabs whose lists are still held back, and open login when no one is
 * signed in.
 */
package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calritra.main.LoginActivity;
import com.calritra.main.MainActivity;
import com.calritra.main.PayActivity;
import com.calritra.main.R;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 18: my orders (MyOrderFragment, OrderListAdapter) on the main screen. */
public class MyOrdersTest extends OrderTestBase {

	@Test
	public void ordersSplitIntoTabsDeleteReloadsAndGoPayOpensPay() throws Exception {
		String uid = signIn("13830003001");
		String paid = order(uid, "204"), unpaid = order(uid, "205");
		// Only the order for 204 is paid, so the first tab, which lists paid orders, shows just
		// that one.
		backend.markPaid(paid);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.myorder_index, R.id.orderList);
		assertEquals("丽江古城五日游", rowNames(list, R.id.orderPro_name));
		assertEquals(main.getString(R.string.alreadyPay), text(list.getChildAt(0), R.id.pay_status_btn));

		// on the tab shown first: edit, tick, delete, confirm
		tapEdit(main);
		assertEquals(main.getString(R.string.back), editTV(main).getText().toString());
		list.getChildAt(0).findViewById(R.id.orderLayout).performClick();
		assertEquals(main.getString(R.string.delete), editTV(main).getText().toString());
		deleteConfirmed(main);
		assertEquals("", rowNames(list, R.id.orderPro_name));
		// Once nothing is left to tick, the action reads edit again.
		assertEquals(main.getString(R.string.edit), editTV(main).getText().toString());

		main.findViewById(R.id.unPayBtn).performClick();
		// Idling the main looper lets the tab switch run before the rows are read.
		shadowOf(main.getMainLooper()).idle();
		assertEquals("杭州西湖一日游", rowNames(list, R.id.orderPro_name));
		list.getChildAt(0).findViewById(R.id.pay_status_btn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
		// The counts 2 and 1 are the ones the shared order helper posts; the 650.00 total comes
		// from the backend.
		assertEquals(unpaid + " 650.00 2 1", next.getStringExtra("OrderId") + " " + next.getStringExtra("totalPrice_intent")
				+ " " + next.getStringExtra("AdultNum") + " " + next.getStringExtra("ChildNum"));

		// the deleted order is gone on the backend too
		main.findViewById(R.id.payBtn).performClick();
		// Going to the paid tab and then home makes the reopened orders tab fetch its list anew
		// rather than reuse the old rows.
		main.findViewById(R.id.homeBtn_index).performClick();
		list = openTab(main, R.id.myorder_index, R.id.orderList);
		assertEquals("", rowNames(list, R.id.orderPro_name));
	}

	@Test
	public void ticksStayWithTheirOrdersWhenRowsAreReused() throws Exception {
		String uid = signIn("13830003002");
		for (String p : new String[] { "101", "102", "201", "202", "203", "204", "205", "206", "301", "302" }) {
			backend.markPaid(order(uid, p));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.myorder_index, R.id.orderList);
		tickScrollAndDelete(main, list, R.id.orderLayout, R.id.orderBox, R.id.orderPro_name);
	}

	/** Orders, then collections: edit tapped and the tab left before its list arrives. */
	@Test
	public void tabsTakeEditAndLeavingBeforeTheirListArrives() throws Exception {
		signIn("13830003003");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		// Requests block until the latch is counted down, so both tabs are tapped before any list
		// arrives.
		CountDownLatch release = holdRequests();
		for (int tab : new int[] { R.id.myorder_index, R.id.mycollections_index }) {
			main.findViewById(tab).performClick();
			shadowOf(main.getMainLooper()).idle();
			tapEdit(main);
			// With no list loaded yet, tapping edit must leave the label at edit.
			assertEquals(main.getString(R.string.edit), editTV(main).getText().toString());
		}
		main.findViewById(R.id.homeBtn_index).performClick();
		release.countDown();
		// The held responses land only after the screen has gone home, and the home list must
		// still be showing.
		settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.indexList).getVisibility());
	}

	@Test
	public void signedOutOrdersAndCollectionsOpenLogin() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		for (int id : new int[] { R.id.myorder_index, R.id.mycollections_index }) {
			main.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
