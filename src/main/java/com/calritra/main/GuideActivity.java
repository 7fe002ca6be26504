/*
 * Shows a swipeable guide of three images and leaves it when the user drags past the last page.
 * onPageScrollStateChanged records whether a finger drag is in progress, and onPageScrolled
 * compares each offset with the one before it. When both conditions are met on the final page, the
 * FirstIn preference ifFirstIn is set to false and MainActivity replaces this screen. That flag is
 * the one LoadingActivity reads to skip this guide on later launches.
 */
package com.calritra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calritra.adapters.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager guidePage;
	private List<View> views;
	private GuidePageAdapter gpAdapter;
	/**
	 * One full-screen ImageView is built per entry, so the last page index is pics.length - 1,
	 * which is 2, the value hard-coded in onPageScrolled.
	 */
	private static final int[] pics = { R.drawable.page1, R.drawable.page2,
			R.drawable.page3 };
	
	private int scrollStatus;
	private int pageNum;
	private float oldPersent = (float) 0.011;
	private float newPersent;

	// 创建对象
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getActionBar().hide();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		guidePage = (ViewPager) findViewById(R.id.guidepager);
		initData();
	}

	// 初始化数据
	private void initData() {
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		views = new ArrayList<View>();
		for (int i = 0; i < pics.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(mParams);
			iv.setImageResource(pics[i]);
			views.add(iv);
		}
		gpAdapter = new GuidePageAdapter(this, views);
		guidePage.setAdapter(gpAdapter);
		guidePage.setOnPageChangeListener(this);
	}

	// 滑动的监听
	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Kept so that onPageScrolled can tell a finger drag from settling or idle scrolling.
		scrollStatus = arg0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// the rest of a drag that already left the guide starts nothing more
		if (isFinishing()) {
			return;
		}
		// 页面数
		pageNum = arg0;
		// 前后偏移量记录
		oldPersent = this.newPersent;
		// oldPersent now holds the previous callback's offset. For example, two callbacks in a row
		// on page 2 that both report 0.0 give a difference of 0 and leave the guide, while
		// dragging back toward page 1 reports position 1 and does not qualify.
		this.newPersent = arg1;
		// During a drag, on page index 2, the last page, an offset that stays
		// unchanged between callbacks means the user is dragging against the end, which triggers
		// leaving the guide.
		if (scrollStatus == ViewPager.SCROLL_STATE_DRAGGING && pageNum == 2 && oldPersent - newPersent == 0) {
			System.out.println("*********************");
			// 写入本地数据以反应状态
			SharedPreferences sp = this.getSharedPreferences("FirstIn",
					Context.MODE_APPEND);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("ifFirstIn", false);
			// commit writes synchronously, so the flag is stored before MainActivity starts.
			editor.commit();

			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);
			this.finish();
		}
		System.out.println(arg0 + "--" + arg1 + "--" + arg2);

	}

	@Override
	public void onPageSelected(int arg0) {

	}

}
