/*
 * Binds a list of collected products to list rows, each showing an image loaded through the shared
 * ImageLoader, a name, a price prefixed with "¥" and detail text. A selection mode switched by
 * setIfCheck shows a tick area on each row. Tapping that area adds or removes the product's ID in
 * deleteList, and the registered DeleteCollection callback is handed that same list after each
 * change. Tapping the row body opens WXEntryActivity with the product's ID under the "ProductID"
 * extra.
 */
package com.calritra.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calritra.bean.CollectProduct;
import com.calritra.main.R;
import com.calritra.main.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

/*
 *功能：收藏界面Adapter类
 */

public class CollectionAdapter extends BaseAdapter{
	private Context context;
	private List<CollectProduct> list;
	private LayoutInflater lInflater;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	/**
	 * True while rows show the tick area; it is read on each getView, so the list must be redrawn
	 * for a change to show.
	 */
	private boolean ifCheck;
	/**
	 * IDs of ticked products, added or removed on each tick tap and emptied whenever a row is
	 * drawn outside selection mode.
	 */
	private List<String> deleteList;
	private DeleteCollection deleteCollection;
	
	/**
	 * @param list  收藏商品数据
	 */
	public CollectionAdapter(Context context,List<CollectProduct> list,ImageLoader imageLoader){
		this.context=context;
		this.list=list;
		lInflater=LayoutInflater.from(context);
		mImageLoader=imageLoader;
		deleteList=new ArrayList<String>();
		
		// A missing URL, a failed load and a load in progress all show the nullimg drawable, and
		// loaded images are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.nullimg) 
		.showImageForEmptyUri(R.drawable.nullimg)
		.showImageOnFail(R.drawable.nullimg) 
		.cacheInMemory(true) 
		.cacheOnDisc(true) 
		.build();
	}
	
	public void setIfCheck(boolean ifCheck){
		this.ifCheck=ifCheck;
	}
	
	/**
	 * Returns the adapter's own list, not a copy, so later ticks and clears change what the caller
	 * holds.
	 */
	public List<String> getDeleteProId(){
		return deleteList;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row's views are looked up only when it is first inflated; recycled rows reuse the
		// ViewHolder stored as the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = lInflater.inflate(R.layout.collection_item_layout, null);
			holder.collectItemLL=(LinearLayout) convertView.findViewById(R.id.collectionItemll);
			holder.checkLayout=(RelativeLayout) convertView.findViewById(R.id.checkLayout);
			holder.checkBox=(CheckBox) convertView.findViewById(R.id.collectChecket);
			holder.checkImg=(ImageView) convertView.findViewById(R.id.collectPro_checkImg);
			holder.collectImg=(ImageView) convertView.findViewById(R.id.collectPro_Img);
			holder.collectNameTV=(TextView) convertView.findViewById(R.id.collectPro_name);
			holder.collectPriceTV=(TextView) convertView.findViewById(R.id.collectPro_price);
			holder.collectDetailTV=(TextView) convertView.findViewById(R.id.collectPro_detail);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(ifCheck){
			holder.checkLayout.setVisibility(View.VISIBLE);
			// A recycled row may hold another product's tick, so it shows this product's own.
			boolean checked=deleteList.contains(list.get(position).getCollectProID());
			holder.checkBox.setChecked(checked);
			holder.checkImg.setImageResource(checked?R.drawable.a_check_box:R.drawable.no_dialog_box);
		}else{
			holder.checkLayout.setVisibility(View.GONE);
			// Drawing any row outside selection mode empties the ticked IDs, so earlier ticks are
			// lost once selection mode ends and rows redraw.
			deleteList.clear();
			// Recycled rows keep their old checkbox state, so it is reset here.
			holder.checkBox.setChecked(false);
			holder.checkImg.setImageResource(R.drawable.no_dialog_box);
		}
		
		mImageLoader.displayImage(list.get(position).getImgUrl(), holder.collectImg, options);
		holder.collectNameTV.setText(list.get(position).getCollectProName());
		holder.collectPriceTV.setText("¥"+list.get(position).getCollectProPrice());
		holder.collectDetailTV.setText(list.get(position).getCollectProDetail());

		// A final copy is needed for the anonymous listener. Each bind sets a fresh listener with
		// the current position, so a recycled row acts on the product it now shows.
		final ViewHolder holder1=holder;
		holder.checkLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The checkbox state, not deleteList, decides the toggle: a ticked row is unticked
				// and its ID removed, an unticked one is ticked and its ID added. For example,
				// tapping an unticked row whose ID is "7" appends "7", and a registered callback
				// then receives the updated list.
				if(holder1.checkBox.isChecked()){
					holder1.checkBox.setChecked(false);
					holder1.checkImg.setImageResource(R.drawable.no_dialog_box);
					deleteList.remove(list.get(position).getCollectProID());
					if (deleteCollection!=null) {
						deleteCollection.getDeleteList(deleteList);
					}
				}else{
					holder1.checkBox.setChecked(true);
					holder1.checkImg.setImageResource(R.drawable.a_check_box);
					deleteList.add(list.get(position).getCollectProID());
					if (deleteCollection!=null) {
						deleteCollection.getDeleteList(deleteList);
					}
				}
			}
		});
		
		holder.collectItemLL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i=new Intent(context,WXEntryActivity.class);
				i.putExtra("ProductID", list.get(position).getCollectProID());
				context.startActivity(i);
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		LinearLayout collectItemLL;
		RelativeLayout checkLayout;
		CheckBox checkBox;
		ImageView checkImg;
		ImageView collectImg;
		TextView collectNameTV;
		TextView collectPriceTV;
		TextView collectDetailTV;
	}
	
	/**
	 * Optional: without it, ticks are still tracked and can be read through getDeleteProId.
	 */
	public void setDeleteListener(DeleteCollection dCollection){
		this.deleteCollection=dCollection;
	}
	
	public interface DeleteCollection{
		public void getDeleteList(List<String> list);
	}

}
