/*
 * Settings screen whose switches and rows act directly on stored preferences, caches and other
 * screens. initData shows the stored wifi and push choices and hides the logout button when no
 * user id is stored. initListener then wires each switch to save its change at once and sends row
 * clicks to onClick. The logout dialog clears the user id and calls the logout that matches the
 * stored login type before closing. onClick handles the version check through the Umeng update
 * agent, cache clearing after a confirmation, and opening the question, about and feedback
 * screens.
 */
package com.calritra.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.calritra.bean.User;
import com.calritra.login.LoginUtil;
import com.calritra.util.Utils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout checkVersionRL;
	private RelativeLayout onekeyCleanRL;
	private RelativeLayout normalQuestionRL;
	private RelativeLayout aboutUsRL;
	private RelativeLayout feedbackRL;
	private Switch wifiSwitch;
	private Switch pushSwitch;
	private Button exitBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_setting);

		initViews();
		initData();
		initListener();
	}
	
	private void initViews()
	{
		exitBtn=(Button) findViewById(R.id.exitBtn);
		wifiSwitch=(Switch) findViewById(R.id.wifiSwitch);
		pushSwitch=(Switch) findViewById(R.id.pushSwitch);
		checkVersionRL=(RelativeLayout) findViewById(R.id.checkVersion);
		onekeyCleanRL=(RelativeLayout) findViewById(R.id.onekeyClean);
		normalQuestionRL=(RelativeLayout) findViewById(R.id.normalquestion);
		aboutUsRL=(RelativeLayout) findViewById(R.id.aboutMe);
		feedbackRL=(RelativeLayout) findViewById(R.id.feedback);
	}
	
	private void initData()
	{
		wifiSwitch.setChecked(Utils.getWifiStatus(this));
		pushSwitch.setChecked(Utils.getPushStatus(this));
		// An empty stored user id means nobody is logged in, so there is nothing to log out of.
		if(User.getUsesrId(this).equals(""))
		{
			exitBtn.setVisibility(View.GONE);
		}
	}
	
	private void initListener()
	{
		checkVersionRL.setOnClickListener(this);
		onekeyCleanRL.setOnClickListener(this);
		normalQuestionRL.setOnClickListener(this);
		aboutUsRL.setOnClickListener(this);
		feedbackRL.setOnClickListener(this);
		
		// Each toggle is written as soon as it changes; there is no separate save step.
		wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Utils.saveWifiStatus(SettingActivity.this, isChecked);
			}
		});
		
		pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Utils.savePushStatus(SettingActivity.this, isChecked);
			}
		});
		
		exitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(SettingActivity.this)
					.setMessage(R.string.ifExit)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The user id is cleared before the type-specific logout. An empty or
							// unrecognised login_type skips the logout call, but the screen still
							// closes.
							User.cleanUserId(SettingActivity.this, "");
							LoginUtil loginUtil=new LoginUtil(SettingActivity.this);
							// The "loginData" preferences hold the login_type that picks one of
							// the three logout paths.
							String loginName=getSharedPreferences("loginData", Context.MODE_APPEND)
									.getString("login_type", "");
		            		if(loginName.equals("qq"))
		            		{
		            			loginUtil.logoutWithQQ();
		            		}
		            		else if(loginName.equals("weibo"))
		            		{
		            			loginUtil.logoutWithWEIBO();
		            		}
		            		else if(loginName.equals("mobile"))
		            		{
		            			loginUtil.logoutWithMobile();
		            		}
							finish();
						}
					})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create().show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.checkVersion:
				// Auto popup is off, so the listener below decides what to show for each status.
				UmengUpdateAgent.setUpdateAutoPopup(false);
            	UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            		@Override
					public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
						// Only status 0 passes the response on, so the agent shows its own update
						// dialog; statuses outside 0 to 3 show nothing.
						switch (updateStatus) {
						case 0: // has update
							UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
							break;
						case 1: // has no update
							Toast.makeText(SettingActivity.this, "没有更新", Toast.LENGTH_SHORT).show();
							break;
						case 2: // none wifi
							Toast.makeText(SettingActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
							break;
						case 3: // time out
							Toast.makeText(SettingActivity.this, "超时", Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
                // Starts the check; its result arrives in the listener set just above.
                UmengUpdateAgent.forceUpdate(this);
				break;
			case R.id.onekeyClean:
				new AlertDialog.Builder(SettingActivity.this)
					.setMessage(R.string.cleancache)
						.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Empties both the in-memory and the on-disk caches of the
								// inherited image loader; cancelling leaves them untouched.
								imageLoader.clearMemoryCache();
								imageLoader.clearDiscCache();
							}
						})
						.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create().show();
				break;
			case R.id.normalquestion:
				// The remaining rows each open another screen.
				startActivity(new Intent(SettingActivity.this, QuestionActivity.class));
				break;
			case R.id.aboutMe:
				startActivity(new Intent(SettingActivity.this, AboutActivity.class));
				break;
			case R.id.feedback:
				startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
				break;
		}
	}
}
