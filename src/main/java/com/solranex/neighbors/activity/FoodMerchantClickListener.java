package com.solranex.neighbors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped merchant and remembers its index so onResume can raise
 * its comment count.
 */
class FoodMerchantClickListener implements AdapterView.OnItemClickListener {
    final FoodContentActivity activity;

    FoodMerchantClickListener(FoodContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are shifted by one for the list header
        activity.selectedPosition = position - 1;
        Intent intent = new Intent(activity, FoodStoreDetailActivity.class);
        // Position 1 maps to merchants[0].
        intent.putExtra("data", activity.merchants.get(position - 1));
        activity.startActivity(intent);
    }
}
