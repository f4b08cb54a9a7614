/*
 * Shows one blocking progress dialog at a time through a static reference, which dismiss clears so
 * the next show builds a fresh dialog.
 */
package com.solranex.neighbors.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
	
	private static ProgressDialog dialog;
	
	public static void dismiss(){
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
		dialog = null;
	}
	
	public static void show(Context context) {
		if(dialog == null || !dialog.isShowing()){
			dialog = new ProgressDialog(context);
			// setCancelable(false) also blocks the back key, so only dismiss closes the dialog.
			dialog.setCancelable(false);
			dialog.setMessage("玩命加载中……");
			dialog.show();
		}
	}
}
