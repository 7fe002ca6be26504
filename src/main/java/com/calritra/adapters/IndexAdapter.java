/*
 * Drives the home page list, which mixes two kinds of entries. Product entries use a
 * recommendation row with collection and comment counts, a name, a "¥" price and a cover image.
 * Every other entry is cast to TypeProduct and drawn as a category row with a name and an image.
 * getItemViewType picks the kind for each position, and getView builds or reuses the matching
 * ViewHolder and binds it. Images load through the shared ImageLoader and fade in the first time
 * each URL appears. Tapping a product image opens WXEntryActivity with "ProductID"; tapping a
 * category image opens ProductActivity with "type_id" and "type_name".
 */
package com.calritra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.calritra.bean.Product;
import com.calritra.bean.TypeProduct;
import com.calritra.main.ProductActivity;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/*
 *功能：首页展示商品列表Adapter类
 */

public class IndexAdapter extends BaseAdapter {
	/**
	 * There are two row layouts, so the list view keeps separate recycle pools. TYPE_RECOMAND and
	 * TYPE_STYLE must stay 0 and 1, below this count.
	 */
	final int VIEW_TYPE=2;
	final int TYPE_RECOMAND=0;
	final int TYPE_STYLE=1;
	/**
	 * Elements must be Product or TypeProduct; anything else is given TYPE_STYLE and then fails
	 * the TypeProduct cast in getView.
	 */
	private List<?> list;
	private Context mContext;
	private ImageLoader mImageLoader;
	private boolean mBusy;
	private DisplayImageOptions options;
	/**
	 * There is one listener per adapter, but the URLs it remembers are static and shared by every
	 * instance.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	public ImageLoader getImageLoader() {
        return mImageLoader;
    }
	
	public void setFlagBusy(boolean busy) {
		this.mBusy = busy;
	}

	/**
	 * @param list  商品列表数据
	 */
	@SuppressWarnings("deprecation")
	public IndexAdapter(List<?> list,Context context,ImageLoader imageLoader) {
		super();
		
		mBusy=false;
		mContext = context;
		this.list = list;
		
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.nullimg) 
		.showImageForEmptyUri(R.drawable.nullimg)
		.showImageOnFail(R.drawable.nullimg) 
		.cacheInMemory(true) 
		.cacheOnDisc(true) 
		.build();
		
		mImageLoader=imageLoader;
	}
	
	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE;
	}
	
	@Override
	public int getItemViewType(int position) {
		// For example, a list of [Product, TypeProduct, Product] gives types 0, 1, 0.
		return list.get(position) instanceof Product ? TYPE_RECOMAND:TYPE_STYLE; 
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
		ViewHolderR holder = null;
		ViewHolderT holderT=null;
		int type=getItemViewType(position);
		// A recycled convertView comes from the pool of the same view type, so its tag is the
		// holder class matching type. Only one of holder and holderT is set per call.
		if (convertView == null) {
			switch(type){
			case TYPE_RECOMAND:
				holder=new ViewHolderR();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.recommand_item_layout, null);
				holder.collectionTV=(TextView) convertView.findViewById(R.id.indexFarivateTV);
				holder.collectionBTN=(ImageView) convertView.findViewById(R.id.indexFarivateBTN);
				holder.commentTV=(TextView)convertView.findViewById(R.id.indexCommentTV);
				holder.commentBTN=(ImageView) convertView.findViewById(R.id.indexCommentBTN);
				holder.productIMG=(ImageView) convertView.findViewById(R.id.productIMG);
				holder.productnameTV=(TextView) convertView.findViewById(R.id.productNameTV);
				holder.productPriceTV=(TextView) convertView.findViewById(R.id.indexPriceTV);
				convertView.setTag(holder);
				break;
			case TYPE_STYLE:
				holderT=new ViewHolderT();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.type_item_layout, null);
				holderT.typeIMG=(ImageView)convertView.findViewById(R.id.typeIMG);
				holderT.typenameTV=(TextView) convertView.findViewById(R.id.typeNameTV);
				convertView.setTag(holderT);
				break;
			}
		}else{
			switch(type){
			case TYPE_RECOMAND:
				holder = (ViewHolderR) convertView.getTag();
				break;
			case TYPE_STYLE:
				holderT=(ViewHolderT) convertView.getTag();
				break;
			}
		}
		
		switch(type){
		case TYPE_RECOMAND:
			final Product rProduct = (Product) list.get(position);
			holder.collectionTV.setText(rProduct.getCollectionNum());
			holder.commentTV.setText(rProduct.getCommentNum());
			holder.productnameTV.setText(rProduct.getItemName());
			holder.productPriceTV.setText("¥"+rProduct.getFullPrice());
			// The nullimg background sits behind the image while it loads.
			holder.productIMG.setBackgroundResource(R.drawable.nullimg);
			mImageLoader.displayImage(rProduct.getFengmian(), holder.productIMG,options, animateFirstListener);
			// rProduct is captured at each bind, so a recycled row opens the product it now shows.
			holder.productIMG.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(mContext,WXEntryActivity.class);
					i.putExtra("ProductID", rProduct.getItemID());
					mContext.startActivity(i);
				}
			});
			break;
		case TYPE_STYLE:
			final TypeProduct tProduct=(TypeProduct) list.get(position);
			holderT.typenameTV.setText(tProduct.getTypename());
			holderT.typeIMG.setBackgroundResource(R.drawable.nullimg);
			System.out.println(tProduct.getImg());
			mImageLoader.displayImage(tProduct.getImg(), holderT.typeIMG,options, animateFirstListener);
			holderT.typeIMG.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i=new Intent(mContext,ProductActivity.class);
					i.putExtra("type_id", tProduct.getId());
					i.putExtra("type_name", tProduct.getTypename());
					mContext.startActivity(i);
				}
			});
			break;
		}
		return convertView;
	}
	
	public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {


		/**
		 * Grows by one entry for each distinct URL that loads, and nothing here removes entries.
		 * It is synchronized so concurrent contains and add calls do not corrupt it.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Only a load that produced a bitmap is considered. For example, the first completion
			// for URL A fades in over 500 ms and records A; a later load of A, such as on a
			// recycled row, shows without fading.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	class ViewHolderT{
		ImageView typeIMG;
		TextView typenameTV;
	}
	
	class ViewHolderR {
		RelativeLayout mainItemLayout;
		ImageView collectionBTN;
		TextView collectionTV;
		ImageView commentBTN;
		TextView commentTV;
		ImageView productIMG;
		TextView productnameTV;
		TextView productPriceTV;
	}

}
