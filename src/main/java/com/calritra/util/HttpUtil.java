/*
 * Holds the server endpoint addresses and wraps Apache HttpClient so callers can send a GET or
 * POST and get the response body back as a String. The query methods build a request with
 * getHttpGet or getHttpPost, run it through getHttpResponse, and read the body only when the
 * status is 200. For any other status or a failure they return a status code, null or an error
 * text, depending on the overload. Every call blocks the calling thread until the server answers
 * or the connection fails.
 */
package com.calritra.util;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

    // 服务器地址，由系统属性 calritra.server 设置，默认为正式服务器
    public static final String SERVER_URL = System.getProperty("calritra.server", "http://203.0.113.10:8090/");
    public static final String BASE_URL = SERVER_URL + "ci/index.php/";

    public static final String TEMP_POSTURL = "http://203.0.113.11/test.php";
    public static final String TEMP_IMGURL = "http://203.0.113.11/mm.jpg";//这两个用于测试

    public static final String LOGIN_URL = BASE_URL + "user/login";//用户登陆
    public static final String REGISTER_URL = BASE_URL + "user/register";//用户注册
    public static final String VERIFICODE_URL = BASE_URL + "jiekou/verification_code";//注册获取验证码
    public static final String FORGET_VERIFICODE_URL = BASE_URL + "updatepass/password_code";//重置密码获取验证码
    public static final String TEST_URL = BASE_URL + "user/changepwd";
    public static final String INDEX_URL = BASE_URL + "jiekou/recommend";
    /**
     * This and PRODUCT_DETAIL_URL end with a slash, so any text a caller appends becomes a further
     * path segment.
     */
    public static final String PRODUCT_URL = BASE_URL + "jiekou/p_list/";
    public static final String PRODUCT_DETAIL_URL = BASE_URL + "jiekou/p_detail/";
    public static final String RECOMMAND_IMGURL = SERVER_URL + "ci/public/img/";//首页推荐图片
    public static final String TYPE_IMGURL = SERVER_URL + "ci/public/typeimg/";//首页分类图片
    public static final String PINLUN_URL = BASE_URL + "jiekou/pinlun";
    public static final String PINLUN_LIST_URL = BASE_URL + "jiekou/pinlun_list";
    public static final String PERSON_COLLECT_URL = BASE_URL + "jiekou/shoucang_list";
    public static final String PERSON_COLLECT_DELETE_URL = BASE_URL + "jiekou/del_shoucang";
    public static final String PERSON_ORDER_URL = BASE_URL + "jiekou/order_list";

    public static final String PERSON_ORDER_DELETE_URL = BASE_URL + "jiekou/cancel_order";
    public static final String COLLECT_URL = BASE_URL + "jiekou/shoucang";
    public static final String QUESTION_URL = BASE_URL + "jiekou/problem";
    public static final String FEEDBACK_URL = BASE_URL + "jiekou/feedback";
    public static final String SUBMIT_URL = BASE_URL + "jiekou/add_order";
    public static final String WEIXIN_PAY_URL = BASE_URL + "pay/weixin";
    public static final String UPDATE_PASS_URL = BASE_URL + "updatepass/update_pass";

    public static final String ALIPAY_URL = BASE_URL + "pay/zhifubao_app";

    public static final String ZHIFUBAO_TEST = "http://203.0.113.12/zhifubao3/pay.php";


    // 获取一个HttpGet对象
    public static HttpGet getHttpGet(String url) {
        HttpGet get = new HttpGet(url);
        return get;
    }

    // 获取一个HttpPost对象
    public static HttpPost getHttpPost(String url) {
        HttpPost post = new HttpPost(url);
        return post;
    }

    // 获得HttpResponse对象
    public static HttpResponse getHttpResponse(HttpGet get) throws ClientProtocolException, IOException {
        // A new DefaultHttpClient is made for every call, so no cookies or connections carry over
        // between requests.
        HttpResponse response = new DefaultHttpClient().execute(get);
        return response;
    }

    // 获得HttpResponse对象
    public static HttpResponse getHttpResponse(HttpPost post) throws ClientProtocolException, IOException {
        HttpResponse response = new DefaultHttpClient().execute(post);
        return response;
    }

    // 获得从服务器放回的字符串
    public static String queryStringForPost(String url) {
        // Returns null for any non-200 status and the literal error for network or protocol
        // failures, so callers must check for both before parsing. The body is decoded with the
        // charset the entity declares, falling back to ISO-8859-1 when none is given; the other
        // two query methods fall back to UTF-8 instead.
        HttpPost request = HttpUtil.getHttpPost(url);
        String result = null;
        try {
            HttpResponse response = HttpUtil.getHttpResponse(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity());
            }
        } catch (ClientProtocolException e) {
            result = "error";
            e.printStackTrace();
        } catch (IOException e) {
            result = "error";
            e.printStackTrace();
        }
        return result;
    }

    // 获得从服务器放回的字符串
    public static String queryStringForPost(HttpPost request) {
        // Takes a prepared request so callers can attach an entity or headers first. A non-200
        // status comes back as its number in text, e.g. a 404 reply returns "404", which a caller
        // cannot tell apart from a body that reads the same.
        String result;
        try {
            HttpResponse response = HttpUtil.getHttpResponse(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            } else {
                result = response.getStatusLine().getStatusCode() + "";
            }
        } catch (ClientProtocolException e) {
            result = "网络异常！！！";
            e.printStackTrace();
        } catch (IOException e) {
            result = "网络异常！！！！！！！";
            e.printStackTrace();
        }
        return result;
    }

    // 获得从服务器放回的字符串
    public static String queryStringForGet(String url) {
        HttpGet request = HttpUtil.getHttpGet(url);
        String result = null;
        try {
            HttpResponse response = HttpUtil.getHttpResponse(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            } else {
                result = response.getStatusLine().getStatusCode() + "";
            }
        } catch (ClientProtocolException e) {
            // Both kinds of failure return the same text, whereas the POST overload that takes a
            // request uses a different message for each exception.
            result = "net error";
            e.printStackTrace();
        } catch (IOException e) {
            result = "net error";
            e.printStackTrace();
        }
        return result;
    }
}
