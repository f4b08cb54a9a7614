package com.solranex.neighbors.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solranex.neighbors.config.AppConfig;

public class PhoneDialer {
	
	public static void dial(String number, String way, String mid, Context context){
		 String dialNumber = number;
		 if(number.contains("-")) {
			 dialNumber = org.telrolor.StringHelper.replace(number, "-", "");
		 }
		 context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialNumber)));
		 
		 com.a.a.a.i params = new com.a.a.a.i();
		 params.a("newuserid", AppPrefs.getUserId(context) + "");
		 params.a("userid", AppPrefs.getUserId(context) + "");
		 params.a("telephone", number);
		 params.a("way", way);
		 params.a("mid", mid);
		 
		 com.a.a.a.a client = new com.a.a.a.a();
		 client.a(AppConfig.BASE_URL + "merchant/dialTelephone.json", params, new DialCallback());
	}
    
	
}
