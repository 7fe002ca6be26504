/*
 * Shows one order's details taken from the launching Intent's extras and lets the user pick one of
 * two payment methods before paying. WITCH_PAY starts at neither method, so the pay button only
 * shows a prompt until a method image is tapped. For the first method, the server reply supplies
 * signed prepay fields that are copied into a PayReq and sent through IWXAPI. For the second, the
 * server's order-info string is passed to AliPay.pay on a worker thread, and mHandler shows the
 * result as a toast.
 */
package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.calritra.alipay.Result;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class PayActivity extends Activity {

	private TextView productNameTV, adultNumTV, childNumTV, infantTV,
			ticketTimeTV, userMobileTV, userEmailTV, remarkTV, flightNumTV,
			totalPriceTV, productOrder_pay;
	private ImageView weixinImg, zhifubaoImg;
	private RelativeLayout weiXinPayBtn, zhifubaoPayBtn,childLayout,infantLayout,flightNumLayout;
	private Button payBtn;

	private IWXAPI api;

	private final int WEIXIN_PAY = 0, ZHIFUBAO_PAY = 1;

	/**
	 * Starts at 2, which matches neither method code, so the pay button asks the user to choose.
	 */
	private int WITCH_PAY = 2;

	private String orderIdStr, adultNumStr, childNumStr, infantNumStr,
			productNameStr, totalPriceStr, totalTicketStr, ticketTimeStr,
			userMobileStr, userEmailStr, remarkStr, flightNumStr;

	/**
	 * Message code for a payment result; mHandler treats RQF_LOGIN the same way.
	 */
	private static final int RQF_PAY = 1;

	private static final int RQF_LOGIN = 2;

	public static final String TAG = "alipay-sdk";

	private String testPay = "_input_charset=\"-utf8\"&notify_url=\"\"&out_trade_no=\"0819145\"&partner=\"YOUR_PARTNER_ID\"&payment_type=\"1\"&seller_id=\"seller@shop.example\"&service=\"mobile.securitypay.pay\"&subject=\"dsjsfjdlsfj\"&total_fee=\"0.01\"&sign=\"YOUR_SIGN\"&sign_type=\"RSA\"";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getActionBar().hide();

		setContentView(R.layout.activity_pay);

		// The views must be looked up first, because initData fills them and sets their listeners.
		initViews();
		initData();
	}

	private void initViews() {
		productNameTV = (TextView) findViewById(R.id.productName_pay);
		productOrder_pay = (TextView) findViewById(R.id.productOrder_pay);
		
		childLayout = (RelativeLayout) findViewById(R.id.childLayout_pay);
		infantLayout = (RelativeLayout) findViewById(R.id.infantLayout_pay);
		flightNumLayout = (RelativeLayout) findViewById(R.id.fightNumLayout_Pay);
		
		adultNumTV = (TextView) findViewById(R.id.adultNumTV_pay);
		childNumTV = (TextView) findViewById(R.id.childNum_pay);
		infantTV = (TextView) findViewById(R.id.infantNum_pay);
		ticketTimeTV = (TextView) findViewById(R.id.dateTV_pay);
		userMobileTV = (TextView) findViewById(R.id.mobileTV_pay);
		userEmailTV = (TextView) findViewById(R.id.emailTV_pay);
		remarkTV = (TextView) findViewById(R.id.remarkTV_pay);
		flightNumTV = (TextView) findViewById(R.id.fightNumTV_pay);

		totalPriceTV = (TextView) findViewById(R.id.totalPriceTV_pay);

		weiXinPayBtn = (RelativeLayout) findViewById(R.id.weixinPay);
		zhifubaoPayBtn = (RelativeLayout) findViewById(R.id.zhifubaoPay);

		weixinImg = (ImageView) findViewById(R.id.weixinBtn_pay);
		zhifubaoImg = (ImageView) findViewById(R.id.zhifubaoBtn_pay);

		payBtn = (Button) findViewById(R.id.submitBtn);

	}

	private void initData() {
		// The extras must be present, and productName_intent, ChildNum, InfantNum and FlightNum
		// must be non-null, because each is dereferenced below.
		Bundle b = getIntent().getExtras();
		productNameStr = b.getString("productName_intent").trim();
		orderIdStr = b.getString("OrderId");
		adultNumStr = b.getString("AdultNum");
		childNumStr = b.getString("ChildNum");
		infantNumStr = b.getString("InfantNum");
		
		// This is a string comparison, so a row is hidden only when its count is exactly "0".
		if (childNumStr.equals("0")) {
			childLayout.setVisibility(View.GONE);
		}
		if (infantNumStr.equals("0")) {
			infantLayout.setVisibility(View.GONE);
		}
		
		totalPriceStr = b.getString("totalPrice_intent");
		totalTicketStr = b.getString("totalTicket_intent");
		ticketTimeStr = b.getString("TicketDate");
		userMobileStr = b.getString("MobileNum");
		userEmailStr = b.getString("UserEmail");
		remarkStr = b.getString("Remark");
		flightNumStr = b.getString("FlightNum");
		
		// The flight row is hidden when no flight number was passed in as an empty string.
		if (flightNumStr.equals("")) {
			flightNumLayout.setVisibility(View.GONE);
		}

		adultNumTV.setText(adultNumStr);
		childNumTV.setText(childNumStr);
		infantTV.setText(infantNumStr);
		productNameTV.setText(productNameStr);
		productOrder_pay.setText(orderIdStr);
		totalPriceTV.setText("¥" + totalPriceStr);
		ticketTimeTV.setText(ticketTimeStr);
		userMobileTV.setText(userMobileStr);
		userEmailTV.setText(userEmailStr);
		remarkTV.setText(remarkStr);
		flightNumTV.setText(flightNumStr);

		weiXinPayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The chosen method is stored for the pay button, and setPayMethod moves the tick
				// image.
				WITCH_PAY = WEIXIN_PAY;

				setPayMethod(WEIXIN_PAY);
			}
		});

		zhifubaoPayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				WITCH_PAY = ZHIFUBAO_PAY;

				setPayMethod(ZHIFUBAO_PAY);
			}
		});

		payBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (WITCH_PAY == WEIXIN_PAY) {// 微信支付

					NetThreadUtil netThreadUtil = new NetThreadUtil(
							PayActivity.this);
					GetData gData = new GetData(PayActivity.this);
					gData.setThread(netThreadUtil);
					gData.weixinPay(orderIdStr);
					netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {

						@Override
						public void doComplete(Object obj) {
							System.out.println(obj);
							try {
								JSONObject result = new JSONObject((String) obj);
								// The pay request is sent only when the reply's errmsg is
								// "Success"; any other value does nothing. A parse error or
								// missing key shows the failure toast.
								if (result.getString("errmsg").equals(
										"Success")) {
									
									PayReq req = new PayReq();
									req.appId = result.getString("appid");
									// The API object is created and registered with the app id
									// taken from this reply on every payment attempt.
									api = WXAPIFactory.createWXAPI(
											PayActivity.this, req.appId);
									api.registerApp(req.appId);
									if (api.getWXAppSupportAPI() >= 570425345) {
										
									}
									req.partnerId = result.getString("partner");
									req.prepayId = result.getString("prepayid");
									// The package value is a fixed string; the other fields come
									// from the server reply.
									req.packageValue = "Sign=WXPay";
									req.timeStamp = result
											.getString("timestamp");
									req.nonceStr = result.getString("noncestr");
									req.sign = result.getString("signResult");

									api.sendReq(req);
								}
							} catch (Exception e) {
								e.printStackTrace();
								Toast.makeText(PayActivity.this, R.string.failureGetContent,
										Toast.LENGTH_LONG).show();
							}
						}
					});
				} else if (WITCH_PAY == ZHIFUBAO_PAY) {// 支付宝支付
					GetData gData = new GetData(PayActivity.this);
					NetThreadUtil netThreadUtil = new NetThreadUtil(
							PayActivity.this);
					gData.setThread(netThreadUtil);
					gData.alibabaPay(orderIdStr);
					netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {

						@Override
						public void doComplete(Object obj) {
							// The server reply is passed unchanged to AliPay.pay as the order
							// info.
							final String orderInfo = (String) obj;// 订单信息
							System.out.println(orderInfo);
							// 必须异步调用
							new Thread() {
								public void run() {
									// 构造AliPay 对象
									AliPay alipay = new AliPay(PayActivity.this,
											mHandler);
									// 调用支付接口
									String result = alipay.pay(orderInfo);

									Log.i(TAG, "result = " + result);
									// The result goes through mHandler, which was created on the
									// main thread, so the toast is shown on the UI thread.
									Message msg = new Message();
									msg.what = RQF_PAY;
									msg.obj = result;
									mHandler.sendMessage(msg);
								};
							}.start();
						}
					});
				} else {
					Toast.makeText(PayActivity.this, "请选择支付方式！",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Every message's obj is parsed into a Result before the switch, so any message sent here must
	 * carry a String; pay and login codes both show getResult as a short toast.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Result result = new Result((String) msg.obj);
			switch (msg.what) {
			case RQF_PAY:
			case RQF_LOGIN: {
				Toast.makeText(PayActivity.this, result.getResult(),
						Toast.LENGTH_SHORT).show();

			}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Resets both method images to the empty state and then marks only the chosen one; any other
	 * id leaves both empty.
	 */
	private void setPayMethod(int payId) {
		weixinImg.setImageResource(R.drawable.empty_button);
		zhifubaoImg.setImageResource(R.drawable.empty_button);

		switch (payId) {
		case WEIXIN_PAY: {// 微信支付
			weixinImg.setImageResource(R.drawable.ok_button);
			break;
		}

		case ZHIFUBAO_PAY: {// 支付宝支付
			zhifubaoImg.setImageResource(R.drawable.ok_button);
			break;
		}
		}
	}
}
