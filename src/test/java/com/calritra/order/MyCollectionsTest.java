package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;


import com.calritra.main.MainActivity;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: my collections (MyCollectionFragment, CollectionAdapter) on the main screen. */
public class MyCollectionsTest extends OrderTestBase {

	@Test
	public void collectionsTickDeleteReloadAndOpenDetail() throws Exception {
		String uid = signIn("13830004001");
		for (String p : new String[] { "302", "204" }) {
			post("jiekou/shoucang", new JSONObject().put("UserID", uid).put("ProductID", p).put("CollectStatus", "false"));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		assertEquals("日本东京五日游,丽江古城五日游", rowNames(list, R.id.collectPro_name));

		tapEdit(main);
		list.getChildAt(0).findViewById(R.id.checkLayout).performClick();
		assertEquals(main.getString(R.string.delete), editTV(main).getText().toString());
		deleteConfirmed(main);
		assertEquals("丽江古城五日游", rowNames(list, R.id.collectPro_name));
		// a new round of editing starts with nothing ticked
		tapEdit(main);
		assertEquals(main.getString(R.string.back), editTV(main).getText().toString());

		list.getChildAt(0).findViewById(R.id.collectionItemll).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("204", next.getStringExtra("ProductID"));

		// gone on the backend: the list fetched anew holds only the one left
		main.findViewById(R.id.homeBtn_index).performClick();
		list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		assertEquals("丽江古城五日游", rowNames(list, R.id.collectPro_name));
	}

	@Test
	public void ticksStayWithTheirProductsWhenRowsAreReused() throws Exception {
		String uid = signIn("13830004002");
		for (String p : new String[] { "101", "102", "201", "202", "203", "204", "205", "206", "301", "302" }) {
			post("jiekou/shoucang", new JSONObject().put("UserID", uid).put("ProductID", p).put("CollectStatus", "false"));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		tapEdit(main);
		String first = text(list.getChildAt(0), R.id.collectPro_name);
		list.getChildAt(0).findViewById(R.id.checkLayout).performClick();
		// scrolled as a finger does: the rows that go out of sight are reused for the ones that come in
		list.scrollListBy(2 * list.getHeight());
		// the ticked first product is out of sight; the rows that show now hold other products
		assertTrue(list.getFirstVisiblePosition() > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.collectChecket)).isChecked());
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		String lastName = text(last, R.id.collectPro_name);
		last.findViewById(R.id.checkLayout).performClick();
		deleteConfirmed(main);
		String left = allNames(list, R.id.collectPro_name);
		assertEquals(8, list.getAdapter().getCount());
		assertFalse(left, left.contains(first) || left.contains(lastName));
	}
}
