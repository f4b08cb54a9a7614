/*
 * Shows three guide pages in a ViewPager, unless the launcher opened it after the first run, in
 * which case it forwards straight to LoginActivity.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.fragment.GuideFirstFragment;
import com.solranex.neighbors.fragment.GuideSecondFragment;
import com.solranex.neighbors.fragment.GuideThirdFragment;
import com.solranex.neighbors.util.AppPrefs;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void initLayout() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // After the first open, the launcher goes straight to login
        if (getIntent().getIntExtra("from", 0) == 0 && !AppPrefs.isFirstOpen(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips building the pages for an activity that is already finishing.
            return;
        }
        fragments.add(new GuideFirstFragment());
        fragments.add(new GuideSecondFragment());
        fragments.add(new GuideThirdFragment());
        viewPager.setAdapter(new GuidePagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnimation();
                break;
        }
    }
}
