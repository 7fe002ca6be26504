/*
 * Shows a paged product list for the type passed in the launching intent and loads the next page
 * when the user scrolls onto the footer. onCreate sets up the views and extras before the first
 * loadMore, because the request needs typeName. Each loadMore asks for one page. Its callback
 * appends that page to pList, rebuilds the adapter and restores the scroll position.
 * onScrollStateChanged detects the footer, increments page and loads again. onScroll tracks the
 * last visible position and removes the footer once page reaches the shared total.
 */
package com.calritra.main;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.calritra.adapters.ProductAdapter;
import com.calritra.bean.Product;
import com.calritra.customview.TitleView;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity implements OnScrollListener{

	private TitleView titleView;
	private ActionBar actionBar;
	private ListView productList;
	private View moreView;
	private ProductAdapter pAdapter;
	/**
	 * 1-based page number sent with each request; it only grows, just before the next loadMore.
	 */
	private int page=1;
	private String typeName;
	/**
	 * Holds every page received so far; each reply rebuilds the adapter over this list.
	 */
	private List<Product> pList=new ArrayList<Product>();
	private List<Product> tempList=new ArrayList<Product>();
	/**
	 * Position of the last visible row, counting the footer; e.g. first visible 10 with 5 rows on
	 * screen gives 14.
	 */
	private int lastVisibleIndex;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.activity_product);
		
		initViews();
		initdata();
		loadMore();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initViews()
	{
		titleView=(TitleView) findViewById(R.id.titleview);
		productList=(ListView) findViewById(R.id.productList);
		// The footer is added when the shared total page count exceeds one; the first page's reply
		// sets that count and adds the footer if it is still missing.
		moreView=this.getLayoutInflater().inflate(R.layout.moredata, null);
		if(StringUtil.TOTALPAGE>1)
		{
			productList.addFooterView(moreView);
		}
		productList.setOnScrollListener(this);
	}
	
	private void initdata()
	{
		Bundle b=this.getIntent().getExtras();
		typeName=b.getString("type_id");
		titleView.titleTV.setText(b.getString("type_name"));
	}
	
	private void loadMore()
	{
		GetData gData=new GetData(this);
		NetThreadUtil netThread=new NetThreadUtil(this);
		gData.setThread(netThread);
		gData.getProductJSONdata(typeName,page+"");
		netThread.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object obj) {
				tempList=(List<Product>) obj;
				pList.addAll(tempList);
				tempList.clear();
				
				if(page<StringUtil.TOTALPAGE&&productList.getFooterViewsCount()==0)productList.addFooterView(moreView);
				pAdapter=new ProductAdapter(ProductActivity.this, pList, imageLoader);
				productList.setAdapter(pAdapter);
				// Setting a new adapter resets the scroll, so jumping back to the last visible row
				// keeps the user in place.
				productList.setSelection(lastVisibleIndex);
				
			}
		});
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleIndex=firstVisibleItem+visibleItemCount-1;
		System.out.println(page+"^^^^^^^^^^^^"+StringUtil.TOTALPAGE);
		if(page==StringUtil.TOTALPAGE)
		{
			productList.removeFooterView(moreView);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With no header, products take positions 0 to getCount()-1 and the footer sits at
		// getCount(); e.g. with 20 products the footer is 20. Without a footer the last index
		// stays at most 19, so no load starts.
		if(scrollState==OnScrollListener.SCROLL_STATE_IDLE&&lastVisibleIndex==pAdapter.getCount())
		{
			moreView.setVisibility(View.VISIBLE);
			page++;
			loadMore();
			pAdapter.notifyDataSetChanged();
		}
		// Image loading pauses while the list is dragged or flung and resumes once scrolling
		// stops.
		switch(scrollState)
		{
		case OnScrollListener.SCROLL_STATE_IDLE:
			imageLoader.resume();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			imageLoader.pause();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			imageLoader.pause();
			break;
		}
		pAdapter.notifyDataSetChanged();
	}
	
	

}
