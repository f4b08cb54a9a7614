/*
 * Opens FoodStoreDetailActivity for the tapped merchant, passing it as the "data" extra and
 * starting it for a result with request code 1.
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.activity.FoodStoreDetailActivity;
import com.solranex.neighbors.vo.CountityMerchantinfo;

class FoodListItemClickListener implements AdapterView.OnItemClickListener {
    final FoodListFragment fragment;
    FoodListItemClickListener(FoodListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), FoodStoreDetailActivity.class);
        // list positions are shifted by one for the list header
        CountityMerchantinfo merchant = fragment.merchants.get(position - 1);
        // Remembered so that FoodListFragment.onStart can bump this merchant's comment count on
        // return; tapping position 3 stores index 2.
        fragment.selectedPosition = position - 1;
        intent.putExtra("data", merchant);
        fragment.startActivityForResult(intent, 1);
    }
}
