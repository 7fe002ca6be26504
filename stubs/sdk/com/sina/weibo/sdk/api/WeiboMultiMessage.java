// Stand-in for the Weibo SDK (share): the message a share request carries.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public WebpageObject mediaObject;
}
