/*
 * Item click listener for the FoodMenuFragment list; its handler is empty, so tapping a menu item
 * does nothing.
 */
package com.solranex.neighbors.fragment;

import android.view.View;
import android.widget.AdapterView;

class FoodMenuItemClickListener implements AdapterView.OnItemClickListener {
    final FoodMenuFragment fragment;
    FoodMenuItemClickListener(FoodMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
