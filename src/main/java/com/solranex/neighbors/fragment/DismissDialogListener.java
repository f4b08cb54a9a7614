/*
 * Dialog button listener that dismisses the clicked dialog, whichever button it is attached to.
 */
package com.solranex.neighbors.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final FoodStoreDetailFragment fragment;
    DismissDialogListener(FoodStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
