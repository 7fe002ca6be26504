// Stand-in for the Weibo SDK (share): the answer to a share request (errCode 0: shared).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	public int errCode;
	public String transaction;
}
