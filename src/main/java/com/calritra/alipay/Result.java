/*
 * Parses a payment result string of the form key={value};key={value} into its status code and
 * memo, then turns the code into a message for the user. Known codes map to fixed texts, and any
 * other code falls back to the memo or a generic failure text.
 */
package com.calritra.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 *功能：解析支付宝返回的结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class Result {
	private String resultStatus;
	private String memo;

	public Result(String rawResult) {
		if (rawResult != null) {
			resultStatus = getValue(rawResult, "resultStatus");
			memo = getValue(rawResult, "memo");
		}
	}

	// 取出 key={value} 中的 value，没有时为null
	private String getValue(String rawResult, String key) {
		// The value is the text between the braces, up to the first closing brace; for
		// resultStatus={9000} the group is 9000, and a missing key gives null.
		Matcher m = Pattern.compile(key + "=\\{([^}]*)\\}").matcher(rawResult);
		return m.find() ? m.group(1) : null;
	}

	// 按状态码给出提示文字
	public String getResult() {
		if ("9000".equals(resultStatus)) {
			return "支付成功";
		} else if ("8000".equals(resultStatus)) {
			return "正在处理中";
		} else if ("4000".equals(resultStatus)) {
			return "订单支付失败";
		} else if ("6001".equals(resultStatus)) {
			return "用户取消，未支付";
		} else if ("6002".equals(resultStatus)) {
			return "网络连接出错";
		}
		// An unknown or missing status uses the memo when it has text; a null memo, or an empty
		// one as in memo={}, gives the generic failure text.
		return memo != null && memo.length() > 0 ? memo : "支付失败";
	}
}
