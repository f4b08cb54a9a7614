/*
 * Sends login and logout requests and keeps the login flag and user profile in the private
 * SharedPreferences file named sp. login hands the response to LoginCallback, which calls
 * setLoggedIn and saveUserInfo on success, while logout clears the flag before telling the server.
 */
package com.solranex.neighbors.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class UserSession {
	
	/**
	 * 登陆
	 */
    public static void login(String loginName, String password, String uuid, Context context, String version){
    	try {
			// With no network, only a toast is shown and no request is made.
			if(HttpUtils.isNetworkAvailable(context)){
				Map<String, String> map = new HashMap<String, String>();
				map.put("longname", loginName);
			    RequestParams params = new RequestParams();
			    // The password goes in the POST body, while the other values are passed to
			    // HttpUtils.buildUrl to form the request path.
			    params.put("password", password);
			    map.put("uuid", uuid);
			    map.put("ios", "1");
			    map.put("newuserid", AppPrefs.getUserId(context) + "");
			    String pathUrl = HttpUtils.buildUrl("userinfo/login.json", map, "UTF-8");
			    AsyncHttpClient  client = new AsyncHttpClient();
				client.post(AppConfig.BASE_URL + pathUrl, params, new LoginCallback(context, password, version));
			}else{
				ToastUtils.showNetworkError(context);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
    
    /**
	 * 登出
	 * @param context
	 */
	public static void logout(Context context){
		// The local flag is cleared at once, without waiting for the server's reply.
		setLoggedIn(context, false);
		
		// 退出
		AppPrefs.setLastLoginName(context, AppPrefs.getLoginName(context));
		// The line above copies the current name to the last login name before this line clears
		// it, and the request reads it back from there, so these lines must keep their order.
		AppPrefs.setLoginName(context, "");
		
		RequestParams params = new RequestParams();
		params.put("longname", AppPrefs.getLastLoginName(context));
		params.put("newuserid", AppPrefs.getUserId(context) + "");
		AsyncHttpClient  client = new AsyncHttpClient();
		client.post(AppConfig.BASE_URL + "userinfo/updateUserinfoIslogin.json", params, new LogoutCallback());
	}
	
	/**
	 * 判断是否登陆
	 * @param context
	 */
	public static boolean isLoggedIn(Context context){
        SharedPreferences sp = context.getSharedPreferences("sp", Activity.MODE_PRIVATE);
        // Defaults to false when the key has never been written.
        return sp.getBoolean("islogin", false);
    }
    
    /**
     * 标记是否登陆
     * @param context
     * @param isLogin
     */
    public static void setLoggedIn(Context context, boolean isLogin) {
        SharedPreferences sp = context.getSharedPreferences("sp", Activity.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putBoolean("islogin", isLogin);
        // commit writes synchronously, so a following isLoggedIn call sees the new value.
        editor.commit();
    }
    
    public static void saveUserInfo(Context context, UserInfo user) {//存储登陆信息
    	SharedPreferences sp = context.getSharedPreferences("sp", Activity.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("loginname", user.getLoginname());
        editor.putString("uuid", user.getUuid());
        editor.putString("username", user.getUsername());
        editor.putString("qq", user.getQqNo());
        editor.putString("signature", user.getSignature());
        editor.putString("head", user.getHeadimg());
        editor.putInt("userid", user.getId());
        // The isdefault value is stored under cid, and age is stored as a string.
        editor.putInt("cid", user.getIsdefault());
        editor.putString("age", user.getAge() + "");
        editor.putInt("sex", user.getSex());
        editor.putString("ereaname", user.getDefaCountityname());
        editor.putInt("roleid", user.getRoleid());
        editor.commit();
    }
}
