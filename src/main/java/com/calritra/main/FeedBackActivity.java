/*
 * Lets the user send free-text feedback. Every edit runs checkAllInput, and the GetInputStatus
 * callback keeps the send button grey and unclickable while the trimmed text is empty. Sending
 * posts the user id and the trimmed text through GetData on a NetThreadUtil. The JSON reply's
 * result code then decides between a success toast that closes the screen and a failure toast.
 */
package com.calritra.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.GetInputStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends Activity implements TextWatcher {

	private EditText feedContentET;
	private Button sendFeedBtn;
	private String feedContentStr;
	private GetInputStatus getInputStatus;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_feed_back);
		feedContentET = (EditText) findViewById(R.id.feedContentET);
		sendFeedBtn = (Button) findViewById(R.id.feedbackBtn);
		feedContentET.addTextChangedListener(this);
		feedContentStr = feedContentET.getText().toString();
		getInputStatus = new GetInputStatus() {
			public void ifAllInput(boolean ifAll) {
				if (ifAll == true) {
					sendFeedBtn.setBackgroundResource(R.drawable.button);
					sendFeedBtn.setClickable(true);
					// A fresh listener is installed on each true call; it reads feedContentStr at
					// click time, so it sends the latest trimmed text.
					sendFeedBtn.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							NetThreadUtil netThreadUtil = new NetThreadUtil(
									FeedBackActivity.this);
							GetData gData = new GetData(FeedBackActivity.this);
							gData.setThread(netThreadUtil);
							gData.feecBack(
									User.getUsesrId(FeedBackActivity.this),
									feedContentStr);
							// The reply handler goes on the NetThreadUtil that was just given the
							// request.
							netThreadUtil
									.setDataAndUpdateUI(new UpdateUIListener() {

										public void doComplete(Object obj) {
											try {
												JSONObject jsonObject = new JSONObject(
														(String) obj);
												if (jsonObject.getString(
														StringUtil.RESULT_CODE)
														.equals(StringUtil.RESULT_SUCCESS)) {
													Toast.makeText(
															FeedBackActivity.this,
															R.string.successSend,
															Toast.LENGTH_LONG)
															.show();
													finish();
												} else {
													Toast.makeText(
															FeedBackActivity.this,
															R.string.failureSend,
															Toast.LENGTH_LONG)
															.show();

												}
											} catch (JSONException e) {
												e.printStackTrace();
												// A reply that isn't valid JSON also shows the
												// failure toast, so any reply that arrives produces
												// a message.
												Toast.makeText(
														FeedBackActivity.this,
														R.string.failureSend,
														Toast.LENGTH_LONG)
														.show();
											}
										}
									});
						}
					});
				} else {
					sendFeedBtn.setBackgroundResource(R.drawable.large_gray_bar);
					sendFeedBtn.setClickable(false);
				}
			}
		};
		if (getInputStatus != null) {
			getInputStatus.ifAllInput(checkAllInput());
		}
	}

	private boolean checkAllInput() {
		// Trimming makes whitespace-only text count as empty, and the trimmed text is what gets
		// sent.
		feedContentStr = feedContentET.getText().toString().trim();
		if (feedContentStr.equals("")) {
			return false;
		}
		return true;
	}

	public void afterTextChanged(Editable arg0) {
		if (getInputStatus != null) {
			getInputStatus.ifAllInput(checkAllInput());
		}

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
