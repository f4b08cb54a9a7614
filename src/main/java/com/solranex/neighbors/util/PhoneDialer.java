/*
 * Places a phone call and then reports the call to the server, sending the number and the caller's
 * ids.
 */
package com.solranex.neighbors.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.config.AppConfig;

import org.telrolor.StringHelper;

public class PhoneDialer {
	
	public static void dial(String number, String way, String mid, Context context){
		 String dialNumber = number;
		 // Hyphens are removed only from the dialed number, so 12-34-56 dials 123456, while the
		 // report below sends the number as given.
		 if(number.contains("-")) {
			 dialNumber = StringHelper.replace(number, "-", "");
		 }
		 // If starting the call throws, the report below is not sent.
		 context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialNumber)));
		 
		 RequestParams params = new RequestParams();
		 params.put("newuserid", AppPrefs.getUserId(context) + "");
		 params.put("userid", AppPrefs.getUserId(context) + "");
		 params.put("telephone", number);
		 params.put("way", way);
		 params.put("mid", mid);
		 
		 AsyncHttpClient client = new AsyncHttpClient();
		 client.post(AppConfig.BASE_URL + "merchant/dialTelephone.json", params, new DialCallback());
	}
    
	
}
