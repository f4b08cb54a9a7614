/*
 * Item click listener bound to a FoodStoreDetailFragment; its handler is empty, so taps on its
 * list items do nothing.
 */
package com.solranex.neighbors.fragment;

import android.view.View;
import android.widget.AdapterView;

class MerchantItemClickListener implements AdapterView.OnItemClickListener {
    final FoodStoreDetailFragment fragment;
    MerchantItemClickListener(FoodStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
