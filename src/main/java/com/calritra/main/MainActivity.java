/*
 * Home screen: loads the recommended list into indexList through GetData and NetThreadUtil, shows
 * a login area that reflects whether a user ID is stored, and swaps the order and collection
 * fragments into content_frame over the list. When auto login is on, it logs in with saved data
 * and refreshes the login area with the nickname it returns. A NetUtil receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.calritra.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calritra.adapters.IndexAdapter;
import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.LoginStatus;
import com.calritra.imp.UpdateUIListener;
import com.calritra.login.LoginUtil;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.NetUtil;
import com.calritra.util.Utils;

import java.util.List;

/**
 * 主界面：首页推荐列表，我的订单、我的收藏和设置的入口
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

	private ListView indexList;
	private LinearLayout loginLayout;
	private NetUtil netUtil;
	// 自动登录时得到的昵称
	private String nickName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		indexList = (ListView) findViewById(R.id.indexList);
		loginLayout = (LinearLayout) findViewById(R.id.loginLayout);
		findViewById(R.id.homeBtn_index).setOnClickListener(this);
		findViewById(R.id.myorder_index).setOnClickListener(this);
		findViewById(R.id.mycollections_index).setOnClickListener(this);
		findViewById(R.id.settingBtn_index).setOnClickListener(this);

		netUtil = new NetUtil(this);
		// Paired with unRegisterReceiver in onDestroy, so the receiver does not outlive the
		// activity.
		netUtil.registerReceiver();

		// 选择了自动登录时，用保存的登录信息登录
		if (Utils.getAutoStatus(this)) {
			new LoginUtil(this, this, new LoginStatus() {
				@Override
				public void ifLogin(boolean ifLogin, String value) {
					nickName = value;
					showLogin();
				}
			});
		}
		loadIndex();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so logging in or out elsewhere updates the login
		// area.
		showLogin();
	}

	@Override
	protected void onDestroy() {
		netUtil.unRegisterReceiver();
		super.onDestroy();
	}

	// 从接口读取首页的推荐产品和分类
	private void loadIndex() {
		NetThreadUtil netThread = new NetThreadUtil(this);
		GetData gData = new GetData(this);
		gData.setThread(netThread);
		gData.getJSONData();
		netThread.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object obj) {
				// The result object is cast to a list as it arrives; imageLoader is inherited from
				// BaseActivity.
				indexList.setAdapter(new IndexAdapter((List<?>) obj, MainActivity.this, imageLoader));
			}
		});
	}

	// 登录区域：已登录显示昵称，未登录显示登录按钮
	private void showLogin() {
		// Clearing first stops the two inflated layouts from piling up on repeated calls.
		loginLayout.removeAllViews();
		if (User.getUsesrId(this).equals("")) {
			getLayoutInflater().inflate(R.layout.no_login, loginLayout);
			loginLayout.findViewById(R.id.loginBtn).setOnClickListener(this);
		} else {
			// Shows the nickname once auto login has delivered one, otherwise the uid kept in
			// loginData, which is "" when that file has none.
			getLayoutInflater().inflate(R.layout.yes_login, loginLayout);
			((TextView) loginLayout.findViewById(R.id.userName)).setText(nickName != null ? nickName
					: getSharedPreferences("loginData", Context.MODE_PRIVATE).getString("uid", ""));
		}
	}

	// 未登录时先打开登录界面
	private boolean checkLogin() {
		if (!User.getUsesrId(this).equals("")) {
			return true;
		}
		Intent i = new Intent(this, LoginActivity.class);
		i.putExtra("detail", "main");
		startActivity(i);
		// false tells the caller to stop, because the login screen is already starting.
		return false;
	}

	// fragment为null时回到首页列表
	private void showFragment(Fragment fragment) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		Fragment old = getFragmentManager().findFragmentById(R.id.content_frame);
		if (fragment != null) {
			ft.replace(R.id.content_frame, fragment);
		} else if (old != null) {
			ft.remove(old);
		}
		ft.commit();
		// The list is hidden while a fragment shows and comes back for home, so the two never show
		// at once.
		indexList.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.homeBtn_index:
			// Pressing home with no fragment present commits an empty transaction and only shows
			// the list.
			showFragment(null);
			break;
		case R.id.myorder_index:
			if (checkLogin()) {
				showFragment(MyOrderFragment.newInstance("", imageLoader));
			}
			break;
		case R.id.mycollections_index:
			if (checkLogin()) {
				showFragment(MyCollectionFragment.newInstance(imageLoader));
			}
			break;
		case R.id.settingBtn_index:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.loginBtn:
			checkLogin();
			break;
		}
	}
}
