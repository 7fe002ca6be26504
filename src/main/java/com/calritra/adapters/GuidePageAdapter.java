/*
 * Pages a fixed list of ready-made views through a ViewPager for the guide screen. Each position
 * adds its view to the pager and returns that same view as the page key, so isViewFromObject can
 * match by identity and destroyItem can remove it again.
 */
package com.calritra.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/*
 *功能：引导页ViewPager的Adapter类
 */

public class GuidePageAdapter extends PagerAdapter {
	/**
	 * Held as passed in; its size is the page count.
	 */
	private List<View> views;

	/**
	 * @param views  每一页的View
	 */
	public GuidePageAdapter(Context context, List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

}
