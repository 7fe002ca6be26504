// Stand-in for the WeChat SDK: the WeChat client's answer (errCode 0 done, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;
	public String transaction;
}
