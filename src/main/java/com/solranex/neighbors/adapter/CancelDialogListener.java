/*
 * Negative-button handler for the cart delete dialog: it closes the dialog and leaves the cart
 * list untouched.
 */
package com.solranex.neighbors.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ShopCartAdapter adapter;

	CancelDialogListener(ShopCartAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
