/*
 * Dialog button listener that calls the detail fragment's merchant, passing its telephone, the
 * literal "1", its id as a string and the hosting activity to PhoneDialer.dial.
 */
package com.solranex.neighbors.fragment;

import android.content.DialogInterface;

import com.solranex.neighbors.util.PhoneDialer;

class CallMerchantClickListener implements DialogInterface.OnClickListener {
    final FoodStoreDetailFragment fragment;
    CallMerchantClickListener(FoodStoreDetailFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneDialer.dial(fragment.merchant.getTelephone(), "1", fragment.merchant.getId() + "", fragment.getActivity());
    }
}
