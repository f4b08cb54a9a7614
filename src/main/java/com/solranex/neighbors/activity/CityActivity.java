/*
 * Hosts a CityFragment in fl_city and exposes refresh so other code can make the fragment load its
 * cities again.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.fragment.CityFragment;

/**
 * City picker for the weather screen; hosts CityFragment.
 */
public class CityActivity extends BaseActivity {

    private CityFragment cityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // The fragment is only created here, so refresh may be called only after initLayout has
        // run; before that, cityFragment is null and refresh throws.
        cityFragment = new CityFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_city, cityFragment).commit();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the city list again.
     */
    public void refresh() {
        cityFragment.loadCities();
    }

    @Override
    public void onClick(View v) {
    }
}
