package com.calritra.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calritra.main.AddOrderActivity;
import com.calritra.main.PayActivity;
import com.calritra.main.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Job 17: paying an order (PayActivity) through the Alipay and WeChat stand-ins, which never pay. */
public class PayTest extends OrderTestBase {

	private static String log(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Messages for the tag, one per line.
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void payAsksForMethodThenAlipayAndWeChatLeaveOrderUnpaid() throws Exception {
		signIn("13830002001");
		AddOrderActivity book = Robolectric.buildActivity(AddOrderActivity.class, bookIntent("302")).setup().get();
		type(field(book, R.id.travelDateET), "20300601");
		field(book, R.id.travelerNameET).setText("王五");
		field(book, R.id.mobileNum_addorder).setText("13830002001");
		field(book, R.id.userEmail_addorder).setText("wang@example.cn");
		book.findViewById(R.id.submitBtn).performClick();
		settle();
		final PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(book).getNextStartedActivity())
				.setup().get();
		String orderId = text(pay, R.id.productOrder_pay);

		pay.findViewById(R.id.submitBtn).performClick();
		// With no method chosen, submitting only toasts.
		assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

		// Alipay: the backend's order string goes to the stand-in on a thread; its answer is "not paid"
		pay.findViewById(R.id.zhifubaoPay).performClick();
		pay.findViewById(R.id.submitBtn).performClick();
		// The Alipay call answers on its own thread, so the toast is polled for; settle alone does
		// not wait for it.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "用户取消，未支付".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// The logged result must carry the order id and product name the backend put into the
		// order string.
		assertTrue(log(PayActivity.TAG), log(PayActivity.TAG).contains("result={partner=")
				&& log(PayActivity.TAG).contains("out_trade_no=\"" + orderId + "\"&subject=\"日本东京五日游\""));

		// WeChat: the backend refuses paid orders, so a PayReq for this order shows it is still unpaid
		pay.findViewById(R.id.weixinPay).performClick();
		pay.findViewById(R.id.submitBtn).performClick();
		settle();
		String wx = log("WXStandIn");
		// prepayId is "wx", digits, then the order id; the sign is 32 upper-case hex characters.
		assertTrue(wx, wx.matches("(?s).*pay appId=YOUR_WECHAT_APP_ID partnerId=\\S+ prepayId=wx\\d+" + orderId
				+ " package=Sign=WXPay nonceStr=\\w+ timeStamp=\\d+ sign=[0-9A-F]{32} .*"));
	}
}
