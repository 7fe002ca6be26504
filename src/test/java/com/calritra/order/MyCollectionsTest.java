/*
 * Checks the collections tab of the main screen against collections posted straight to the
 * backend. Rows list in posting order, edit mode ticks and deletes rows through a confirm dialog,
 * a fresh edit round starts unticked, a row opens the product detail, and a refetch after leaving
 * the tab shows that the delete held. The second test posts ten collections so that the list must
 * scroll and reuse its rows.
 */
package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
			// Each post with CollectStatus false leaves the product collected, as the first list
			// check shows.
			post("jiekou/shoucang", new JSONObject().put("UserID", uid).put("ProductID", p).put("CollectStatus", "false"));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		assertEquals("日本东京五日游,丽江古城五日游", rowNames(list, R.id.collectPro_name));

		tapEdit(main);
		list.getChildAt(0).findViewById(R.id.checkLayout).performClick();
		// With a row ticked, the edit action turns into delete.
		assertEquals(main.getString(R.string.delete), editTV(main).getText().toString());
		deleteConfirmed(main);
		assertEquals("丽江古城五日游", rowNames(list, R.id.collectPro_name));
		// a new round of editing starts with nothing ticked
		tapEdit(main);
		// The label reads back rather than delete, which shows the ticked row was not carried into
		// this round.
		assertEquals(main.getString(R.string.back), editTV(main).getText().toString());

		list.getChildAt(0).findViewById(R.id.collectionItemll).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), next.getComponent().getClassName());
		// The only row left is product 204, so its detail opens with that id.
		assertEquals("204", next.getStringExtra("ProductID"));

		// gone on the backend: the list fetched anew holds only the one left
		main.findViewById(R.id.homeBtn_index).performClick();
		list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		assertEquals("丽江古城五日游", rowNames(list, R.id.collectPro_name));
	}

	@Test
	public void ticksStayWithTheirProductsWhenRowsAreReused() throws Exception {
		String uid = signIn("13830004002");
		// Ten rows overflow the screen, so scrolling must reuse row views; the helper expects
		// eight rows left after deleting two.
		for (String p : new String[] { "101", "102", "201", "202", "203", "204", "205", "206", "301", "302" }) {
			post("jiekou/shoucang", new JSONObject().put("UserID", uid).put("ProductID", p).put("CollectStatus", "false"));
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = openTab(main, R.id.mycollections_index, R.id.collectionList);
		tickScrollAndDelete(main, list, R.id.checkLayout, R.id.collectChecket, R.id.collectPro_name);
	}
}
