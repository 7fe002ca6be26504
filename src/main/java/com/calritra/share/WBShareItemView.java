/*
 * A plain LinearLayout subclass for one item of a Weibo share; both constructors only pass their
 * arguments through and add no behaviour.
 */
package com.calritra.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/*
 *功能：微博分享的一项内容的View
 */
public class WBShareItemView extends LinearLayout {

	public WBShareItemView(Context context) {
		super(context);
	}

	public WBShareItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
