/*
 * Registers an account with a mobile number, a password and an SMS verification code. Every text
 * change runs checkAllInput, which refreshes the cached trimmed strings and tells getInputStatus
 * whether all four fields are filled; that callback enables the register button or greys it out.
 * The send-code button requests a code for the cached number and keeps the returned code_id in
 * sessionId, which registration needs. When registration succeeds, LoginUtil's callback stores the
 * number and password through MobileKeeper and closes the screen.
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

import com.calritra.data.GetData;
import com.calritra.imp.GetInputStatus;
import com.calritra.imp.LoginStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.login.LoginUtil;
import com.calritra.login.MobileKeeper;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.calritra.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends Activity implements TextWatcher{

	private EditText mobileNumET;
	private EditText pwdET;
	private EditText rePwdET;
	private EditText checkNumET;
	private Button sendCheckNumBtn;
	private Button registBtn;
	/**
	 * The cached field texts are written only by checkAllInput, so the click handlers see the
	 * values as of the last text change.
	 */
	private String checkNumStr;
	private GetInputStatus getInputStatus;
	private String mobileStr;
	private String pwdStr;
	private String rePwdStr;
	private LoginUtil loginDao;
	private String where;
	private Bundle bundle;
	/**
	 * Holds the code_id from the last successful code request; it stays null until then, and null
	 * blocks registration.
	 */
	private String sessionId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_regist);
		
		initViews();
		initData();
	}
	
	private void initViews()
	{
		mobileNumET=(EditText) findViewById(R.id.registmobileET);
		pwdET=(EditText) findViewById(R.id.registPwdET);
		rePwdET=(EditText) findViewById(R.id.comfirmPwdET);
		checkNumET=(EditText) findViewById(R.id.checkNumET);
		sendCheckNumBtn=(Button) findViewById(R.id.sendCheckNumBtn);
		registBtn=(Button) findViewById(R.id.registMobileBtn);
		
		mobileNumET.addTextChangedListener(this);
		pwdET.addTextChangedListener(this);
		rePwdET.addTextChangedListener(this);
		checkNumET.addTextChangedListener(this);
	}
	
	private void initData()
	{
		bundle=this.getIntent().getExtras();
		where=bundle.getString("detail");
		
		loginDao=new LoginUtil(this, this, new LoginStatus() {
			@Override
			public void ifLogin(boolean ifLogin,String nickName) {
				// Only a true result is acted on: the number and password are saved and the
				// activity finishes.
				if(ifLogin)
				{
					System.out.println("---------------------------");
					MobileKeeper.saveMoblie(RegistActivity.this, mobileStr, pwdStr);
					try {
						System.out.println(MobileKeeper.getMobile(RegistActivity.this).getString("uid"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					RegistActivity.this.finish();
				}
			}
		});
		
		sendCheckNumBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the cached mobileStr, so the number checked is the one present at the last
				// text change.
				if(Utils.isMobileNO(mobileStr))
				{
					NetThreadUtil netThreadUtil=new NetThreadUtil(RegistActivity.this);
					GetData gData=new GetData(RegistActivity.this);
					gData.setThread(netThreadUtil);
					gData.getVerifiCode(mobileStr);
					netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {
						@Override
						public void doComplete(Object obj) {
							System.out.println(obj);
							try {
								JSONObject resultJson=new JSONObject((String) obj);
								// On the success code, the code_id of the "Data" object becomes
								// sessionId; otherwise the server's error message is shown.
								if(resultJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS))
								{
									JSONObject json=resultJson.getJSONObject("Data");
									sessionId=json.getString("code_id");
								}
								else {
									Toast.makeText(RegistActivity.this, resultJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(RegistActivity.this, R.string.failureGetcheckNum, Toast.LENGTH_LONG).show();
							}
						}
					});
				}
				else {
					Toast.makeText(RegistActivity.this, R.string.wrongMobileNum, Toast.LENGTH_LONG).show();
				}
				
			}
		});
		
		getInputStatus=new GetInputStatus() {
			@Override
			public void ifAllInput(boolean ifAll) {
				if(ifAll)
				{
					registBtn.setBackgroundResource(R.drawable.button);
					registBtn.setClickable(true);
					// setOnClickListener replaces any earlier listener, so re-enabling the button
					// on each keystroke does not stack handlers.
					registBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The checks run in order and stop at the first failure: a valid
							// number, matching passwords, at least 6 characters (so "abc12" is
							// refused), then a code id from a sent code.
							if(Utils.isMobileNO(mobileStr))
							{
								if(pwdStr.equals(rePwdStr))
								{
									if(pwdStr.length()>=6)
									{
										if(sessionId!=null)
										{
											loginDao.registWithMobile(mobileStr, pwdStr, checkNumStr, sessionId);
										}
										else {
											Toast.makeText(RegistActivity.this, R.string.wrongCheckNum, Toast.LENGTH_LONG).show();
										}
									}
									else {
										Toast.makeText(RegistActivity.this, R.string.wrongPwdlength, Toast.LENGTH_LONG).show();
									}
								}
								else {
									Toast.makeText(RegistActivity.this, R.string.wrongPwd, Toast.LENGTH_LONG).show();
								}
							}
							else {
								Toast.makeText(RegistActivity.this, R.string.wrongMobileNum, Toast.LENGTH_LONG).show();
							}
						}
					});
				}
				else {
					registBtn.setBackgroundResource(R.drawable.large_gray_bar);
					registBtn.setClickable(false);
				}
			}
		};
		// Runs once at setup so the button starts greyed out and unclickable while the fields are
		// empty.
		if(getInputStatus!=null)
		{
			getInputStatus.ifAllInput(checkAllInput());
		}
	}
	
	private boolean checkAllInput()
	{
		mobileStr=mobileNumET.getText().toString().trim();
		pwdStr=pwdET.getText().toString().trim();
		rePwdStr=rePwdET.getText().toString().trim();
		checkNumStr=checkNumET.getText().toString().trim();
		// Any field that is empty after trimming means input is incomplete; e.g. a password of
		// only spaces counts as empty.
		if(mobileStr.equals("")||pwdStr.equals("")||rePwdStr.equals("")||checkNumStr.equals(""))
		{
			return false;
		}
		return true;
	}
	
	@Override
	public void afterTextChanged(Editable arg0) {
		if(getInputStatus!=null)
		{
			getInputStatus.ifAllInput(checkAllInput());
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
