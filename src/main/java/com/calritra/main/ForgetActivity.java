/*
 * Resets a forgotten password with two server calls. The send-code button requests a verification
 * code for the typed mobile number and keeps the returned code_id as sessionId. The reset button
 * then sends the number, the new password, the typed code and that sessionId. A text watcher on
 * all three fields re-reads them after each edit and, through getInputStatus, greys out or enables
 * the reset button. After a successful reset, stored login data is cleared and the number is
 * returned with result code 1 before the screen closes, and LoginActivity reads that number back
 * into its name field.
 */
package com.calritra.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.calritra.data.GetData;
import com.calritra.imp.GetInputStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.login.MobileKeeper;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.calritra.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends Activity implements TextWatcher{

	private EditText mobileNumET, checkNumET, pwdET;
	private Button sendCheckNumBtn, registBtn;
	/**
	 * Trimmed copies of the three fields, refreshed by checkAllInput on every edit; sessionId
	 * stays null until a code request succeeds, and the reset click refuses to submit while it is
	 * null.
	 */
	private String mobileStr, checkNumStr, pwdStr, sessionId;
	private GetInputStatus getInputStatus;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getActionBar().hide();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		initViews();
		initData();
	}

	private void initViews() {
		mobileNumET = (EditText) findViewById(R.id.registmobileET_forget);
		pwdET = (EditText) findViewById(R.id.registPwdET_forget);
		checkNumET = (EditText) findViewById(R.id.checkNumET_forget);
		
		sendCheckNumBtn = (Button) findViewById(R.id.sendCheckNumBtn_forget);
		registBtn = (Button) findViewById(R.id.registMobileBtn_forget);
		
		// 为editTest添加监听以判断信息全部输入才能进行下一步操作
		mobileNumET.addTextChangedListener(this);
		pwdET.addTextChangedListener(this);
		checkNumET.addTextChangedListener(this);
	}
	private void initData() {
		sendCheckNumBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 先判断输入的手机号是否合法
				if (Utils.isMobileNO(mobileStr)) {
					// 合法则继续调用接口
					NetThreadUtil threadUtil = new NetThreadUtil(ForgetActivity.this);
					GetData mGetData = new GetData(ForgetActivity.this);
					mGetData.setThread(threadUtil);
					mGetData.getVerifiCodeOfforget(mobileStr);
					threadUtil.setDataAndUpdateUI(new UpdateUIListener() {
						
						@Override
						public void doComplete(Object obj) {
							System.out.println(obj);
							JSONObject json;
							try {
								JSONObject backJson = new JSONObject((String)obj);
								if (backJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {
									json = backJson.getJSONObject("Data");
									// Only a success result code sets sessionId; an error reply or
									// an unparsable one leaves any earlier value in place.
									sessionId = json.getString("code_id");
								} else {
									Toast.makeText(ForgetActivity.this, backJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(ForgetActivity.this, R.string.failureGetcheckNum, Toast.LENGTH_LONG).show();;
							}
						}
					});
				} else {
					// 不合法提醒用户
					Toast.makeText(ForgetActivity.this, R.string.wrongMobileNum, Toast.LENGTH_LONG).show();;
				}
				
			}
		});
		// Called after every edit. With all fields filled it attaches a fresh validating click
		// listener to the reset button each time; with any field empty it only greys the button
		// and makes it unclickable.
		getInputStatus = new GetInputStatus() {
			
			@Override
			public void ifAllInput(boolean ifAll) {
				if(ifAll){
					registBtn.setBackgroundResource(R.drawable.button);
					registBtn.setClickable(true);
					registBtn.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// 再次判断手机号和验证码的合法性
							if (Utils.isMobileNO(mobileStr)) {
								// 密码长度判断
								if (pwdStr.length() >= 6) {
									// 判断sessionId
									if (sessionId != null) {
										// 向服务器提交必要信息
										NetThreadUtil threadUtil = new NetThreadUtil(ForgetActivity.this);
										GetData mGetData = new GetData(ForgetActivity.this);
										mGetData.setThread(threadUtil);
										mGetData.updatePassWord(mobileStr, pwdStr, checkNumStr, sessionId);
										threadUtil.setDataAndUpdateUI(new UpdateUIListener() {
											
											@Override
											public void doComplete(Object obj) {
												System.out.println(obj);
												JSONObject json;
												try {
													JSONObject backJson = new JSONObject((String)obj);
													if (backJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {
														// 修改成功后把手机号返回给上一个界面
														json = backJson.getJSONObject("Data");
														Intent backIntent = new Intent();
														backIntent.putExtra("MobileNum", mobileStr);
														// 清除之前存储的登录信息
														MobileKeeper.deleteLoginData(ForgetActivity.this);
														// Result code 1 with the MobileNum extra is the case
														// that LoginActivity.onActivityResult handles by
														// putting this number into its name field.
														setResult(1, backIntent);
														ForgetActivity.this.finish();
													} else {
														Toast.makeText(ForgetActivity.this, backJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG).show();
													}
												} catch (JSONException e) {
													e.printStackTrace();
													Toast.makeText(ForgetActivity.this, R.string.failurefind, Toast.LENGTH_LONG).show();;
												}
											}
										});
									} else {
										Toast.makeText(ForgetActivity.this, R.string.wrongCheckNum, Toast.LENGTH_LONG).show();;
									}
								} else {
									Toast.makeText(ForgetActivity.this, R.string.wrongPwdlength, Toast.LENGTH_LONG).show();;
								}
							}else {
								Toast.makeText(ForgetActivity.this, R.string.wrongMobileNum, Toast.LENGTH_LONG).show();;
							}
						}
					});
				}else {
					registBtn.setBackgroundResource(R.drawable.large_gray_bar);
					registBtn.setClickable(false);
				}
			}
		};
		// Applies the current state once at startup, because the text watchers only fire on later
		// edits; this call also fills mobileStr and the other fields for the first time.
		if(getInputStatus!=null){
			getInputStatus.ifAllInput(checkAllInput());
		}
	}

	// 从editText获得完整输入信息
	private boolean checkAllInput() {
		mobileStr = mobileNumET.getText().toString().trim();
		pwdStr = pwdET.getText().toString().trim();
		checkNumStr = checkNumET.getText().toString().trim();
		if (mobileStr.equals("") || pwdStr.equals("") || checkNumStr.equals("")) {
			return false;
		}
		return true;
	}
	@Override
    public void afterTextChanged(Editable s) {
		// Every edit in any of the three fields ends here and re-evaluates all of them, not only
		// the field that changed.
		if(getInputStatus!=null){
			getInputStatus.ifAllInput(checkAllInput());
		}
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
