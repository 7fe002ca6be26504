/*
 * Only keeps the context it is given; it loads and shows no images itself.
 */
package com.calritra.cache;

import android.content.Context;

/*
 *功能：详情页图片的加载器，只保存上下文；图片由全局的Universal Image Loader显示
 */
public class ImageLoader {
	private Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}
}
