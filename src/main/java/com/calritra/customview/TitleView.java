/*
 * Builds the shared title bar by inflating title_layout into itself and exposing the title text
 * and a right-hand container that each screen fills with its own controls. The title can come from
 * the middle attribute in layout XML, and the back view finishes the hosting activity.
 */
package com.calritra.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calritra.main.R;

/*
 *功能：各界面顶部的标题栏，左边返回，中间标题，右边放各界面自己的按钮
 */
public class TitleView extends LinearLayout {
	public TextView titleTV;
	public ViewGroup rightView;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.title_layout, this);
		titleTV = (TextView) findViewById(R.id.titleTV);
		rightView = (ViewGroup) findViewById(R.id.rightView);
		// 标题文字来自布局中的middle属性
		if (attrs != null) {
			// The TypedArray is recycled after reading whether or not middle was set, as the
			// platform requires.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
			String middle = a.getString(R.styleable.TitleView_middle);
			if (middle != null) {
				titleTV.setText(middle);
			}
			a.recycle();
		}
		// 点击返回关闭当前界面
		findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a context that is not an Activity, the back view does nothing.
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});
	}
}
