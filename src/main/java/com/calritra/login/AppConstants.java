/*
 * Holds the QQ app id, the extra keys used to pass a message title, text and thumbnail between
 * screens, and the WX app id with its result key names.
 */
package com.calritra.login;

public class AppConstants {

	/**
	 * Not final, and LoginUtil.initQQ reads it again on every QQ login, logout and auto-login.
	 */
	public static String APP_ID = "YOUR_QQ_APP_ID";

	public static class ShowMsgActivity {
		public static final String STitle = "showmsg_title";
		public static final String SMessage = "showmsg_message";
		public static final String BAThumbData = "showmsg_thumb_data";
	}

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	public static final String WX_ACTION = "action";
	public static final String WX_RESULT = "result";
	public static final String WX_ACTION_INVITE = "invite";
	public static final String WX_RESULT_CODE = "ret";
	public static final String WX_RESULT_MSG = "msg";

}
