/*
 * Feeds question-and-answer pairs to a ListView, inflating one row layout and filling its two text
 * views from the matching Question. Rows are recycled: a new row stores its text views in a
 * ViewHolder tag, and a reused row reads them back instead of searching again.
 */
package com.calritra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calritra.bean.Question;
import com.calritra.main.R;

import java.util.List;

/*
 *功能：常见问题Adapter类
 */

public class QuestionAdapter extends BaseAdapter {
	private List<Question> list;
	private LayoutInflater inflater;

	public QuestionAdapter(Context context, List<Question> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item ID, so an ID stays tied to an item only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a freshly inflated row needs its views looked up; the holder tag carries them for
		// later reuse of that row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.quetion_item_layout, null);
			holder.questionTV = (TextView) convertView.findViewById(R.id.questionTV);
			holder.answerTV = (TextView) convertView.findViewById(R.id.answerTV);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.questionTV.setText(list.get(position).getTitle());
		holder.answerTV.setText(list.get(position).getAnswer());
		return convertView;
	}

	class ViewHolder {
		TextView questionTV;
		TextView answerTV;
	}

}
