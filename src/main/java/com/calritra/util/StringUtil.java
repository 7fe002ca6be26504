/*
 * Collects the shared string and number constants used as JSON result keys, request parameter
 * names, Intent extras, SharedPreferences names and keys, login channel names and payment codes.
 * Most are final, but RESULT_CODE, RESULT_SUCCESS, RESULT_ERRMSG, POST_KEY, TOTALPAGE and
 * EVERYPAGENUM are plain static fields. Any code can reassign them, and the change is seen
 * everywhere in the process.
 */
package com.calritra.util;

/**
 * String variable
 */
public class StringUtil
{
    public static String RESULT_CODE = "ResultCode";//json返回结果
    public static String RESULT_SUCCESS = "Success";//json返回结果
    public static String RESULT_ERRMSG = "ErrMsg";//json返回结果
    public static String POST_KEY = "request";
    public static final String OrderId_Intent = "OrderId";//下订单时传递orderId的intent
    public static final String ProductDetail_Intent = "productDetail";//产品list信息传递给详情页面
    public static final String ProductName_Intent = "productName_intent";//产品list信息传递给详情页面
    public static final String TotalPrice_Intent = "totalPrice_intent";//产品list信息传递给详情页面
    public static final String TotalTicket_Intent = "totalTicket_intent";//产品list信息传递给详情页面
    public static final String LOGIN_TYPE="login_type";//记录登录类型
    //付款类型   1表示未付款；2表示已付款
    public static final String PAY_TYPE="2";//支付类型
    /**
     * Payment status is held as these strings rather than numbers, so comparisons against them
     * must use equals.
     */
    public static final String UNPAY_TYPE="1";//支付类型
    //任何情况下默认为2
    public static final String POSTDATA="2";//上传数据类型
    //各渠道的唯一标识
    public static final String WEI_LOGINNAME="weibo";//微博
    public static final String QQ_LOGINNAME="qq";//QQ
    public static final String MOBILE_LOGINNAME="mobile";//条状到手机登录页面
    /**
     * Several int codes share a value: Result_OK, REGISTER_TYPE and QQ_LOGIN are all 1. A field
     * holding one of them cannot tell which was meant unless its context settles it.
     */
    public static final int Result_OK=1;
    public static final int REGISTER_TYPE=1;//注册
    public static final int WEIBO_LOGIN=2;//微博登录
    public static final int QQ_LOGIN=1;//qq登录
    public static final int MOBILE_LOGIN=3;//MOBILE登录
    public static final String OrderIds="OrderIds";
    public static final String CollectIds="CollectIds";
	// 保存SharedPreferences的名字
	public static final String PREFERENCES_NAME = "loginData";
	/**
	 * The value is only the key name; the 0 and 1 meanings in the comment apply to what is stored
	 * under that key.
	 */
	public static final String CollectStatus="CollectStatus";//判断收藏类型,0:是修改状态，1:添加收藏
	public static final String QQ_LOGIN_DATA="QQ_LOGIN_DATA";//记录QQ登录信息

	public static final String SYSTEMSETTING="systemsetting";//设置参数存放地点
	public static final String USERSETTING="usersetting";//个人参数信息存放地点
	
	public static final String WIFI_KEY="wifikey";
	public static final String PUSH_KEY="pushkey";
	
	public static final String AUTO_KEY="autokey";//个人信息自动
	
	public static final String DOWNLOAD_IMG="1";//下载无图模式
	
	public static final String NickName="NickName";//昵称
	public final static String DeviceID="DeviceID";//设备ID
	public final static String DeviceType="DeviceType";//设备类型
	public final static String AppVer="AppVer";//软件版本(客户端)
	public final static String AppType="AppType";//软件来源
	public final static String UserID="UserID";//用户ID
	public final static String UserName="UserName";//用户登录
	public final static String PassWord="PassWord";//用户的密码
	public final static String UserEmail="UserEmail";//用户邮箱
	public final static String ProductID="ProductID";//产品的ID
	public final static String AdultNum="AdultNum";//成人数量
	public final static String ChildNum="ChildNum";//儿童数量
	public final static String InfantNum="InfantNum";//婴儿数量
	public final static String CheckNum="CheckNum";//检查人数
	public final static String Remark="Remark";//备注
	public final static String OrderID="OrderID";//订单编号
	public final static String LoginType="LoginType";//登录类型
	public final static String BackHotel="BackHotel";//返程用酒店
	public final static String OutHotel="OutHotel";//去程用酒店
	public final static String FlightNum="FlightNum";//航班号/火车车次等
	public final static String TravelerName="TravelerName";//游客姓名
	public final static String TicketDate="TicketDate";//票务日期
	public final static String TicketTime="TicketTime";//票务时间
	/**
	 * Holds the same key text as ProductID, so either constant names the same parameter.
	 */
	public final static String PROCUCT_ID="ProductID";//产品ID
	public final static String TYPE_NAME="type_name";//产品的分类名称
	public final static String TYPE_ID="type_id";//产品的分类ID
	/**
	 * The field name capitalizes the B, but the key string itself is FeedbackContent, and that
	 * value is what gets used.
	 */
	public final static String FeedBackContent="FeedbackContent";//反馈内容
	public static final String CommentCT="Content";//评论的内容
	public static final String MobileNum="MobileNum";//手机或固定电话号码

	/**
	 * Starts at 1, so until something assigns it, a single page is assumed.
	 */
	public static int TOTALPAGE=1;//总页数
	
	public static final String VerificationCode="VerificationCode";//验证码
	/**autoKey*/
	public static final String KEY_UID = "uid";
	/**
	 * These and KEY_UID are plain key names. access_token and expires_in match the field names of
	 * an OAuth 2.0 token response.
	 */
	public static final String KEY_ACCESS_TOKEN = "access_token";
	public static final String KEY_EXPIRES_IN = "expires_in";
	
	/**国际及国内请求的唯一标示通过put获取*/
	public static final int INDEX_TYPE=0;
	/**通过putExtra获取action*/
	public static final String PAY_ACTION="";
	/**默认加载图片一页*/
	public static int EVERYPAGENUM=0;
}
