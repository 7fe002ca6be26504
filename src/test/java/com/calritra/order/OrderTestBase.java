package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calritra.AppTest;
import com.calritra.bean.User;
import com.calritra.main.MainActivity;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the booking, pay, order and collection tests. */
abstract class OrderTestBase extends AppTest {

	/**
	 * Each test passes its own mobile and gets a fresh user id.
	 */
	static String signIn(String mobile) throws Exception {
		String uid = registerUser(mobile, "secret1");
		User.saveUserId(RuntimeEnvironment.getApplication(), uid);
		return uid;
	}

	/** Opens the product's detail and taps book: the intent WXEntryActivity builds for AddOrderActivity. */
	static Intent bookIntent(String productId) {
		// The detail screen loads its product from the backend; settle lets that finish before
		// book is tapped.
		WXEntryActivity detail = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra("ProductID", productId))
				.setup().get();
		settle();
		detail.findViewById(R.id.bookBtnBtn).performClick();
		// Callers build AddOrderActivity from this intent.
		return shadowOf(detail).getNextStartedActivity();
	}

	static EditText field(Activity a, int id) {
		return (EditText) a.findViewById(id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** Types the text one key at a time, as a user does. */
	static void type(EditText et, String s) {
		for (char c : s.toCharArray()) {
			// append, not setText, so the field's watcher sees one added character per change.
			et.append(String.valueOf(c));
		}
	}

	/**
	 * Every order is 2 adults, 1 child, 0 infants; returns the id the backend assigns.
	 */
	static String order(String uid, String productId) throws Exception {
		return post("jiekou/add_order", new JSONObject().put("UserID", uid).put("ProductID", productId).put("AdultNum", "2")
				.put("ChildNum", "1").put("InfantNum", "0").put("TicketDate", "2030-01-02").put("TravelerName", "李四")
				.put("FlightNum", "").put("MobileNum", "13830000000").put("UserEmail", "x@y.cn").put("Remark", ""))
				.getString("OrderId");
	}

	/** Opens the main screen and taps the bottom button; returns the fragment's list once loaded. */
	static ListView openTab(MainActivity main, int buttonId, int listId) {
		// The first settle finishes the main screen's own loading; the second waits for the tab's
		// list.
		settle();
		main.findViewById(buttonId).performClick();
		settle();
		return (ListView) main.findViewById(listId);
	}

	static TextView editTV(Activity a) {
		// Searches the whole window, so views outside the content view are found too.
		return (TextView) a.getWindow().getDecorView().findViewById(R.id.editTV);
	}

	/** Taps the action bar's edit action. */
	static void tapEdit(Activity a) {
		((View) editTV(a).getParent()).performClick();
		// Runs posted main-looper work so the action's new text can be read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the edit action (now 删除), confirms the dialog, and waits for the reload. */
	static void deleteConfirmed(Activity a) {
		tapEdit(a);
		// The latest dialog is the delete confirmation just opened.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	static String rowNames(ListView list, int nameId) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Comma only between names; an empty list gives "".
			sb.append(sb.length() == 0 ? "" : ",").append(text(list.getChildAt(i), nameId));
		}
		return sb.toString();
	}

	/**
	 * In edit mode: ticks the first row, scrolls as a finger does (the rows that go out of sight are
	 * reused for the ones that come in), checks that no row in sight shows a tick, then ticks the last
	 * row in sight and deletes. Both ticked rows must be gone from the list fetched anew.
	 */
	static void tickScrollAndDelete(MainActivity main, ListView list, int tickId, int boxId, int nameId) {
		tapEdit(main);
		String first = text(list.getChildAt(0), nameId);
		list.getChildAt(0).findViewById(tickId).performClick();
		// Scrolls two list heights, so the rows in sight are other items than before.
		list.scrollListBy(2 * list.getHeight());
		assertTrue(list.getFirstVisiblePosition() > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			// A reused row must not carry the tick of the item it showed before.
			assertFalse(((CheckBox) list.getChildAt(i).findViewById(boxId)).isChecked());
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		String lastName = text(last, nameId);
		last.findViewById(tickId).performClick();
		deleteConfirmed(main);
		String left = allNames(list, nameId);
		// Ten rows went in and two were deleted.
		assertEquals(8, list.getAdapter().getCount());
		assertFalse(left, left.contains(first) || left.contains(lastName));
	}

	/** The names of all the list's rows, shown or not. */
	static String allNames(ListView list, int nameId) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row per position, so rows out of
			// sight are read too.
			sb.append(',').append(text(list.getAdapter().getView(i, null, list), nameId));
		}
		return sb.toString();
	}
}
