package com.calritra.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calritra.bean.Product;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;

import java.util.List;

/*
 *功能：分类商品列表Adapter类
 */

public class ProductAdapter extends BaseAdapter {
	private Context mContext;
	private List<Product> list;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;

	/**
	 * @param list  商品列表数据
	 */
	@SuppressWarnings("deprecation")
	public ProductAdapter(Context context, List<Product> list, ImageLoader imageLoader) {
		mContext = context;
		this.list = list;
		mImageLoader = imageLoader;

		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.nullimg)
		.showImageForEmptyUri(R.drawable.nullimg)
		.showImageOnFail(R.drawable.nullimg)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.recommand_item_layout, null);
			holder.collectionTV = (TextView) convertView.findViewById(R.id.indexFarivateTV);
			holder.commentTV = (TextView) convertView.findViewById(R.id.indexCommentTV);
			holder.productIMG = (ImageView) convertView.findViewById(R.id.productIMG);
			holder.productnameTV = (TextView) convertView.findViewById(R.id.productNameTV);
			holder.productPriceTV = (TextView) convertView.findViewById(R.id.indexPriceTV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Product product = list.get(position);
		holder.collectionTV.setText(product.getCollectionNum());
		holder.commentTV.setText(product.getCommentNum());
		holder.productnameTV.setText(product.getItemName());
		holder.productPriceTV.setText("¥" + product.getFullPrice());
		holder.productIMG.setBackgroundResource(R.drawable.nullimg);
		mImageLoader.displayImage(product.getFengmian(), holder.productIMG, options);
		// 点击图片打开商品详情
		holder.productIMG.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext, WXEntryActivity.class);
				i.putExtra("ProductID", product.getItemID());
				mContext.startActivity(i);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView collectionTV;
		TextView commentTV;
		ImageView productIMG;
		TextView productnameTV;
		TextView productPriceTV;
	}

}
