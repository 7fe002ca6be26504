/*
 * Binds a person's orders to list rows, each with an image, a name, a "¥" price, detail text and a
 * payment button whose look depends on the order type. setList must be called before the adapter
 * is used, since getCount reads the list and the constructor leaves it unset. A selection mode
 * switched by setIfCheck shows a tick area on each row. Ticks add or remove the order's ID in
 * deleteList, which is passed to the DeleteOrders callback after each change and can be read
 * through getDeleteProId. The buttons of unpaid orders open PayActivity with the order's fields as
 * extras.
 */
package com.calritra.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calritra.bean.PersonOrder;
import com.calritra.main.PayActivity;
import com.calritra.main.R;

import java.util.ArrayList;
import java.util.List;

/*
 *功能：订单界面Adapter类
 */

public class OrderListAdapter extends BaseAdapter{
	private Context context;
	private List<PersonOrder> list;
	private LayoutInflater lInflater;
	private ImageLoader mImageLoader;
	private DisplayImageOptions options;
	/**
	 * Read on each getView, so the list must be redrawn for a change to show.
	 */
	private boolean ifCheck;
	/**
	 * Holds order IDs from getOrderProID; emptied whenever a row is drawn outside selection mode.
	 */
	private List<String> deleteList;
	private DeleteOrders deleteOrder;
	/**
	 * Kept so the button labels can be looked up on each bind.
	 */
	private Resources res;
	
	public OrderListAdapter(Context context,ImageLoader imageLoader){
		this.context=context;
		res=context.getResources();
		lInflater=LayoutInflater.from(context);
		mImageLoader=imageLoader;
		deleteList=new ArrayList<String>();
		
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.nullimg) 
		.showImageForEmptyUri(R.drawable.nullimg)
		.showImageOnFail(R.drawable.nullimg) 
		.cacheInMemory(true) 
		.cacheOnDisc(true) 
		.build();
	}
	
	/**
	 * Stores the list by reference; notifyDataSetChanged is still needed for the view to redraw.
	 */
	public void setList(List<PersonOrder> list){
		this.list=list;
	}
	
	public void setIfCheck(boolean ifCheck){
		this.ifCheck=ifCheck;
	}
	
	/**
	 * The live list is returned, not a copy, so later ticks and clears change what the caller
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = lInflater.inflate(R.layout.order_item_layout, null);
			holder.orderItemLL=(RelativeLayout) convertView.findViewById(R.id.orderItemll);
			holder.orderLayout=(RelativeLayout) convertView.findViewById(R.id.orderLayout);
			holder.orderBox=(CheckBox) convertView.findViewById(R.id.orderBox);
			holder.checkImg=(ImageView) convertView.findViewById(R.id.orderPro_checkImg);
			holder.orderImg=(ImageView) convertView.findViewById(R.id.orderPro_Img);
			holder.orderNameTV=(TextView) convertView.findViewById(R.id.orderPro_name);
			holder.orderPriceTV=(TextView) convertView.findViewById(R.id.orderPro_price);
			holder.orderDetailTV=(TextView) convertView.findViewById(R.id.orderPro_detail);
			holder.pay_status_btn=(TextView) convertView.findViewById(R.id.pay_status_btn);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(ifCheck){
			holder.orderLayout.setVisibility(View.VISIBLE);
			// A recycled row may hold another order's tick, so it shows this order's own.
			boolean checked=deleteList.contains(list.get(position).getOrderProID());
			holder.orderBox.setChecked(checked);
			holder.checkImg.setImageResource(checked?R.drawable.a_check_box:R.drawable.no_dialog_box);
		}else{
			holder.orderLayout.setVisibility(View.GONE);
			// Drawing any row outside selection mode empties the ticked IDs, so earlier ticks are
			// lost once selection mode ends and rows redraw.
			deleteList.clear();
			holder.orderBox.setChecked(false);
			holder.checkImg.setImageResource(R.drawable.no_dialog_box);
		}
		
		mImageLoader.displayImage(list.get(position).getImgUrl(), holder.orderImg, options);
		holder.orderNameTV.setText(list.get(position).getOrderProName());
		holder.orderPriceTV.setText("¥"+list.get(position).getOrderProPrice());
		holder.orderDetailTV.setText(list.get(position).getOrderProDetail());
		
		// Type "2" shows a grey button labelled alreadyPay. Any other type shows paybtn_bg with
		// goPay and a listener that starts payment. equals is called on getOrderType's result, so
		// a null order type throws NullPointerException.
		if(list.get(position).getOrderType().equals("2")){
			holder.pay_status_btn.setBackgroundResource(R.drawable.the_gray_button);
			holder.pay_status_btn.setText(res.getString(R.string.alreadyPay));
			holder.pay_status_btn.setClickable(false);
		}else{
			holder.pay_status_btn.setBackgroundResource(R.drawable.paybtn_bg);
			holder.pay_status_btn.setText(res.getString(R.string.goPay));
			holder.pay_status_btn.setClickable(true);
			holder.pay_status_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// Every order detail PayActivity receives travels as an extra, read at tap
					// time from the element at the captured position.
					Intent i=new Intent(context,PayActivity.class);
					i.putExtra("productName_intent", list.get(position).getOrderProName());
					i.putExtra("totalPrice_intent", list.get(position).getOrderProPrice());
					i.putExtra("OrderId", list.get(position).getOrderProID());
					i.putExtra("AdultNum", list.get(position).getAdultNum());
					i.putExtra("ChildNum", list.get(position).getChildNum());
					i.putExtra("InfantNum", list.get(position).getInfantNum());
					i.putExtra("TicketDate", list.get(position).getTicketDate());
					i.putExtra("MobileNum", list.get(position).getMobileNum());
					i.putExtra("UserEmail", list.get(position).getUserEmail());
					i.putExtra("Remark", list.get(position).getRemark());
					i.putExtra("FlightNum", list.get(position).getFlightNum());
					context.startActivity(i);
				}
			});
		}
		
		final ViewHolder holder1=holder;
		holder.orderLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The checkbox state decides the toggle: a ticked row is unticked and its ID
				// removed, and an unticked one is ticked and its ID added. A registered callback
				// then receives the updated list.
				if(holder1.orderBox.isChecked()){
					holder1.orderBox.setChecked(false);
					holder1.checkImg.setImageResource(R.drawable.no_dialog_box);
					deleteList.remove(list.get(position).getOrderProID());
					if (deleteOrder!=null) {
						deleteOrder.getDeleteList(deleteList);
					}
				}else{
					holder1.orderBox.setChecked(true);
					holder1.checkImg.setImageResource(R.drawable.a_check_box);
					deleteList.add(list.get(position).getOrderProID());
					if (deleteOrder!=null) {
						deleteOrder.getDeleteList(deleteList);
					}
				}
			}
		});
		
		holder.orderItemLL.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		
		return convertView;
	}

	class ViewHolder {
		RelativeLayout orderItemLL;
		RelativeLayout orderLayout;
		CheckBox orderBox;
		ImageView checkImg;
		ImageView orderImg;
		TextView orderNameTV;
		TextView orderPriceTV;
		TextView orderDetailTV;
		TextView pay_status_btn;
	}
	
	public void setDeleteListener(DeleteOrders dOrders){
		this.deleteOrder=dOrders;
	}
	
	public interface DeleteOrders{
		public void getDeleteList(List<String> list);
	}

}
