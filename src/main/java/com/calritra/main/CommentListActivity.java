/*
 * Shows a product's comments page by page in a ListView. reLoad asks GetData for the current page
 * through a NetThreadUtil, and its reply handler appends the results to list and rebuilds the
 * adapter. The shared StringUtil.TOTALPAGE decides whether the "more" footer is shown. Scrolling
 * until the footer is the last visible row bumps page and loads the next one. The title bar's edit
 * icon opens SubmitCommentActivity, or LoginActivity when no user id is stored.
 */
package com.calritra.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calritra.adapters.CommentAdapter;
import com.calritra.bean.Comment;
import com.calritra.bean.ProductDetail;
import com.calritra.bean.User;
import com.calritra.customview.TitleView;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends Activity implements
		AbsListView.OnScrollListener {

	private CommentAdapter cAdapter;
	private ListView commentList;
	/**
	 * list accumulates every loaded page for the adapter; tempList only holds the latest reply.
	 */
	private ArrayList<Comment> list = new ArrayList<Comment>();
	private List<Comment> tempList = new ArrayList<Comment>();
	private View moreView;
	private TitleView titleView;
	private ImageView editCommentIV;
	private int page = 1;
	private String productID;
	private ProductDetail pDetail;
	/**
	 * Position of the last visible row, footer included, updated by onScroll and used both to
	 * trigger paging and to restore the scroll position.
	 */
	private int lastVisibleIndex;

	/**
	 * Returning from another screen, such as after posting a comment, reloads from page 1 with the
	 * list emptied so older entries are not duplicated. Before the first page has arrived there is
	 * nothing to reload: that page is still on its way.
	 */
	protected void onRestart() {
		super.onRestart();
		if (cAdapter == null) {
			return;
		}
		System.out.println(page+"...............");
		page=1;
		list.clear();
		reLoad();
		if (StringUtil.TOTALPAGE <= 1){
			commentList.removeFooterView(moreView);
		}
		commentList.setSelection(0);
		cAdapter.notifyDataSetChanged();
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_comment_list);
		titleView = (TitleView) findViewById(R.id.titleview);
		editCommentIV = new ImageView(this);
		editCommentIV.setImageResource(R.drawable.input);
		titleView.rightView.addView(editCommentIV);
		commentList = (ListView) findViewById(R.id.commentList);
		moreView = getLayoutInflater().inflate(R.layout.moredata, null);
		System.out.println(StringUtil.TOTALPAGE+"+++++++++++++++++++++");
		// StringUtil.TOTALPAGE is a shared static that may still hold the page count from an
		// earlier load; the first page's reply sets it and adds the footer if it is still missing.
		if (StringUtil.TOTALPAGE > 1){
			commentList.addFooterView(moreView);
		}
		commentList.setOnScrollListener(this);
		initData();
		reLoad();
	}

	private void initData() {
		final Bundle b = getIntent().getExtras();
		pDetail = (ProductDetail) getIntent().getSerializableExtra(
				"productDetail");
		productID = pDetail.getItemID();
		editCommentIV.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Both branches forward the original extras, so the next screen receives the same
				// productDetail.
				if(User.getUsesrId(CommentListActivity.this).equals("")){
					Intent i = new Intent();
					i.setClass(CommentListActivity.this,
							LoginActivity.class);
					i.putExtra("detail", "commentList");
					i.putExtras(b);
					startActivity(i);
				}else{
				Intent i = new Intent();
				i.setClass(CommentListActivity.this,
						SubmitCommentActivity.class);
				i.putExtras(b);
				startActivity(i);
			}}
		});
	}

	private void reLoad() {
		NetThreadUtil netThreadUtil = new NetThreadUtil(CommentListActivity.this);
		netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {

			public void doComplete(Object obj) {
				tempList.clear();
				// tempList is replaced by the reply's list; the clear above empties the previous
				// reply, whose items list has already copied.
				tempList = (ArrayList<Comment>) obj;
				list.addAll(tempList);
				if (page < StringUtil.TOTALPAGE && commentList.getFooterViewsCount() == 0) commentList.addFooterView(moreView);
				// A new adapter is made on every reply. The selection is then moved back to
				// lastVisibleIndex, so an appended page doesn't jump the list to the top.
				cAdapter = new CommentAdapter(CommentListActivity.this, list);
				commentList.setAdapter(cAdapter);
				commentList.setSelection(lastVisibleIndex);
			}
		});
		GetData gData = new GetData(this);
		gData.setThread(netThreadUtil);
		gData.getCommentList(productID, String.valueOf(page));
		
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		System.out.println(page+"^^^^^^^^^^^^"+StringUtil.TOTALPAGE);
		// Once the last page is loaded, the footer is removed, so the paging trigger in
		// onScrollStateChanged can no longer match.
		if (page == StringUtil.TOTALPAGE){
			commentList.removeFooterView(moreView);
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The adapter count excludes the footer, so the footer's position equals it. With 10
		// comments, rows 3 to 10 visible give 3 + 8 - 1 = 10, which loads page 2. Without a footer
		// the last index tops out at count - 1.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleIndex == cAdapter.getCount()) {
			moreView.setVisibility(View.VISIBLE);
			page++;
			reLoad();
			cAdapter.notifyDataSetChanged();
		}
		cAdapter.notifyDataSetChanged();
	}
}
