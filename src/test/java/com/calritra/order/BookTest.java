/*
 * Drives the booking screen end to end under Robolectric: each test signs in a fresh mobile
 * number, opens AddOrderActivity with the intent the product detail screen builds, works its
 * counters and fields, and taps submit. The first test follows the started intent into
 * PayActivity, checks that the new order reached the backend and that every entered value carried
 * over. The second checks which rows a product's data shows and the total it prices. The third
 * checks that the date, mobile and email checks refuse one at a time, in that order, and start
 * nothing.
 */
package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.calritra.main.AddOrderActivity;
import com.calritra.main.PayActivity;
import com.calritra.main.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 16: booking a product (AddOrderActivity), then PayActivity with the new order. */
public class BookTest extends OrderTestBase {

	/**
	 * The date goes in key by key so the field's own dash insertion runs; the other fields are set
	 * whole.
	 */
	private static void fill(AddOrderActivity a, String date, String mobile, String email) {
		type(field(a, R.id.travelDateET), date);
		field(a, R.id.travelerNameET).setText("张三");
		field(a, R.id.mobileNum_addorder).setText(mobile);
		field(a, R.id.userEmail_addorder).setText(email);
	}

	@Test
	public void bookOpensPayWithTheNewOrder() throws Exception {
		signIn("13830001001");
		AddOrderActivity a = Robolectric.buildActivity(AddOrderActivity.class, bookIntent("301")).setup().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.childLayout).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.flightNumLayout).getVisibility());
		// floors: one adult, no children, no infants
		for (int id : new int[] { R.id.minusBtn_adult, R.id.minusBtn_child, R.id.minusBtn_infant }) {
			a.findViewById(id).performClick();
		}
		assertEquals("1/0/0", text(a, R.id.adultNum) + "/" + text(a, R.id.childNum) + "/" + text(a, R.id.infantNum));
		// These four taps leave 2 adults, 1 child and 2 infants, the counts the pay screen later
		// shows as 2 1 2.
		for (int id : new int[] { R.id.plusBtn_adult, R.id.plusBtn_child, R.id.plusBtn_infant, R.id.plusBtn_infant }) {
			a.findViewById(id).performClick();
		}
		// 2 × 3999 + 1 × 2999, infants free
		assertEquals("\u00a510997.00", text(a, R.id.totalPriceTV));
		// Typed as 20301231, the date reads back as 2030-12-31 because the field adds the dashes
		// as the keys arrive.
		fill(a, "20301231", "13830001001", "zhang@example.cn");
		assertEquals("2030-12-31", text(a, R.id.travelDateET));
		a.findViewById(R.id.submitBtn).performClick();
		// settle lets the submit's background work finish before the started intent is read.
		settle();

		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
		String orderId = text(pay, R.id.productOrder_pay);
		backend.markPaid(orderId); // throws unless the backend holds an order of that id
		assertEquals("泰国曼谷六日游 2 1 2 2030-12-31 13830001001 zhang@example.cn \u00a510997.00",
				text(pay, R.id.productName_pay) + " " + text(pay, R.id.adultNumTV_pay) + " " + text(pay, R.id.childNum_pay)
						+ " " + text(pay, R.id.infantNum_pay) + " " + text(pay, R.id.dateTV_pay) + " "
						+ text(pay, R.id.mobileTV_pay) + " " + text(pay, R.id.emailTV_pay) + " "
						+ text(pay, R.id.totalPriceTV_pay));
	}

	@Test
	public void noChildPriceHidesChildRowAndFlightTypeShowsFlightRow() throws Exception {
		signIn("13830001002");
		AddOrderActivity a = Robolectric.buildActivity(AddOrderActivity.class, bookIntent("102")).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.childLayout).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.flightNumLayout).getVisibility());
		a.findViewById(R.id.plusBtn_adult).performClick();
		// For product 102, one extra adult on the screen's starting counts must price at 3760.00.
		assertEquals("\u00a53760.00", text(a, R.id.totalPriceTV));
	}

	@Test
	public void dateMobileAndEmailChecksRefuseInTurn() throws Exception {
		signIn("13830001003");
		AddOrderActivity a = Robolectric.buildActivity(AddOrderActivity.class, bookIntent("301")).setup().get();
		EditText date = field(a, R.id.travelDateET);
		// deleting past a dash does not bring it back
		type(date, "2030");
		// Four digits are enough for the field to add the dash after the year.
		assertEquals("2030-", date.getText().toString());
		date.getText().delete(4, 5);
		assertEquals("2030", date.getText().toString());
		// Cleared so that the fill below types the bad date from scratch.
		date.setText("");

		// All three values are wrong: month 13 and day 45, a ten-digit mobile, and an email with
		// no @. Each fix therefore exposes the next check.
		fill(a, "20301345", "1383000100", "bad-mail");
		a.findViewById(R.id.submitBtn).performClick();
		assertEquals(a.getString(R.string.wrongDate), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, date.getCurrentTextColor());

		// Set whole rather than typed, since the value already has its dashes.
		date.setText("2030-12-31");
		a.findViewById(R.id.submitBtn).performClick();
		assertEquals(a.getString(R.string.wrongMobileNum), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, field(a, R.id.mobileNum_addorder).getCurrentTextColor());

		field(a, R.id.mobileNum_addorder).setText("13830001003");
		a.findViewById(R.id.submitBtn).performClick();
		assertEquals(a.getString(R.string.wrongEmail), ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, field(a, R.id.userEmail_addorder).getCurrentTextColor());
		// Settling before the last check makes sure no delayed start slips past it.
		settle();
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
