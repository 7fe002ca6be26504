/*
 * Builds and starts the app's server requests for accounts, passwords and verification codes,
 * feedback, comments, favourites, orders, payments and product listings. Write requests fill a
 * JSONObject from positional arguments and hand it to a fresh PostData that shares this object's
 * NetThreadUtil, so setThread must be called before any request method. Read requests wrap an HTTP
 * GET in a Dobackimp passed to NetThreadUtil.execute. The comment and product parsers turn the
 * reply into bean lists returned from doSome and record page counts in StringUtil static fields.
 * Server error messages are shown through showToast.
 */
package com.calritra.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calritra.bean.Comment;
import com.calritra.bean.Order;
import com.calritra.bean.Product;
import com.calritra.bean.TypeProduct;
import com.calritra.imp.Dobackimp;
import com.calritra.main.R;
import com.calritra.util.HttpUtil;
import com.calritra.util.NetThreadUtil;
import com.calritra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetData {
	private Context context;
	/**
	 * Passed to every PostData created here. It is null until setThread runs, so any request
	 * started before then fails with a NullPointerException at execute.
	 */
	private NetThreadUtil netThreadUtil;

	public GetData(Context context) {
		this.context = context;
	}

	public void setThread(NetThreadUtil netThreadUtil) {
		this.netThreadUtil = netThreadUtil;
	}

	// 后台线程没有Looper，不能直接弹出Toast，交给主线程显示
	private void showToast(final String text) {
		// The Runnable captures text as final. The toast is built later on the main thread, so
		// context must still be usable when it runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Fires a GET and returns the raw response string from doSome without parsing it; nothing in
	 * this class reads it back.
	 */
	public void test() {
		netThreadUtil.execute(new Dobackimp() {

			@Override
			public Object doSome() {
				return HttpUtil.queryStringForGet("http://192.168.1.106/zhifubao3/xiaoqun.php");
			}
		});
	}

	// 从接口获取忘记密码的问题
	public void getQuesions(final String... args) {
		// The varargs are never read. The request is a plain GET with no parameters, and the raw
		// string goes back through doSome.
		netThreadUtil.execute(new Dobackimp() {
			@Override
			public Object doSome() {
				// 从接口中读取数据
				return HttpUtil.queryStringForGet(HttpUtil.QUESTION_URL);
			}
		});
	}

	// 修改密码
	public void updatePassWord(final String... args) {
		// Expects args in the order user name, new password, check number, verification code. A
		// shorter array throws ArrayIndexOutOfBoundsException before postData is reached; the
		// catch of Exception prints it and nothing is sent.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("UserName", args[0]);
			dataJson.put("PassWord", args[1]);
			dataJson.put("CheckNum", args[2]);
			dataJson.put("VerificationCode", args[3]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.UPDATE_PASS_URL, StringUtil.POST_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 忘记密码获取验证码
	public void getVerifiCodeOfforget(final String... args) {
		// Only args[0], the mobile number, is sent. The catch covers JSONException alone, so a
		// call with no arguments lets ArrayIndexOutOfBoundsException reach the caller.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("MobileNum", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.FORGET_VERIFICODE_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	// 获取验证码
	public void getVerifiCode(final String... args) {
		// Same payload as getVerifiCodeOfforget; the two differ only in the target URL.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("MobileNum", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.VERIFICODE_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	// 意见反馈提交服务器
	public void feecBack(final String... args) {
		// args[0] is the user ID and args[1] the feedback text, both sent as given.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("UserID", args[0]);
			dataJson.put("FeedbackContent", args[1]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.FEEDBACK_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	public void alibabaPay(final String... args) {
		// Sends only the order ID. alibabaPay and weixinPay build identical payloads and differ
		// only in endpoint; the reply goes to NetThreadUtil and is not read here.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("OrderID", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.ALIPAY_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	public void weixinPay(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("OrderID", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.WEIXIN_PAY_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	// 获取接口评论内容
	public void getCommentList(final String productID, final String pageNum) {
		// Path segments are joined with slashes, so productID 15 and pageNum 2 give
		// PINLUN_LIST_URL + "/15/2".
		final String url = HttpUtil.PINLUN_LIST_URL + "/" + productID + "/" + pageNum;
		netThreadUtil.execute(new Dobackimp() {
			@Override
			public Object doSome() {
				// 从接口中读取数据
				List<Object> li = new ArrayList<Object>();
				Comment comment;
				String commentData = HttpUtil.queryStringForGet(url);
				try {
					JSONObject resultObject = new JSONObject(commentData);
					// A RESULT_CODE other than RESULT_SUCCESS shows the server's RESULT_ERRMSG and
					// returns the empty list.
					if (resultObject.getString(StringUtil.RESULT_CODE).equals(StringUtil.RESULT_SUCCESS)) {
						JSONObject commentJson;
						JSONArray dataArray = new JSONArray(resultObject.getString("Data"));
						for (int i = 0; i < dataArray.length(); i++) {
							commentJson = dataArray.getJSONObject(i);
							comment = new Comment();
							// Every row carries the total in sum, so TOTALPAGE ends with the last
							// row's value; an empty Data array leaves whatever an earlier call
							// stored. A non-numeric sum throws NumberFormatException, which the
							// JSONException catch does not handle.
							StringUtil.TOTALPAGE = Integer.parseInt(commentJson.getString("sum"));
							comment.setCommentName(commentJson.getString("NickName"));
							comment.setCommentContent(commentJson.getString("content"));
							comment.setCommentTime(commentJson.getString("time"));
							comment.setCommnetNum(commentJson.getString("sum"));
							li.add(comment);
						}
					} else {
						showToast(resultObject.getString(StringUtil.RESULT_ERRMSG));
					}
				} catch (JSONException e) {
					// A parse failure partway through returns the comments read before it,
					// together with the failure toast.
					e.printStackTrace();
					showToast(context.getString(R.string.failureGetContent));
				}

				// The list, possibly empty, is the doSome result handed to NetThreadUtil.
				return li;
			}
		});

	}

	// 发表评论
	public void submitComment(String... args) {
		// args are user ID, product ID and comment text, in that order.
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("UserID", args[0]);
			dataJson.put("ProductID", args[1]);
			dataJson.put("Content", args[2]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PINLUN_URL, StringUtil.POST_KEY);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 删除订单产品
	 * 
	 */
	public void deleteOrderPro(String userID, JSONArray OrderProId) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);

		try {
			dataJson.put("UserID", userID);
			// The JSONArray is nested as an array inside Data. Every exception, including one from
			// a missing thread, is dropped without being printed.
			dataJson.put("OrderIds", OrderProId);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PERSON_ORDER_DELETE_URL, StringUtil.POST_KEY);
		} catch (Exception e) {

		}

	}

	/**
	 * 删除收藏产品的方法
	 * 
	 * @param userID
	 */
	public void deleteCollectPro(String userID, JSONArray collectProId) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);

		try {
			dataJson.put("UserID", userID);
			// Same shape as deleteOrderPro, using CollectIds and the favourites delete endpoint.
			dataJson.put("CollectIds", collectProId);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PERSON_COLLECT_DELETE_URL, StringUtil.POST_KEY);
		} catch (Exception e) {

		}
	}

	/**
	 * 获取订单产品的方法
	 */
	public void getOrderPro(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);

		try {
			// Only the user ID is sent; the server's list is left to whatever reads
			// NetThreadUtil's result.
			dataJson.put("UserID", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PERSON_ORDER_URL, StringUtil.POST_KEY);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取收藏产品的方法
	 */
	public void getCollectPro(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);

		try {
			dataJson.put("UserID", args[0]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PERSON_COLLECT_URL, StringUtil.POST_KEY);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 收藏产品的方法
	 */
	public void collectProduct(String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			dataJson.put("UserID", args[0]);
			dataJson.put("ProductID", args[1]);
			// CollectStatus is sent as the string in args[2]. Any exception here is swallowed
			// silently.
			dataJson.put("CollectStatus", args[2]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.COLLECT_URL, StringUtil.POST_KEY);
		} catch (Exception e) {

		}
	}

	/**
	 * 提交订单到网站
	 * 
	 * @param order
	 */
	public void sumbitOrder(Order order) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			// A null order throws NullPointerException inside the try, and it is printed. A getter
			// returning a null object drops its key, because JSONObject.put with a null value
			// removes the name.
			dataJson.put("UserID", order.getUserID());
			dataJson.put("ProductID", order.getProductID());
			dataJson.put("AdultNum", order.getAdultNum());
			dataJson.put("ChildNum", order.getChildNum());
			dataJson.put("TicketDate", order.getTicketDate());
			dataJson.put("InfantNum", order.getInfantNum());
			dataJson.put("TravelerName", order.getTravelderName());
			dataJson.put("FlightNum", order.getFlightNum());
			dataJson.put("MobileNum", order.getMobileNum());
			dataJson.put("UserEmail", order.getUserEmail());
			dataJson.put("Remark", order.getRemark());
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.SUBMIT_URL, StringUtil.POST_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getProductDetailData(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);

		try {
			// args[0] is the product ID and args[1] the user ID, the reverse of the order
			// collectProduct uses.
			dataJson.put("ProductID", args[0]);
			dataJson.put("UserID", args[1]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.PRODUCT_DETAIL_URL, StringUtil.POST_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 从接口读取产品数据
	public void getProductJSONdata(final String typeName, final String pageNum) {
		netThreadUtil.execute(new Dobackimp() {

			@Override
			public Object doSome() {
				// 从接口中读取数据
				return getProductData(typeName, pageNum);
			}
		});
	}

	private List<Product> getProductData(String typeName, String pageNow) {
		List<Product> productList = new ArrayList<Product>();
		// 从接口中读取数据
		String indexData = HttpUtil.queryStringForGet(HttpUtil.PRODUCT_URL + typeName + "/" + pageNow);
		try {
			JSONObject jsonObject = new JSONObject(indexData);
			Product rProduct;
			// Uses literal key names here, where getCommentList uses the StringUtil constants.
			if (jsonObject.getString("ResultCode").equals("Success")) {
				JSONArray jsonArray = jsonObject.getJSONArray("Data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					// As in getCommentList, these shared page fields end with the last row's count
					// and everpage values.
					StringUtil.TOTALPAGE = Integer.parseInt(object.getString("count"));
					StringUtil.EVERYPAGENUM = Integer.parseInt(object.getString("everpage"));
					rProduct = new Product();
					rProduct.setItemID(object.getString("ItemID"));
					rProduct.setItemName(object.getString("ItemName"));
					rProduct.setItemType(object.getString("ItemType"));
					rProduct.setFullPrice(object.getString("FullPrice"));
					rProduct.setCollectionNum(object.getString("CollectionNum"));
					rProduct.setCommentNum(object.getString("CommentNum"));
					rProduct.setContent(object.getString("content"));
					// The cover URL joins the image folder and file name: ImgURL a and fengmian
					// b.jpg give RECOMMAND_IMGURL + "a/b.jpg".
					rProduct.setFengmian(HttpUtil.RECOMMAND_IMGURL + object.getString("ImgURL") + "/" + object.getString("fengmian"));
					productList.add(rProduct);
				}
			} else {
				// On a failure code only a toast is shown and the empty list is returned. A
				// JSONException instead prints the trace and returns the rows parsed so far, with
				// no toast.
				showToast(jsonObject.getString("ErrMsg"));

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productList;
	}

	// 从接口读取数据
	public void getJSONData() {
		netThreadUtil.execute(new Dobackimp() {

			@Override
			public Object doSome() {
				// 从接口中读取数据
				return getIndexData();
			}
		});
	}

	private List<Object> getIndexData() {
		// The list mixes TypeProduct and Product elements, so callers must check each element's
		// type.
		List<Object> productList = new ArrayList<Object>();
		JSONObject jsonObject;
		JSONObject object;
		// 从接口中读取数据
		String indexData = HttpUtil.queryStringForGet(HttpUtil.INDEX_URL);
		try {
			jsonObject = new JSONObject(indexData);
			// Data is an array of groups, each group an array of items, and the groups are
			// flattened in order. ResultCode is not checked, so a reply without Data ends in the
			// catch and an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("Data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONArray jsonArray2 = jsonArray.getJSONArray(i);
				for (int j = 0; j < jsonArray2.length(); j++) {
					object = jsonArray2.getJSONObject(j);
					// An item whose m equals type becomes a category entry with its image prefixed
					// by TYPE_IMGURL. Any other m value is read as a product card with the same
					// fields as getProductData. A missing m key throws and ends parsing.
					if (object.get("m").equals("type")) {
						TypeProduct tProduct = new TypeProduct();
						tProduct.setId(object.getString("id"));
						tProduct.setImg(HttpUtil.TYPE_IMGURL + object.getString("img"));
						tProduct.setTypename(object.getString("typename"));
						productList.add(tProduct);
					} else {
						Product rProduct = new Product();
						rProduct.setItemID(object.getString("ItemID"));
						rProduct.setItemName(object.getString("ItemName"));
						rProduct.setItemType(object.getString("ItemType"));
						rProduct.setFullPrice(object.getString("FullPrice"));
						rProduct.setCollectionNum(object.getString("CollectionNum"));
						rProduct.setCommentNum(object.getString("CommentNum"));
						rProduct.setContent(object.getString("content"));
						rProduct.setFengmian(HttpUtil.RECOMMAND_IMGURL + object.getString("ImgURL") + "/" + object.getString("fengmian"));
						productList.add(rProduct);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return productList;
	}

	/**
	 * 接口注册
	 * 
	 * @param args
	 */
	public void getRegisterReuslt(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			// LoginType mobile needs six args, adding check number and verification code; other
			// types send only the first four. Too few args or a null args[3] throws, the error is
			// printed, and nothing is posted.
			if (args[3].equals("mobile")) {
				dataJson.put("NickName", args[0]);
				dataJson.put("UserName", args[1]);
				dataJson.put("PassWord", args[2]);
				dataJson.put("LoginType", args[3]);
				dataJson.put("CheckNum", args[4]);
				dataJson.put("VerificationCode", args[5]);
			} else {
				dataJson.put("NickName", args[0]);
				dataJson.put("UserName", args[1]);
				dataJson.put("PassWord", args[2]);
				dataJson.put("LoginType", args[3]);
			}
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.REGISTER_URL, StringUtil.POST_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从接口获取登录结果
	 * 
	 * @param args
	 */
	public void getLoginReuslt(final String... args) {
		JSONObject dataJson = new JSONObject();
		PostData postData = new PostData(context);
		postData.setThread(netThreadUtil);
		try {
			// Always sends all four fields, so callers supply NickName even when logging in.
			dataJson.put("NickName", args[0]);
			dataJson.put("UserName", args[1]);
			dataJson.put("PassWord", args[2]);
			dataJson.put("LoginType", args[3]);
			postData.setDataJSON(dataJson);
			postData.postData(HttpUtil.LOGIN_URL, StringUtil.POST_KEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
