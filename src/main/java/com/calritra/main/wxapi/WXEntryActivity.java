/*
 * Shows one product's detail screen and also receives share results from WeChat and Weibo.
 * Creation wires the views, then requests the product detail from the server. The response
 * callback fills the texts, the image pager with its dot indicator, the collect icon and the
 * comment and booking actions. It also stores the detail in pDetail, along with the name, share
 * link and collect state. The share popup reads those same fields, loads the first image as a
 * thumbnail off the UI thread and sends a webpage message to Weibo, WeChat Moments or a WeChat
 * chat. Collect, the no-comment prompt and booking send the user to login first when the stored
 * user ID is empty.
 */
package com.calritra.main.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.calritra.bean.ProductDetail;
import com.calritra.bean.User;
import com.calritra.cache.ImageLoader;
import com.calritra.customview.TitleView;
import com.calritra.data.GetData;
import com.calritra.imp.Dobackimp;
import com.calritra.imp.UpdateUIListener;
import com.calritra.login.Util;
import com.calritra.main.AddOrderActivity;
import com.calritra.main.BaseActivity;
import com.calritra.main.CommentListActivity;
import com.calritra.main.LoginActivity;
import com.calritra.main.R;
import com.calritra.main.SubmitCommentActivity;
import com.calritra.share.WBShareItemView;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;
import com.calritra.util.Utils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler,
		IWeiboHandler.Response {



	//微信分享相关
	private IWXAPI api;

	/**
	 * Image options for the pager, rebuilt on every initData call.
	 */
	private DisplayImageOptions options;
	private ViewPager viewPage;
	private ViewAdapter vAdapter;

	private TextView pNameTV;
	private TextView pPrice_adultTV;
	private TextView pPrice_childTV;
	private TextView pCommentNumTV;

	private LinearLayout hasCommentLL;
	private TextView hasNoCommentTV;
	private TextView commentUserNameTV;
	private TextView commentContentTV_detailTV;

	private TextView pContentTV;
	private TextView pBeizhuTV;

	private Button bookBtn;

	private TitleView titleView;

	private PopupWindow navWindow;
	private LinearLayout navLayout;
	private LayoutInflater lInflater;

	private String productID;
	private String fullPrice;
	private String childPrice;
	private String productName;
	/**
	 * Item ID from the detail response, which the collect request sends; it stays null until that
	 * response arrives.
	 */
	private String productItemID;
	private ProductDetail pDetail;
	/**
	 * Web link sent in every share message; it comes from the "fenxiang" field of the detail
	 * response.
	 */
	private String shareUrl;
	/**
	 * Current collect state; it drives the collect icon and is sent to the server as "true" or
	 * "false" by setCollectBtn.
	 */
	private boolean ifShoucang;

	private ImageView collectBtn;
	private ImageView shareBtn;

	private WBShareItemView mShareWebPageView;

	private byte[] shareImgByte = new byte[1024];

	/**
	 * Stays null until the user picks Weibo in the share popup, which is why onNewIntent checks
	 * it.
	 */
	private IWeiboShareAPI mWeiboShareAPI = null;
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// The detail is loaded again here, and initDots will append a fresh dot per image.
		// Clearing the list and resetting the index keeps the dots matched one to one with the
		// pager pages, so onPageSelected never touches a stale view.
		dots.clear();
		oldPosition = 0;
		this.initData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getActionBar().hide();
		setContentView(R.layout.activity_product_detail);

		// Registers the app with the WeChat SDK; this must happen before sendReq and handleIntent
		// are used.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		
		

		// initViews must run first, because the detail callback and the share listener both use
		// views it looks up, such as collectBtn and shareBtn.
		this.initViews();
		this.initData();
		this.shareMothed();
		

		// When WeChat launches this activity to deliver a response, the response is in the
		// starting intent and is routed to onReq or onResp.
		api.handleIntent(getIntent(), this);
	}

	/**
	 * Looks up the detail views, puts the collect and share icons from the titleholder layout into
	 * the title bar's right area, and sets up the collect click.
	 */
	private void initViews() {
		lInflater = LayoutInflater.from(this);

		titleView = (TitleView) findViewById(R.id.titleview);
		View view = lInflater.inflate(R.layout.titleholder, null);
		collectBtn = (ImageView) view.findViewById(R.id.collectBtn);
		shareBtn = (ImageView) view.findViewById(R.id.shareBtn);
		titleView.rightView.addView(view);

		viewPage = (ViewPager) findViewById(R.id.viewpager);

		pNameTV = (TextView) findViewById(R.id.productNameTV_detail);
		pPrice_adultTV = (TextView) findViewById(R.id.productPriceTV_adult_detail);
		pPrice_childTV = (TextView) findViewById(R.id.productPriceTV_child_detail);
		pCommentNumTV = (TextView) findViewById(R.id.commentNumTV_detail);
		hasNoCommentTV = (TextView) findViewById(R.id.hasNoCommentTV);
		hasCommentLL = (LinearLayout) findViewById(R.id.hasCommentLL);
		commentUserNameTV = (TextView) findViewById(R.id.userNameTV_detail);
		commentContentTV_detailTV = (TextView) findViewById(R.id.commentContentTV_detail);

		pContentTV = (TextView) findViewById(R.id.travelContent_detail);
		pBeizhuTV = (TextView) findViewById(R.id.noticeTV_detail);

		bookBtn = (Button) findViewById(R.id.bookBtnBtn);

		collectBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out
						.println(User.getUsesrId(WXEntryActivity.this) + ".....");
				// An empty user ID means nobody is logged in. The login screen is started for a
				// result with the "collect" tag, so onActivityResult can finish the collect
				// afterwards.
				if (User.getUsesrId(WXEntryActivity.this).equals("")) {// 弹出登录界面
					Intent i = new Intent();
					i.setClass(WXEntryActivity.this, LoginActivity.class);
					i.putExtra("detail", "collect");
					WXEntryActivity.this.startActivityForResult(i, 1);
				} else {// 已经登录过了
					WXEntryActivity.this.setCollectBtn();
				}
			}
		});

	}

	/**
	 * Hooks the share icon to the share popup, which opens 130 pixels below the top right of the
	 * detail layout.
	 */
	private void shareMothed() {
		shareBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 分享要用详情里的第一张图片作缩略图：详情还没读到或没有图片时不能分享
				if (pDetail == null || pDetail.getImgUrls().isEmpty()) {
					return;
				}
				try {
					WXEntryActivity.this.showNavWindow(0, 130);
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		});
	}

	/**
	 * Makes a request tag from the type plus the current time in milliseconds. Type "webpage"
	 * gives "webpage" followed by the digits, and null gives the digits alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// WeChat hands its response to the running screen in a new intent
		api.handleIntent(intent, this);

		// The Weibo API only exists once a Weibo share has been started
		if (mWeiboShareAPI != null) {
			mWeiboShareAPI.handleWeiboResponse(intent, this);
		}
	}

	/**
	 * Builds the share popup with three targets. Each click starts a background thumbnail load
	 * from the first product image and sends the share when it finishes. It closes the popup at
	 * once without waiting.
	 */
	private void showNavWindow(int x, int y) {
		navLayout = (LinearLayout) lInflater.inflate(R.layout.navlayout, null);

		// Fixed size of 312 by 300 pixels and not focusable at construction; focus and touch are
		// turned on below.
		navWindow = new PopupWindow(navLayout, 312, 300, false);
		navWindow.setAnimationStyle(R.style.AnimationPreview);
		// A background drawable is needed for an outside touch to dismiss a PopupWindow.
		navWindow.setBackgroundDrawable(new BitmapDrawable());
		navWindow.update();
		navWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		navWindow.setOutsideTouchable(true);
		navWindow.setTouchable(true);
		navWindow.setFocusable(true);

		Log.e("test", "adjfaldjflajsdflk");
		// Anchored to the root detail layout at its top right corner, shifted by x and y.
		navWindow.showAtLocation((View) findViewById(R.id.detailMain), Gravity.RIGHT
				| Gravity.TOP, x, y);

		// 微博分享
		navLayout.findViewById(R.id.weiboShareLL).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The Weibo API is created and registered on each tap and kept in the
						// field, so onNewIntent can pass Weibo's reply to onResponse.
						mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(
								WXEntryActivity.this, "YOUR_WEIBO_APP_KEY");
						mWeiboShareAPI.registerApp();

						final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

						final WebpageObject mediaObject = new WebpageObject();

						NetThreadUtil netThreadUtil = new NetThreadUtil(
								WXEntryActivity.this);

						netThreadUtil
								.setDataAndUpdateUI(new UpdateUIListener() {

									@Override
									public void doComplete(Object data) {
										// Runs once the thumbnail is ready; data is the Bitmap
										// returned by doSome below. Each message gets a new GUID,
										// the product name as title, description and default text,
										// and the share link.
										mediaObject.identify = Utility
												.generateGUID();
										mediaObject.title = productName;
										mediaObject.description = productName;
										mediaObject.setThumbImage((Bitmap) data);

										mediaObject.actionUrl = shareUrl;
										mediaObject.defaultText = productName;

										weiboMessage.mediaObject = mediaObject;
										SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
										request.transaction = String
												.valueOf(System
														.currentTimeMillis());
										request.multiMessage = weiboMessage;

										mWeiboShareAPI
												.sendRequest(request);
									}
								});

						netThreadUtil.execute(new Dobackimp() {

							@Override
							public Object doSome() {
								// Downloads the first image as a Bitmap; the share click listener
								// already checked that pDetail has at least one image.
								return Util.getbitmap(pDetail.getImgUrls().get(
										0));
							}
						});

						navWindow.dismiss();
					}
				});

		// 微信分享朋友圈
		navLayout.findViewById(R.id.wechatShareLL).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// WeChat Moments share: the thumbnail is sent as raw bytes, the title and
						// description are both the product name, and the scene is the timeline.
						NetThreadUtil netThreadUtil = new NetThreadUtil(
								WXEntryActivity.this);
						netThreadUtil.execute(new Dobackimp() {

							@Override
							public Object doSome() {
								// Loads the first image's bytes, which become thumbData in the
								// completion callback.
								return Util.getHtmlByteArray(pDetail.getImgUrls().get(0));
							}
						});
						netThreadUtil
								.setDataAndUpdateUI(new UpdateUIListener() {

									@Override
									public void doComplete(Object data) {

										WXWebpageObject webPageOjb = new WXWebpageObject();

										webPageOjb.webpageUrl = shareUrl;
										WXMediaMessage msg = new WXMediaMessage();
										msg.mediaObject = webPageOjb;
										msg.title = productName;
										msg.description = productName;
										msg.thumbData = (byte[]) data;

										SendMessageToWX.Req req = new SendMessageToWX.Req();
										req.transaction = buildTransaction("webpage");
										req.message = msg;
										req.scene = SendMessageToWX.Req.WXSceneTimeline;

										api.sendReq(req);
									}
								});

						navWindow.dismiss();
					}
				});

		// 微信分享朋友
		navLayout.findViewById(R.id.wechatShareFLL).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// WeChat chat share: it uses the same webpage and thumbnail bytes as the
						// Moments share. The title is the app name, the product name is the
						// description, and the scene is a single conversation.
						NetThreadUtil netThreadUtil = new NetThreadUtil(
								WXEntryActivity.this);
						netThreadUtil.execute(new Dobackimp() {

							@Override
							public Object doSome() {
								return Util.getHtmlByteArray(pDetail.getImgUrls().get(0));
							}
						});
						netThreadUtil
								.setDataAndUpdateUI(new UpdateUIListener() {

									@Override
									public void doComplete(Object data) {
										WXWebpageObject webPageOjb = new WXWebpageObject();
										webPageOjb.webpageUrl = shareUrl;
										WXMediaMessage msg = new WXMediaMessage();
										msg.mediaObject = webPageOjb;

										msg.title = getResources().getString(
												R.string.app_name);
										msg.description = productName;
										Bitmap thumb = BitmapFactory
												.decodeResource(getResources(),
														R.drawable.icon_114x114);
										msg.thumbData = (byte[]) data;

										SendMessageToWX.Req req = new SendMessageToWX.Req();
										req.transaction = buildTransaction("webpage");
										req.message = msg;
										req.scene = SendMessageToWX.Req.WXSceneSession;

										api.sendReq(req);
									}
								});

						navWindow.dismiss();
					}
				});
	}

	/**
	 * Sends the current collect state with the user and item IDs, then stores the state returned
	 * in the response's Data field. Boolean.parseBoolean gives true only for "true" in any letter
	 * case, so any other Data value reads as not collected.
	 */
	private void setCollectBtn() {
		GetData cData = new GetData(this);
		NetThreadUtil cnetThread = new NetThreadUtil(this);
		cData.setThread(cnetThread);
		cData.collectProduct(User.getUsesrId(this), productItemID,
				ifShoucang + "");
		cnetThread.setDataAndUpdateUI(new UpdateUIListener() {

			@Override
			public void doComplete(Object data) {
				try {
					JSONObject result = new JSONObject((String) data);
					if (result.getString(StringUtil.RESULT_CODE).equals(
							StringUtil.RESULT_SUCCESS)) {
						ifShoucang = Boolean.parseBoolean(result
								.getString("Data"));

					} else {

						Toast.makeText(WXEntryActivity.this,
								result.getString(StringUtil.RESULT_ERRMSG),
								Toast.LENGTH_LONG).show();

					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(WXEntryActivity.this,
							R.string.failureShouchagn, Toast.LENGTH_LONG)
							.show();
				}
				// Reached on success, server error or parse failure alike, so the icon always
				// matches ifShoucang after the reply. On failure it shows the state from before
				// the request.
				if (!ifShoucang) {
					collectBtn.setImageResource(R.drawable.collection);
				} else {
					collectBtn.setImageResource(R.drawable.red_collection);
				}
			}
		});
	}

	/**
	 * Result code 2 comes back from the login started by the collect icon.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 2:
			// The state is inverted before setCollectBtn sends it. For example, "ifCollect" true
			// gives false here, which setCollectBtn sends to the server and then replaces with the
			// server's Data value.
			ifShoucang = !data.getExtras().getBoolean("ifCollect");

			this.setCollectBtn();
			break;
		}
	}

	/**
	 * Requests the product detail for the "ProductID" extra and the current user, and builds all
	 * detail content in the response callback. It is called from onCreate and again from
	 * onRestart.
	 */
	private void initData() {
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.nullimg)
				.showImageOnFail(R.drawable.nullimg).resetViewBeforeLoading(true)
				.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		productID = this.getIntent().getExtras().getString("ProductID");
		GetData gData = new GetData(this);
		NetThreadUtil netThread = new NetThreadUtil(this);

		gData.setThread(netThread);
		gData.getProductDetailData(productID, User.getUsesrId(this));

		netThread.setDataAndUpdateUI(new UpdateUIListener() {

			@Override
			public void doComplete(Object data) {

				try {
					System.out.println(data);
					// The response is a JSON string with a result code, an error message and a
					// Data object holding the product fields.
					JSONObject resultJSON = new JSONObject((String) data);
					if (resultJSON.getString(StringUtil.RESULT_CODE).equals(
							StringUtil.RESULT_SUCCESS)) {
						JSONObject oJson = resultJSON.getJSONObject("Data");
						pDetail = new ProductDetail();

						productItemID = oJson.getString("ItemID");
						productName = oJson.getString("ItemName");
						shareUrl = oJson.getString("fenxiang");
						ifShoucang = Boolean.parseBoolean(oJson
								.getString("shoucang"));
						fullPrice = oJson.getString("FullPrice");
						childPrice = oJson.getString("children");

						pDetail.setItemID(oJson.getString("ItemID"));

						JSONArray imgUrls = oJson.getJSONArray("img");
						// Each image entry becomes a full URL built from its ImgURL and img
						// fields. The server's order is kept, and it is also the pager and dot
						// order.
						for (int i = 0; i < imgUrls.length(); i++) {
							JSONObject imgObject = imgUrls.getJSONObject(i);
							pDetail.addImgUrls(Utils.makeupImgUrl(
									imgObject.getString("ImgURL"),
									imgObject.getString("img")));
						}
						pDetail.setCommentNum(oJson.getString("CommentNum"));
						pDetail.setBeizhu(oJson.getString("beizhu"));
						pDetail.setFullPrice(fullPrice);
						pDetail.setChildre(childPrice);
						pDetail.setContent(oJson.getString("content"));
						pDetail.setItemType(oJson.getString("TypeId"));
						pDetail.setShoucang(oJson.getString("shoucang"));
						pDetail.setItemName(oJson.getString("ItemName"));
						pDetail.setPinlun(oJson.getString("pinlun"));

						pNameTV.setText(oJson.getString("ItemName"));
						// The adult price is shown with a currency sign in front.
						pPrice_adultTV.setText("\u00A5"
								+ pDetail.getFullPrice());
						pPrice_childTV.setText(getResources().getString(
								R.string.childPrice)
								+ childPrice);

						// The child price line is made visible only when the child price is not
						// the string "0"; this code never hides it again.
						if (!childPrice.equals("0")) {
							pPrice_childTV.setVisibility(View.VISIBLE);
						}

						if (!ifShoucang) {
							collectBtn.setImageResource(R.drawable.collection);
						} else {
							collectBtn
									.setImageResource(R.drawable.red_collection);
						}
						// For example, a count of "5" shows as " ( 5 )".
						pCommentNumTV.setText(" ( " + pDetail.getCommentNum()
								+ " )");

						// The check compares strings, so only exactly "0" counts as no comments.
						if (pDetail.getCommentNum().equals("0")) {
							// 没有评论
							hasNoCommentTV.setVisibility(View.VISIBLE);
							hasCommentLL.setVisibility(View.GONE);

							// 点击没有评论时的处理
							hasNoCommentTV
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// 1、用户没有登录
											if (User.getUsesrId(
													WXEntryActivity.this)
													.equals("")) {
												// The login screen gets the product detail and the
												// "comment" tag.
												Intent i = new Intent();
												i.setClass(
														WXEntryActivity.this,
														LoginActivity.class);
												Bundle b = new Bundle();
												b.putSerializable(
														"productDetail",
														pDetail);
												i.putExtras(b);
												i.putExtra("detail", "comment");
												WXEntryActivity.this
														.startActivity(i);
											} else {
												// 2、用户已经登录
												Intent i = new Intent();
												i.setClass(WXEntryActivity.this,
														SubmitCommentActivity.class);
												Bundle b = new Bundle();
												b.putSerializable(
														"productDetail",
														pDetail);
												i.putExtras(b);
												WXEntryActivity.this
														.startActivity(i);
											}

										}
									});
						} else {
							// 有评论
							hasNoCommentTV.setVisibility(View.GONE);
							hasCommentLL.setVisibility(View.VISIBLE);

							// The pinlun field is itself a JSON string holding one comment with
							// NickName and pl_content. A parse failure lands in the outer catch
							// with the failure toast.
							JSONObject pinlunJson = new JSONObject(pDetail
									.getPinlun());
							commentUserNameTV
									.setText(pinlunJson.getString("NickName"));
							commentContentTV_detailTV.setText(pinlunJson
									.getString("pl_content"));

							hasCommentLL.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									System.out.println("..................");
									Intent i = new Intent(WXEntryActivity.this,
											CommentListActivity.class);
									Bundle b = new Bundle();
									b.putSerializable("productDetail", pDetail);
									i.putExtras(b);
									WXEntryActivity.this.startActivity(i);
								}
							});
						}

						pContentTV.setText(pDetail.getContent());
						pBeizhuTV.setText(pDetail.getBeizhu());

						// The adapter shares pDetail's image list, so the page count equals the
						// number of images and the number of dots.
						vAdapter = new ViewAdapter(WXEntryActivity.this,
								pDetail.getImgUrls());
						viewPage.setAdapter(vAdapter);
						viewPage.setOnPageChangeListener(new MyPageChangeListener());
						initDots();

						bookBtn.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The booking button uses the same login check. Both paths pass
								// the product detail, and the login path adds the "book" tag.
								if (User.getUsesrId(WXEntryActivity.this)
										.equals("")) {// 弹出登录界面
									Intent i = new Intent();
									i.setClass(WXEntryActivity.this,
											LoginActivity.class);
									i.putExtra("detail", "book");
									Bundle b = new Bundle();
									b.putSerializable("productDetail", pDetail);
									i.putExtras(b);
									WXEntryActivity.this.startActivity(i);
								} else {// 已经登录过了
									Intent i = new Intent(WXEntryActivity.this,
											AddOrderActivity.class);
									Bundle b = new Bundle();
									b.putSerializable("productDetail", pDetail);
									i.putExtras(b);
									WXEntryActivity.this.startActivity(i);
								}
							}
						});

					} else {

						Toast.makeText(WXEntryActivity.this,
								resultJSON.getString(StringUtil.RESULT_ERRMSG),
								Toast.LENGTH_LONG).show();

					}
				} catch (JSONException e) {
					// A malformed response or a missing field lands here; views already filled
					// before the failing field keep their new values.
					e.printStackTrace();
					Toast.makeText(WXEntryActivity.this,
							R.string.failureGetContent, Toast.LENGTH_LONG)
							.show();
				}
			}
		});

	}

	/**
	 * One dot view per image, in pager order, filled by initDots and cleared in onRestart.
	 */
	private ArrayList<View> dots = new ArrayList<View>();
	/**
	 * Index of the page whose dot is currently highlighted.
	 */
	private int oldPosition = 0;

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			System.out.println(position + ":" + oldPosition);
			// Moves the highlight. Going from page 0 to page 2 turns dot 0 hollow and dot 2 white,
			// and 2 becomes the new old position.
			dots.get(oldPosition).setBackgroundResource(R.drawable.hollow_point);
			dots.get(position).setBackgroundResource(R.drawable.white_spots);
			oldPosition = position;
		}

	}

	/**
	 * Rebuilds the dot row under the pager. It removes the old dot views from the layout, then
	 * adds one inflated dot per image with a 10 pixel left margin and padding. The first dot is
	 * highlighted, and each dot is tagged with its image URL.
	 */
	private void initDots() {
		LinearLayout ll_vp_point = (LinearLayout) findViewById(R.id.viewGroup);
		ll_vp_point.removeAllViews();
		for (int i = 0; i < pDetail.getImgUrls().size(); i++) {
			LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			margin.setMargins(10, 0, 0, 0);
			ImageView iv_image = (ImageView) lInflater.inflate(
					R.layout.item_dots, null);
			iv_image.setPadding(10, 0, 0, 0);
			if (i == 0) {
				iv_image.setBackgroundResource(R.drawable.white_spots);
			}
			iv_image.setTag(pDetail.getImgUrls().get(i));
			ll_vp_point.addView(iv_image, margin);
			dots.add(iv_image);
		}
	}

	/**
	 * Pager adapter showing one full size ImageView per image URL.
	 */
	class ViewAdapter extends PagerAdapter {

		private ArrayList<String> imgUrls;
		private Context context;
		private ImageLoader mImageLoader;

		public ImageLoader getImageLoader() {
			return mImageLoader;
		}

		public ViewAdapter(Context context, ArrayList<String> imgUrls) {

			this.imgUrls = imgUrls;
			this.context = context;
			mImageLoader = new ImageLoader(context);
		}

		@Override
		public int getCount() {
			return imgUrls.size();
		}

		/**
		 * Removes the page view that instantiateItem returned for this position.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			
			((ViewPager) container).removeView((View) object);

		}

		/**
		 * Pages are the views themselves, so an identity comparison matches a page with its key.
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Returns the bitmap an ImageView currently shows; the view's drawable must be a
		 * BitmapDrawable for the cast to hold.
		 */
		public Bitmap getThumbBitmap(ImageView imageView) {
			BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
			return drawable.getBitmap();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {		
			// Each page is a new ImageView stretched to fill the page, with its ID set to the
			// position. It is loaded asynchronously with the options from initData, added to the
			// pager and returned as its own key.
			ImageView detailImage = new ImageView(context);
			detailImage.setId(position);
			detailImage.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			detailImage.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(imgUrls.get(position), detailImage,
					options);	
			((ViewPager) container).addView(detailImage);
			return detailImage;
		}
	}

	/**
	 * WeChat requests to this app are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Called by the WeChat SDK with the outcome of a share; it shows a toast with the local result
	 * value, which is 0 here.
	 */
	@Override
	public void onResp(BaseResp resp) {
		int result = 0;

		Toast.makeText(this, result + "", Toast.LENGTH_LONG).show();

	}

	/**
	 * Weibo share responses passed through onNewIntent arrive here and are ignored.
	 */
	@Override
	public void onResponse(BaseResponse arg0) {
		
	}
}
