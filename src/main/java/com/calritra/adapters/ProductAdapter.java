/*
 * Reuses IndexAdapter unchanged for category product lists, so their rows match the home
 * recommendations; the constructor only reorders its arguments into IndexAdapter's list, context,
 * loader order.
 */
package com.calritra.adapters;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calritra.bean.Product;

import java.util.List;

/*
 *功能：分类商品列表Adapter类，行与首页推荐商品相同
 */

public class ProductAdapter extends IndexAdapter {

	/**
	 * @param list  商品列表数据
	 */
	public ProductAdapter(Context context, List<Product> list, ImageLoader imageLoader) {
		super(list, context, imageLoader);
	}

}
