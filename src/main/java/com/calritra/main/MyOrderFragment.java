/*
 * Loads the orders for the user id that User returns, turns each JSON record into a PersonOrder,
 * and shows them in a ListView through OrderListAdapter. It shows either the paid ones (OrderType
 * "2") or all the others. Each fetch rebuilds the full order list, a new adapter and the DoSomePay
 * filter, then filters to the requested tab. The two tab buttons call that filter and remember
 * their tab in WHICH_DODE. The options-menu edit action runs a cycle driven by its label: it turns
 * on check boxes, deletes the ticked order ids on the server after confirmation, and then
 * refetches the remembered tab.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.calritra.adapters.OrderListAdapter;
import com.calritra.bean.PersonOrder;
import com.calritra.bean.User;
import com.calritra.data.GetData;
import com.calritra.imp.UpdateUIListener;
import com.calritra.util.HttpUtil;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link Fragment} that lists the user's orders, split into paid and unpaid
 * ones. Use the {@link MyOrderFragment#newInstance} factory method to create
 * an instance of this fragment.
 */
public class MyOrderFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * Tab codes passed to doPay and setButtonStatus; PAY_CODE keeps orders whose type is "2", and
	 * UNPAY_CODE keeps every other order.
	 */
	private static final int PAY_CODE = 1;
	private static final int UNPAY_CODE = 2;

	private String mParam1;
	private String mParam2;

	private View view;
	private LinearLayout mainLayout;
	private ListView orderList;
	private Button payBtn, unPayBtn;

	private Resources res;
	private PersonOrder oProduct;
	/**
	 * Every order from the last fetch, for both tabs; it is cleared at the start of each reload
	 * and filtered into payList for display.
	 */
	private List<PersonOrder> list = new ArrayList<PersonOrder>();
	/**
	 * Ids ticked for deletion: after each reload it is the new adapter's own id list, and the
	 * adapter's DeleteOrders callback replaces it whenever the ticks change.
	 */
	private List deleteList = new ArrayList();
	private OrderListAdapter oAdapter;
	/**
	 * Whether the adapter shows check boxes: set true on entering edit mode, false on leaving it
	 * with back or after a successful delete.
	 */
	private boolean ifCheck;
	/**
	 * Static, so every instance uses the loader passed to the most recent newInstance call; both
	 * the scroll listener and each new adapter read it.
	 */
	public static ImageLoader imageLoader;

	/**
	 * Null until the first fetch completes, so taps on the tab buttons before then do nothing.
	 */
	private DoSomePay doSomePay;

	/**
	 * Remembers the last tab chosen with the pay/unpay buttons, so a reload after a successful
	 * delete keeps showing that tab; it starts at the paid tab, the one shown first.
	 */
	private int WHICH_DODE = PAY_CODE;

	/**
	 * Filters the full order list into payList for the given tab code, then pushes it to the
	 * adapter and recolours the tab buttons.
	 */
	interface DoSomePay {
		void doPay(int payCode);
	}

	private GetData gData;

	/**
	 * The single list the adapter displays; each tab switch clears and refills this same object
	 * instead of creating a new one.
	 */
	private List<PersonOrder> payList = new ArrayList<PersonOrder>();

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param param1
	 *            Parameter 1.
	 * @param mImageLoader
	 *            Image loader shared by the order list.
	 * @return A new instance of fragment MyOrderFragment.
	 */
	public static MyOrderFragment newInstance(String param1,
			ImageLoader mImageLoader) {
		MyOrderFragment fragment = new MyOrderFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		// The loader is kept in the static field rather than in the arguments bundle.
		imageLoader = mImageLoader;
		fragment.setArguments(args);
		return fragment;
	}

	public MyOrderFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Without this, onCreateOptionsMenu is not called and the edit action never appears.
		setHasOptionsMenu(true);
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_my_order, container, false);
		res = getActivity().getResources();
		mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout_order);
		orderList = (ListView) view.findViewById(R.id.orderList);

		payBtn = (Button) view.findViewById(R.id.payBtn);
		unPayBtn = (Button) view.findViewById(R.id.unPayBtn);

		// The paid tab is fetched first, matching the initial value of WHICH_DODE.
		reloadData(PAY_CODE);

		// Pauses image loading while the list is scrolled or flung, and resumes it when scrolling
		// stops.
		orderList.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, true));

		payBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Recorded so that a reload after a successful delete returns to this tab.
				WHICH_DODE = PAY_CODE;
				if (doSomePay != null) {
					doSomePay.doPay(WHICH_DODE);
				}
			}
		});

		unPayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				WHICH_DODE = UNPAY_CODE;
				if (doSomePay != null) {
					doSomePay.doPay(WHICH_DODE);
				}
			}
		});
		return view;
	}

	/**
	 * Clears the order list, registers the completion callback, and only then starts the request;
	 * payCode picks the tab shown once the data arrives.
	 */
	private void reloadData(final int payCode) {
		list.clear();
		NetThreadUtil nThreadUtil = new NetThreadUtil(getActivity());
		nThreadUtil.setDataAndUpdateUI(new UpdateUIListener() {

			@Override
			public void doComplete(Object obj) {
				// the user has left this screen before the orders arrived
				if (getActivity() == null) {
					return;
				}

				try {
					// The reply must be a JSON object whose RESULT_CODE is "Success"; any missing
					// key throws JSONException and shows the failure toast. Orders already added
					// before a bad record stay in the list.
					JSONObject result = new JSONObject((String) obj);
					if (result.getString(StringUtil.RESULT_CODE).equals(
							"Success")) {

						JSONArray array = result.getJSONArray("Data");
						for (int i = 0; i < array.length(); i++) {
							JSONObject json = array.getJSONObject(i);
							
							// A new PersonOrder is created per record, so each list entry is a
							// distinct object even though the field is reused.
							oProduct = new PersonOrder();
							oProduct.setOrderProID(json.getString("OrderId"));
							// The image URL joins the base URL, ImgURL, a slash and ImgName; for
							// example, ImgURL "a/b" and ImgName "c.jpg" give the base followed by
							// "a/b/c.jpg".
							oProduct.setImgUrl(HttpUtil.RECOMMAND_IMGURL
									+ json.getString("ImgURL")
									+ "/" + json.getString("ImgName"));
							
							oProduct.setOrderProName(json
									.getString("ItemName"));
							oProduct.setOrderProPrice(json.getString("FullPrice"));
							oProduct.setOrderProDetail(json.getString("content"));
							oProduct.setOrderType(json.getString("OrderType"));
							oProduct.setAdultNum(json.getString("FullNum"));
							oProduct.setChildNum(json.getString("ChildNum"));
							oProduct.setInfantNum(json.getString("InfantNum"));
							oProduct.setTicketDate(json.getString("TicketDate"));
							oProduct.setMobileNum(json.getString("MobileNum"));
							oProduct.setUserEmail(json.getString("UserEmail"));
							oProduct.setRemark(json.getString("Remark"));
							oProduct.setFlightNum(json.getString("FlightNum"));
							
							list.add(oProduct);
						}

					}else {
						Toast.makeText(getActivity(), result.getString("ErrMsg"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), R.string.failureGetContent,
							Toast.LENGTH_LONG).show();
				}

				// Assigned even when the fetch failed, so the tabs still work and show an empty or
				// partial list.
				doSomePay = new DoSomePay() {

					@Override
					public void doPay(int pay_status) {
						// Codes other than the two tab codes change nothing.
						switch (pay_status) {
						case PAY_CODE:
							payList.clear();
							// order type "2" marks a paid order
							for (int i = 0; i < list.size(); i++) {
								if (list.get(i).getOrderType()
										.equals("2")) {
									payList.add(list.get(i));
								}
							}
							oAdapter.setList(payList);
							oAdapter.notifyDataSetChanged();
							setButtonStatus(PAY_CODE);
							break;
						case UNPAY_CODE:
							payList.clear();
							for (int i = 0; i < list.size(); i++) {
								if (!list.get(i).getOrderType()
										.equals("2")) {
									payList.add(list.get(i));
								}
							}
							oAdapter.setList(payList);
							oAdapter.notifyDataSetChanged();
							setButtonStatus(UNPAY_CODE);
							break;
						}
					}
				};

				// A new adapter is made on every reload, which also drops any check state the old
				// adapter held; the ticked ids followed from now on are the new adapter's.
				oAdapter = new OrderListAdapter(getActivity(), imageLoader);
				deleteList = oAdapter.getDeleteProId();
				if (doSomePay != null) {
					// doPay dereferences oAdapter, so it must run after the new adapter is created
					// above; it fills payList for the requested tab before the adapter is
					// attached.
					doSomePay.doPay(payCode);
					
					oAdapter.setList(payList);
				}

				orderList.setAdapter(oAdapter);
			}

		});
		// A new GetData is made for each reload; the thread must be set before getOrderPro so the
		// request reaches the listener registered above.
		gData = new GetData(getActivity());
		gData.setThread(nThreadUtil);
		gData.getOrderPro(User.getUsesrId(getActivity()));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getActivity().getMenuInflater().inflate(R.menu.main, menu);

		// The edit item uses an action view holding editTV, and clicks on the whole action view
		// are handled here.
		MenuItem item = menu.findItem(R.id.action_edit);
		final TextView editTV = (TextView) item.getActionView().findViewById(
				R.id.editTV);
		item.getActionView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// the orders have not arrived yet: there is nothing to edit
				if (oAdapter == null) {
					return;
				}

				// Re-registered on every tap: the adapter reports the current ticked ids, and the
				// label becomes back when none are ticked or delete when at least one is.
				oAdapter.setDeleteListener(new OrderListAdapter.DeleteOrders() {

					@Override
					public void getDeleteList(List<String> list) {
						deleteList = list;
						if (deleteList.size() == 0) {
							editTV.setText(res
									.getString(R.string.back));
						} else {
							editTV.setText(res
									.getString(R.string.delete));
						}
					}
				});

				// The label is the state. In edit, a tap turns on check boxes and moves to back or
				// delete; back returns to edit; delete asks for confirmation. For example, edit
				// with nothing ticked goes to back, ticking one order makes the listener switch it
				// to delete, and the next tap opens the dialog.
				if (editTV.getText().toString()
						.equals(res.getString(R.string.delete))) {
					new AlertDialog.Builder(getActivity())
							.setMessage(R.string.sureDelete)
							.setPositiveButton(R.string.ok,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The label returns to edit as soon as the user
											// confirms, before the server replies.
											editTV.setText(res
													.getString(R.string.edit));
											// The ticked ids are copied in order into a JSON
											// array, which is sent with the user id.
											JSONArray array = new JSONArray();
											for (int i = 0; i < deleteList
													.size(); i++) {
												try {
													array.put(i, deleteList
															.get(i));
												} catch (JSONException e) {
													e.printStackTrace();
												}
											}
											NetThreadUtil netThreadUtil = new NetThreadUtil(
													getActivity());
											GetData gData = new GetData(
													getActivity());
											gData.setThread(netThreadUtil);
											gData.deleteOrderPro(
													User.getUsesrId(getActivity()), array);
											netThreadUtil
													.setDataAndUpdateUI(new UpdateUIListener() {

														@Override
														public void doComplete(
																Object obj) {
															if (getActivity() == null) {
																return;
															}
															try {
																JSONObject resultJson = new JSONObject(
																		(String) obj);
																if (resultJson
																		.getString(
																				StringUtil.RESULT_CODE)
																		.equals("Success")) {
																	// On success the tab chosen last is refetched, and
																	// check mode is turned off on the current adapter;
																	// the refetch later replaces that adapter.
																	reloadData(WHICH_DODE);
																	ifCheck = false;
																	oAdapter.setIfCheck(ifCheck);
																	oAdapter.notifyDataSetChanged();
																} else {
																	Toast.makeText(
																			getActivity(),
																			resultJson
																					.getString(StringUtil.RESULT_ERRMSG),
																			Toast.LENGTH_LONG)
																			.show();
																}
															} catch (Exception e) {
																e.printStackTrace();
																Toast.makeText(getActivity(),
																		R.string.failureGetContent,
																		Toast.LENGTH_LONG).show();
															}
														}
													});
										}
									})
							.setNegativeButton(R.string.cancel, null).create()
							.show();
				} else if (editTV.getText().toString()
						.equals(res.getString(R.string.back))) {
					// Leaves check mode without deleting anything.
					editTV.setText(res.getString(R.string.edit));
					ifCheck = false;
					oAdapter.setIfCheck(ifCheck);
					oAdapter.notifyDataSetChanged();
				} else {
					// Coming from edit, the label becomes delete straight away if the adapter
					// still holds ticks from an earlier round of check mode, since back does not
					// replace the adapter.
					if (deleteList.size() == 0) {
						editTV.setText(res.getString(R.string.back));
						ifCheck = true;
						oAdapter.setIfCheck(ifCheck);
						oAdapter.notifyDataSetChanged();
					} else {

						editTV.setText(res.getString(R.string.delete));
						ifCheck = true;
						oAdapter.setIfCheck(ifCheck);
						oAdapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	/**
	 * Resets both buttons to white and then highlights only the chosen one; any other code leaves
	 * both white.
	 */
	private void setButtonStatus(int payCode) {
		payBtn.setBackgroundResource(R.color.white);
		unPayBtn.setBackgroundResource(R.color.white);
		switch (payCode) {
		case PAY_CODE:
			payBtn.setBackgroundResource(R.color.background4);
			break;
		case UNPAY_CODE:
			unPayBtn.setBackgroundResource(R.color.background4);
			break;
		default:
			break;
		}
	}

}
