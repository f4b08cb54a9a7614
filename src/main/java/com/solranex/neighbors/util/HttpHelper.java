/*
 * Runs a blocking HTTP GET and returns the body as one string, and offers a progress dialog shown
 * and hidden through static methods. The dialog reference is static, so show and dismiss act on
 * the same dialog for every caller.
 */
package com.solranex.neighbors.util;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHelper {
	
	private static ProgressDialog dialog;
	
	/**
	 * get 请求
	 */
	public static String httpGet(String url){
		String result = "";
		try {
			HttpGet get = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			// Both the connect timeout and the socket read timeout are 20000 ms.
			client.getParams().setParameter("http.connection.timeout", 20000);
			client.getParams().setParameter("http.socket.timeout", 20000);
			HttpResponse response = client.execute(get);
			// Any status other than 200 leaves the result as the empty string, the same result as
			// when an exception is thrown.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream in = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in));
				String line;
				while ((line = reader.readLine()) != null) {
					// Lines are concatenated without separators.
					result += line;
				}
				in.close();
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 关闭提示
	 */
	public static void dismiss(){
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
	
	/**
	 * 显示加载提示
	 */
	public static void show(Context context) {
		// A new dialog is built only when none is showing, so repeated calls do not stack dialogs;
		// dismiss keeps the old reference, which this check then ignores.
		if(dialog == null || !dialog.isShowing()){
			dialog = new ProgressDialog(context);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setMessage("loading");
			dialog.show();
		}
	}
}
