/*
 * Builds a ticket order for the ProductDetail passed in the Intent under "productDetail": counter
 * buttons change the adult, child and infant counts and reprice the total, while six text fields
 * feed checkAllInput, whose result greys out or enables the submit button. onCreate must run
 * initViews before initData and setListener, since both use the views it looks up. On submit, the
 * date, the mobile number and the email are checked in that order. The Order from combineOrder is
 * then sent through GetData on a NetThreadUtil. A "Success" reply opens PayActivity with the order
 * details and the server's OrderId.
 */
package com.calritra.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calritra.bean.Order;
import com.calritra.bean.ProductDetail;
import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.GetInputStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderActivity extends Activity implements View.OnClickListener,
		TextWatcher {
	private TextView productNameTV, childNumTV, adultNumTV, infantNumTV;
	private ImageView minus_adultBTN, plus_adultBTN, minus_childBTN,
			plus_childBTN, minus_infantBTN, plus_infantBTN,devideLine;
	private TextView totalPriceTV;
	private ProductDetail pDetail;
	private RelativeLayout childLayout, flightNumLayout;
	/**
	 * oldLength and newLength hold the travel-date text length from the previous and the current
	 * afterTextChanged call, so that method can tell typing from deleting.
	 */
	private int adultNum, childNum, infantNum,oldLength,newLength;

	private EditText ticketDateET, travelerNameET, flightNumET, mobileNumET,
			userEmailET, remarkET, outHotelET, backHotelET;
	/**
	 * Cached field contents, refreshed by checkAllInput on every text change; combineOrder and the
	 * submit handler read these instead of the EditTexts, so they see the text as of the last
	 * edit.
	 */
	private String ticketDateStr, travelerNameStr, flightNumStr, mobileNumStr,
			userEmailStr, remarkStr, outHotelStr, backHotelStr;
	private Button submitBtn;
	/**
	 * totalPriceStr is written by setPriceResult without the currency sign and is passed on to
	 * PayActivity as is.
	 */
	private String productNameStr, totalPriceStr, productIDStr;
	private GetInputStatus getInputStatus;

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_add_order);
		initViews();
		initData();
		setListener();
	}

	private void initViews() {
		productNameTV = (TextView) findViewById(R.id.productName1_addOrder);
		childLayout = (RelativeLayout) findViewById(R.id.childLayout);
		adultNumTV = (TextView) findViewById(R.id.adultNum);
		childNumTV = (TextView) findViewById(R.id.childNum);
		infantNumTV = (TextView) findViewById(R.id.infantNum);
		minus_adultBTN = (ImageView) findViewById(R.id.minusBtn_adult);
		plus_adultBTN = (ImageView) findViewById(R.id.plusBtn_adult);
		minus_childBTN = (ImageView) findViewById(R.id.minusBtn_child);
		plus_childBTN = (ImageView) findViewById(R.id.plusBtn_child);
		minus_infantBTN = (ImageView) findViewById(R.id.minusBtn_infant);
		plus_infantBTN = (ImageView) findViewById(R.id.plusBtn_infant);
		totalPriceTV = (TextView) findViewById(R.id.totalPriceTV);
		flightNumLayout = (RelativeLayout) findViewById(R.id.flightNumLayout);
		
		devideLine = (ImageView) findViewById(R.id.flightDeviderLine);
		
		ticketDateET = (EditText) findViewById(R.id.travelDateET);
		travelerNameET = (EditText) findViewById(R.id.travelerNameET);
		flightNumET = (EditText) findViewById(R.id.flightNum_addorder);
		mobileNumET = (EditText) findViewById(R.id.mobileNum_addorder);
		userEmailET = (EditText) findViewById(R.id.userEmail_addorder);
		remarkET = (EditText) findViewById(R.id.remark_addorder);
		submitBtn = (Button) findViewById(R.id.submitBtn);
	}

	private void initData() {
		pDetail = (ProductDetail) getIntent().getExtras().getSerializable(
				"productDetail");

		// getChildre also serves as the child price in setPriceResult; a value of exactly "0"
		// hides the child counter row.
		if (pDetail.getChildre().equals("0")) {
			childLayout.setVisibility(View.GONE);
		} else {
			childLayout.setVisibility(View.VISIBLE);
		}
		
		// The flight-number row and its divider appear only for item type "1"; the flight number
		// is still not required by checkAllInput.
		if(pDetail.getItemType().equals("1")){
			flightNumLayout.setVisibility(View.VISIBLE);
			devideLine.setVisibility(View.VISIBLE);
		}else{
			flightNumLayout.setVisibility(View.GONE);
			devideLine.setVisibility(View.GONE);
		}

		productIDStr = pDetail.getItemID();
		productNameStr = pDetail.getItemName();
		productNameTV.setText(productNameStr);
		// Reads the starting counts from the layout's text views, so adultNum, childNum and
		// infantNum are set here before any button press.
		setPriceResult(adultNumTV, childNumTV, infantNumTV);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date = sdf.format(new Date());
		// Today's date is only a hint, so an untouched date field still counts as empty.
		ticketDateET.setHint(date);
		
		// Called with checkAllInput's result on every text change. Each true call installs a fresh
		// click listener. A false call leaves the old listener in place but makes the button
		// unclickable.
		getInputStatus = new GetInputStatus() {
			public void ifAllInput(boolean ifAll) {
				if (ifAll == true) {
					submitBtn.setBackgroundResource(R.drawable.button);
					submitBtn.setClickable(true);
					submitBtn.setOnClickListener(new View.OnClickListener() {

						public void onClick(View view) {
							// Checks run in order and stop at the first failure, which turns that
							// field red and shows its toast; a red mark is cleared by the next
							// text change.
							if (Utils.isValidDate(ticketDateStr)==true){
								if(Utils.isMobileNO(mobileNumStr)==true){
									if(Utils.checkEmail(userEmailStr)==true){
										NetThreadUtil netThread = new NetThreadUtil(
												AddOrderActivity.this);
										GetData gData = new GetData(
												AddOrderActivity.this);
										gData.setThread(netThread);
										gData.sumbitOrder(combineOrder());
										// The reply handler goes on the same NetThreadUtil the
										// request was given to. The reply is a JSON string with
										// ResultCode, plus ErrMsg on failure or Data.OrderId on
										// success.
										netThread
												.setDataAndUpdateUI(new UpdateUIListener() {
													
													public void doComplete(
															Object obj) {
														String results = (String) obj;
														JSONObject resultJson;
														try {
															resultJson = new JSONObject(
																	results);
															if (!(resultJson
																	.getString(
																			"ResultCode")
																	.equals("Success"))) {
																Toast.makeText(
																		AddOrderActivity.this,
																		resultJson
																				.getString("ErrMsg"),
																		Toast.LENGTH_LONG)
																		.show();
																
															}else{
																JSONObject jsonData = resultJson
																		.getJSONObject("Data");
																
																Intent i = new Intent();
																i.putExtra(
																		"productName_intent",
																		productNameStr);
																i.putExtra(
																		"totalPrice_intent",
																		totalPriceStr);
																i.putExtra(
																		"OrderId",
																		jsonData.getString("OrderId"));
																// totalTicket counts adults and children only; 2
																// adults, 1 child and 1 infant give "3".
																i.putExtra(
																		"totalTicket_intent",
																		String.valueOf(adultNum + childNum));
																i.putExtra(
																		"AdultNum",
																		String.valueOf(adultNum));
																i.putExtra(
																		"ChildNum",
																		String.valueOf(childNum));
																i.putExtra(
																		"InfantNum",
																		String.valueOf(infantNum));
																i.putExtra(
																		"TicketDate",
																		ticketDateStr);
																i.putExtra(
																		"MobileNum",
																		mobileNumStr);
																i.putExtra(
																		"UserEmail",
																		userEmailStr);
																i.putExtra(
																		"Remark",
																		remarkStr);
																i.putExtra(
																		"FlightNum",
																		flightNumStr);
																i.setClass(
																		AddOrderActivity.this,
																		PayActivity.class);
																startActivity(i);
															}
														} catch (JSONException e) {
															e.printStackTrace();
														}

													}
												});
							
									}else{
										userEmailET.setTextColor(Color.RED);
										Toast.makeText(
												AddOrderActivity.this,
												R.string.wrongEmail,
												Toast.LENGTH_LONG)
												.show();
										
									}
								}else{
									mobileNumET.setTextColor(Color.RED);
									Toast.makeText(
											AddOrderActivity.this,
											R.string.wrongMobileNum,
											Toast.LENGTH_LONG)
											.show();
								}
								}else{
									ticketDateET.setTextColor(Color.RED);
									Toast.makeText(AddOrderActivity.this, R.string.wrongDate, Toast.LENGTH_LONG)
									.show();
									
								}	
							}
					});
				} else {
					submitBtn
							.setBackgroundResource(R.drawable.large_gray_bar);
					submitBtn.setClickable(false);
				}
			}
		};
		
		// Sets the button's starting state; with the four required fields empty, it starts grey
		// and unclickable.
		if(getInputStatus!=null){
			getInputStatus.ifAllInput(checkAllInput());
		}
	}

	private void setListener() {
		minus_adultBTN.setOnClickListener(this);
		plus_adultBTN.setOnClickListener(this);
		minus_childBTN.setOnClickListener(this);
		plus_childBTN.setOnClickListener(this);
		minus_infantBTN.setOnClickListener(this);
		plus_infantBTN.setOnClickListener(this);
		ticketDateET.addTextChangedListener(this);
		travelerNameET.addTextChangedListener(this);
		flightNumET.addTextChangedListener(this);
		mobileNumET.addTextChangedListener(this);
		userEmailET.addTextChangedListener(this);
		remarkET.addTextChangedListener(this);
	}

	/**
	 * Parses the three count TextViews, so the shown text is the source of the counts. Adults are
	 * priced at getFullPrice and children at getChildre; infants add nothing. For example, with a
	 * full price of 100, a child price of 60, 2 adults and 1 child, the total reads 260.00 after a
	 * yen sign. A non-numeric count or price throws NumberFormatException.
	 */
	private void setPriceResult(TextView adultTv, TextView childTv,
			TextView infantTv) {
		adultNum = Integer.parseInt(adultTv.getText().toString());
		childNum = Integer.parseInt(childTv.getText().toString());
		infantNum = Integer.parseInt(infantTv.getText().toString());
		DecimalFormat decfmt = new DecimalFormat("##0.00");
		double adultPrice = Double.parseDouble(pDetail.getFullPrice());
		double childPrice = Double.parseDouble(pDetail.getChildre());
		totalPriceStr = decfmt.format(adultNum * adultPrice + childNum
				* childPrice);
		String totalStr = "\u00a5" + totalPriceStr;
		totalPriceTV.setText(totalStr);
	}

	public void onClick(View v) {
		// 点击事件
		switch (v.getId()) { // 接受按下的事件
		case R.id.minusBtn_adult:
			// At least one adult is kept, so the minus button does nothing at 1.
			if(adultNum != 1){
				adultNum--;
				adultNumTV.setText(String.valueOf(adultNum));
			}
			break;
		case R.id.plusBtn_adult:
			adultNum++;
			adultNumTV.setText(String.valueOf(adultNum));
			break;
		case R.id.minusBtn_child:
			// Children and infants stop at 0.
			if (childNum != 0) {
				childNum--;
				childNumTV.setText(String.valueOf(childNum));
			}
			break;
		case R.id.plusBtn_child:
			childNum++;
			childNumTV.setText(String.valueOf(childNum));
			break;
		case R.id.minusBtn_infant:
			if (infantNum != 0) {
				infantNum--;
				infantNumTV.setText(String.valueOf(infantNum));
			}
			break;
		case R.id.plusBtn_infant:
			infantNum++;
			infantNumTV.setText(String.valueOf(infantNum));
			break;

		default:
			break;
		}
		// The total is recomputed after every click, re-reading the counts from the views just
		// updated.
		setPriceResult(adultNumTV, childNumTV, infantNumTV);
	}

	/**
	 * Copies the six fields into the cached strings, trimming all but flight number and remark. It
	 * also resets the date, mobile and email colours, so a red error mark clears as soon as any
	 * field changes. Only date, traveler name, mobile and email are required.
	 */
	private boolean checkAllInput() {
		ticketDateStr = ticketDateET.getText().toString().trim();
		travelerNameStr = travelerNameET.getText().toString().trim();
		flightNumStr = flightNumET.getText().toString();
		mobileNumStr = mobileNumET.getText().toString().trim();
		userEmailStr = userEmailET.getText().toString().trim();
		remarkStr = remarkET.getText().toString();
		ticketDateET.setTextColor(getResources().getColor(R.color.textColor6));
		mobileNumET.setTextColor(getResources().getColor(R.color.textColor10));
		userEmailET.setTextColor(getResources().getColor(R.color.textColor10));

		if (ticketDateStr.equals("") || travelerNameStr.equals("")
				|| mobileNumStr.equals("") || userEmailStr.equals("")) {
			return false;
		}

		return true;
	}

	/**
	 * Built from the cached strings of the last checkAllInput call and the current counts, with
	 * each count sent as a string.
	 */
	private Order combineOrder() {
		Order order = new Order();
		order.setUserID(User.getUsesrId(AddOrderActivity.this));
		order.setProductID(productIDStr);
		order.setAdultNum(String.valueOf(adultNum));
		order.setChildNum(String.valueOf(childNum));
		order.setInfantNum(String.valueOf(infantNum));
		order.setTicketDate(ticketDateStr);
		order.setTravelerName(travelerNameStr);
		order.setFlightNum(flightNumStr);
		order.setMobileNum(mobileNumStr);
		order.setUserEmail(userEmailStr);
		order.setRemark(remarkStr);
		return order;
	}

	/**
	 * Runs for all six watched fields, but the length comparison uses only the date text; an edit
	 * elsewhere leaves both lengths equal, so no dash is added.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if(getInputStatus!=null){
			getInputStatus.ifAllInput(checkAllInput());
		}
		// Insert "-" automatically after the year and month while typing the date
		oldLength = newLength;
		newLength = ticketDateStr.length();
		// Typing a fourth character gives 3 to 4, so "-" is appended. setText re-enters this
		// method with length 5, which matches neither 4 nor 7. Deleting shrinks the length, so a
		// removed dash is not put back.
		if(oldLength<newLength){
			if(ticketDateStr.length()==4){
				ticketDateStr = ticketDateStr + "-";
				ticketDateET.setText(ticketDateStr);
				ticketDateET.setSelection(ticketDateStr.length());
			}
			if(ticketDateStr.length()==7){
				ticketDateStr = ticketDateStr + "-";
				ticketDateET.setText(ticketDateStr);
				ticketDateET.setSelection(ticketDateStr.length());
			}
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
