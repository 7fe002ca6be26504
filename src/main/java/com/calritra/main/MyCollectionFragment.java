/*
 * Lists the user's favourite products and lets them be checked and deleted. reloadData asks
 * GetData for the collection of the stored user ID and builds a new CollectionAdapter from the
 * Data array; deleteCollections sends the checked IDs and reloads on success. An action-bar button
 * drives the mode through its label (edit, back, delete), and the adapter reports checked IDs
 * through a listener into deleteList.
 */
package com.calritra.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.calritra.adapters.CollectionAdapter;
import com.calritra.bean.CollectProduct;
import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.calritra.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏：列出用户收藏的产品，可勾选后删除
 */
public class MyCollectionFragment extends Fragment {

	private ListView collectionList;
	private Resources res;
	/**
	 * Holds the IDs to delete; each reload swaps in the new adapter's own list, and the delete
	 * listener swaps in the list it reports.
	 */
	private List<String> deleteList = new ArrayList<String>();
	private CollectionAdapter cAdapter;
	/** 与MyOrderFragment一样，ImageLoader无法放进Bundle */
	public static ImageLoader imageLoader;

	/**
	 * Sets the shared static loader before the fragment exists, so every instance uses the loader
	 * from the latest call.
	 */
	public static MyCollectionFragment newInstance(ImageLoader mImageLoader) {
		imageLoader = mImageLoader;
		return new MyCollectionFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_my_collention, container, false);
		res = getActivity().getResources();
		collectionList = (ListView) view.findViewById(R.id.collectionList);
		// Pauses image loading while the list scrolls and while it is flung, per the two true
		// flags.
		collectionList.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));
		reloadData();
		return view;
	}

	// 从接口读取收藏的产品
	private void reloadData() {
		NetThreadUtil nThreadUtil = new NetThreadUtil(getActivity());
		nThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object obj) {
				// 读到之前已离开这个界面
				if (getActivity() == null) {
					return;
				}
				// An error code or bad JSON still ends with an empty adapter being set, so the
				// list is cleared instead of left stale.
				List<CollectProduct> list = new ArrayList<CollectProduct>();
				try {
					JSONObject result = new JSONObject((String) obj);
					if (result.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {
						JSONArray array = result.getJSONArray("Data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject json = array.getJSONObject(i);
							CollectProduct cProduct = new CollectProduct();
							cProduct.setCollectProID(json.getString("ItemID"));
							cProduct.setCollectProName(json.getString("ItemName"));
							cProduct.setCollectProPrice(json.getString("FullPrice"));
							cProduct.setCollectProDetail(json.getString("content"));
							// The image address is joined from the directory in ImgURL and the
							// file name in fengmian.
							cProduct.setImgUrl(Utils.makeupImgUrl(json.getString("ImgURL"), json.getString("fengmian")));
							list.add(cProduct);
						}
					} else {
						Toast.makeText(getActivity(), result.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), R.string.failureGetContent, Toast.LENGTH_LONG).show();
				}
				cAdapter = new CollectionAdapter(getActivity(), list, imageLoader);
				// 勾选列表跟着新的adapter，删除后不再留着旧的勾选
				deleteList = cAdapter.getDeleteProId();
				collectionList.setAdapter(cAdapter);
			}
		});
		GetData gData = new GetData(getActivity());
		gData.setThread(nThreadUtil);
		gData.getCollectPro(User.getUsesrId(getActivity()));
	}

	// 删除勾选的收藏，成功后重新读取
	private void deleteCollections() {
		JSONArray array = new JSONArray();
		// Each checked ID becomes one string element of the JSON array sent to the server.
		for (String id : deleteList) {
			array.put(id);
		}
		NetThreadUtil netThreadUtil = new NetThreadUtil(getActivity());
		GetData gData = new GetData(getActivity());
		gData.setThread(netThreadUtil);
		gData.deleteCollectPro(User.getUsesrId(getActivity()), array);
		netThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {
			@Override
			public void doComplete(Object obj) {
				if (getActivity() == null) {
					return;
				}
				try {
					JSONObject resultJson = new JSONObject((String) obj);
					if (resultJson.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {
						// Reloading replaces the adapter, which also resets deleteList and the
						// check state.
						reloadData();
					} else {
						Toast.makeText(getActivity(), resultJson.getString(StringUtil.RESULT_ERRMSG), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					// A malformed reply only prints the stack trace; the user sees no message.
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getActivity().getMenuInflater().inflate(R.menu.main, menu);
		MenuItem item = menu.findItem(R.id.action_edit);
		final TextView editTV = (TextView) item.getActionView().findViewById(R.id.editTV);
		item.getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 收藏还没读到，没有可编辑的
				if (cAdapter == null) {
					return;
				}
				// Set again on every click, always on the current adapter, so after a reload the
				// reports still reach deleteList.
				cAdapter.setDeleteListener(new CollectionAdapter.DeleteCollection() {
					@Override
					public void getDeleteList(List<String> list) {
						deleteList = list;
						editTV.setText(list.size() == 0 ? R.string.back : R.string.delete);
					}
				});
				// 按钮文字即状态：编辑 -> 返回(未勾选) / 删除(已勾选)
				String label = editTV.getText().toString();
				// The mode is known by comparing the shown text with string resources, so the
				// edit, back and delete labels must stay distinct.
				if (label.equals(res.getString(R.string.delete))) {
					new AlertDialog.Builder(getActivity())
							.setMessage(R.string.sureDelete)
							.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The label resets before the request, so edit mode is left
									// even if the delete fails.
									editTV.setText(R.string.edit);
									deleteCollections();
								}
							})
							.setNegativeButton(R.string.cancel, null).create().show();
				} else {
					// Trace: from edit, ifCheck becomes true and the label shows back, or delete
					// if deleteList already holds IDs; from back, ifCheck becomes false and the
					// label returns to edit.
					boolean ifCheck = !label.equals(res.getString(R.string.back));
					editTV.setText(!ifCheck ? R.string.edit : deleteList.size() == 0 ? R.string.back : R.string.delete);
					cAdapter.setIfCheck(ifCheck);
					cAdapter.notifyDataSetChanged();
				}
			}
		});
	}
}
