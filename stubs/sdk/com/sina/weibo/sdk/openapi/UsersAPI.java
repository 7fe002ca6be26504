// Stand-in for the Weibo SDK: the profile of a stand-in account, named after its uid.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class UsersAPI {

	public UsersAPI(Oauth2AccessToken accessToken) {
	}

	public String showSync(long uid) {
		return "{\"id\":" + uid + ",\"name\":\"微博用户" + uid + "\"}";
	}
}
