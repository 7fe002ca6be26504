/*
 * Signs the user in with a mobile number and password, or through the two third-party logins in
 * LoginUtil, and then returns to whatever screen asked for it. The launching intent's extras carry
 * a "detail" tag that decides the next step after success: a result for "collect", or the booking
 * or comment screen opened with the same extras, after which this screen closes. As in
 * ForgetActivity, a text watcher re-reads both fields after each edit, and getInputStatus enables
 * or greys out the login button. The forgot-password screen is started for a result so that a
 * reset number comes back into the name field. onActivityResult also forwards every result to
 * LoginUtil's static SSO handler when one is set.
 */
package com.calritra.main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calritra.bean.ProductDetail;
import com.calritra.customview.TitleView;
import com.calritra.imp.GetInputStatus;
import com.calritra.imp.LoginStatus;
import com.calritra.login.LoginUtil;
import com.calritra.util.Utils;

/*
 * 登录界面 
 */
public class LoginActivity extends Activity implements TextWatcher{
	//标题栏
	private TitleView titleView;
	//中间输入栏布局
	private EditText nameET,pwdET;
	private Button loginBtn;
	//qq登录
	private LinearLayout qqLoginLL;
	//微博登录
	private LinearLayout weiboLoginLL;
	//记住密码
	private LinearLayout rememberPwdLL;
	//注册
	private ImageView registBtn;
	//自动登录图片以及显示状态
	private ImageView checkBox;
	//忘记密码
	private TextView forgetPwdTV;
	//登录接口的实现类
	private LoginUtil loginDao;
	//根据输入状态设置登录按钮
	private GetInputStatus getInputStatus;
	//记录登录界面起始状态
	private ProductDetail pDetail;
	/**
	 * The caller tag from the "detail" extra; the login callback calls equals on it, so it must be
	 * present.
	 */
	private String where;
	/**
	 * The launching intent's extras, passed on unchanged to the registration, booking and comment
	 * screens.
	 */
	private Bundle b;
	//记录用户输入的账户和密码
	private String userNameStr,pwdStr;
	/**
	 * Auto-login flag shown by the check box image and saved through Utils on each toggle.
	 */
	private boolean ifAuto;
	//actionBar
	private ActionBar bar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bar = getActionBar();
		bar.hide();
		setContentView(R.layout.activity_lgoin);
		initViews();
		initData();
		setListener();
		
	}	

	/**
	 * Runs again when the user returns from another screen, such as registration, so the
	 * auto-login flag and extras are re-read, and a new LoginUtil and input-state callback replace
	 * the old ones.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		//获得上一个界面的参数
		initData();
	}

	private void initData() {
		//获得是否是自动登录的状态
		ifAuto = Utils.getAutoStatus(LoginActivity.this);
		// getExtras must return a bundle here, because getString is called on it directly, so
		// every launcher has to supply extras.
		b = this.getIntent().getExtras();
		where=b.getString("detail");
		if(ifAuto){
			checkBox.setImageResource(R.drawable.a_check_box);
		}else{
			checkBox.setImageResource(R.drawable.no_dialog_box);
		}
		// LoginUtil reports the outcome through this callback; on success this screen finishes
		// after the matching branch, whatever value where holds.
		loginDao = new LoginUtil(this, this, new LoginStatus() {
			@Override
			public void ifLogin(boolean ifLogin,String nickName) {
				System.out.println(ifLogin+"--------^^^^^^^^^------------");
				//如果登录成功回到登录前的界面
				if(ifLogin){
					// Only "collect" returns a result to the caller; the other tags open the next
					// screen forward and pass b on so that screen gets the caller's data, and an
					// unknown tag just closes this screen.
					if(where.equals("collect")){
						Intent i = new Intent();
						//参数为true时则收藏，为false则为取消收藏
						i.putExtra("ifCollect", true);
						setResult(2, i);
					}else if(where.equals("book")){
						Intent i = new Intent(LoginActivity.this,AddOrderActivity.class);
						i.putExtras(b);
						startActivity(i);
					}else if(where.equals("comment")){
						Intent i = new Intent(LoginActivity.this,SubmitCommentActivity.class);
						i.putExtras(b);
						startActivity(i);
					}else if(where.equals("commentList")){
						Intent i = new Intent(LoginActivity.this,SubmitCommentActivity.class);
						i.putExtras(b);
						startActivity(i);
					}
					LoginActivity.this.finish();
				}else {
					if(where.equals("collect")){
						Intent i = new Intent();
						i.putExtra("ifCollect", false);
						setResult(2, i);
					}else if(where.equals("book")){
					}
					Intent i = new Intent();
					setResult(1, i);
				}
			}
		});
		// Follows the same pattern as ForgetActivity: each call with all input present attaches a
		// new listener that checks the number and a trimmed password of at least 6 characters
		// before calling loginWithMobile.
		getInputStatus = new GetInputStatus() {			
			@Override
			public void ifAllInput(boolean ifAll) {
				if(ifAll){
					loginBtn.setBackgroundResource(R.drawable.button);
					loginBtn.setClickable(true);
					loginBtn.setOnClickListener(new OnClickListener() {					
						@Override
						public void onClick(View v) {
							// 判断手机号与密码的长度正确性
							if(Utils.isMobileNO(userNameStr)){
								if(pwdStr.length()>=6){
									// 正确可以直接调用登陆借口
									loginDao.loginWithMobile(userNameStr, pwdStr);
								}else {
									Toast.makeText(LoginActivity.this, R.string.wrongPwdlength, Toast.LENGTH_LONG).show();	
								}
							}else {
								Toast.makeText(LoginActivity.this, R.string.wrongMobileNum, Toast.LENGTH_LONG).show();
							}
						}
					});
				}else {
					loginBtn.setBackgroundResource(R.drawable.large_gray_bar);
					loginBtn.setClickable(false);
				}
			}
		};
		if(getInputStatus!=null){
			getInputStatus.ifAllInput(checkAllInput());
		}
	}

	private void initViews() {
		titleView  = (TitleView)findViewById(R.id.titleview);
		// The register button is built in code and added to the title bar's right area instead of
		// coming from the layout.
		registBtn=new ImageView(this);
		registBtn.setImageResource(R.drawable.the_register_button);
		titleView.rightView.addView(registBtn);
		nameET = (EditText) findViewById(R.id.loginNameET);
		pwdET = (EditText) findViewById(R.id.loginPwdET);
		loginBtn = (Button) findViewById(R.id.loginBtn);
		qqLoginLL = (LinearLayout) findViewById(R.id.qqLoginLL);
		weiboLoginLL = (LinearLayout) findViewById(R.id.weiboLoginLL);
		rememberPwdLL = (LinearLayout) findViewById(R.id.rememberPwdLL);
		checkBox = (ImageView) findViewById(R.id.checkBox_login);
		forgetPwdTV = (TextView) findViewById(R.id.forgetPwdTV);
	}
	
	//设置监听
	private void setListener(){
		// 获取editText文本信息进行检查以判断登录按钮的状态
		nameET.addTextChangedListener(this);
		pwdET.addTextChangedListener(this);

		registBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
					// 跳转到注册界面
					Intent i = new Intent(LoginActivity.this, RegistActivity.class);
					// Hands the caller's extras on, so the registration screen receives the same
					// detail tag.
					i.putExtras(b);
					startActivity(i);
			}
		});
		// This listener is replaced by the validating one whenever all input is filled. Setting it
		// makes the button clickable again, so the state of the input is applied once more: with
		// input missing the button takes no tap.
		loginBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					loginDao.loginWithMobile(userNameStr, pwdStr);
			}
		});
		getInputStatus.ifAllInput(checkAllInput());
		rememberPwdLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle is saved at once, so the next initData, including the one after
				// onRestart, reads the new value back through Utils.getAutoStatus.
				ifAuto = !ifAuto;
				if(ifAuto){
					checkBox.setImageResource(R.drawable.a_check_box);
				}else{
					checkBox.setImageResource(R.drawable.no_dialog_box);
				}
				Utils.saveAutoStatus(LoginActivity.this, ifAuto);
			}
		});
		// 跳转到找回密码界面
		forgetPwdTV.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(LoginActivity.this, ForgetActivity.class);
				// Uses request code 0; after a successful reset ForgetActivity answers with result
				// code 1 and the MobileNum extra, which is handled in onActivityResult.
				startActivityForResult(i, 0);
			}
		});
		// 第三方登录
		qqLoginLL.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				loginDao.loginWithQQ();
			}
		});
		weiboLoginLL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loginDao.loginWithWEIBO();
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The static handler receives every result, whatever its request code, whenever LoginUtil
		// has one set.
		if (LoginUtil.mSsoHandler != null) {
			LoginUtil.mSsoHandler.authorizeCallBack(requestCode,
					resultCode, data);
		}
		switch (resultCode) {
		case 1:
			// data is read only for code 1. The setText below fires afterTextChanged, so
			// checkAllInput reads the name field again and the login button state is updated.
			userNameStr = data.getExtras().getString("MobileNum");
			nameET.setText(userNameStr);
			break;
		default:// 包括返回键返回
			break;
		}
	}

	// 检查editText中的输入是否完整
	private boolean checkAllInput() {
		// Stores trimmed text as a side effect, as in ForgetActivity. The click listeners read
		// userNameStr and pwdStr from these fields, so they see the text as of the last edit.
		userNameStr = nameET.getText().toString().trim();
		pwdStr = pwdET.getText().toString().trim();
		if (userNameStr.equals("") || pwdStr.equals("")) {
			return false;
		}
		return true;
	}

	@Override
	public void afterTextChanged(Editable s) {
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
