/*
 * Shows each comment in the given list as a row with the commenter's name, the comment text and
 * its time, reusing row views through a ViewHolder stored as the view's tag.
 */
package com.calritra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calritra.bean.Comment;
import com.calritra.main.R;

import java.util.ArrayList;

/*
 *功能：评论Adapter类
 */

public class CommentAdapter extends BaseAdapter{
	private ArrayList<Comment> comList;
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * The list is kept by reference and read by position on each getView; getCount follows its
	 * current size.
	 */
	public CommentAdapter(Context context,ArrayList<Comment> comList){
		this.context=context;
		this.comList=comList;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return comList.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable ID is exposed: getItem returns null and every row reports ID 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only newly inflated rows look up their three TextViews; recycled rows take them from the
		// tag and just receive new text.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater.inflate(R.layout.comment_item_layout, null);
			holder.commentNameTV=(TextView) convertView.findViewById(R.id.commentNameTV);
			holder.commentContentTV=(TextView) convertView.findViewById(R.id.commentContentTV);
			holder.commnetTimeTV=(TextView) convertView.findViewById(R.id.commentTimeTV);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.commentNameTV.setText(comList.get(position).getCommentName());
		holder.commentContentTV.setText(comList.get(position).getCommentContent());
		holder.commnetTimeTV.setText(comList.get(position).getCommentTime());
		
		return convertView;
	}
	
	class ViewHolder {
		TextView commentNameTV;
		TextView commentContentTV;
		TextView commnetTimeTV;
	}

}
