/*
 * Shows one merchant in two swipeable tabs, details and menu, under a title taken from the
 * merchant's name. The pager adapter and the tab indicator are wired in initData, and the back
 * arrow closes the screen with its animation.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.fragment.FoodMenuFragment;
import com.solranex.neighbors.fragment.FoodStoreDetailFragment;
import com.solranex.neighbors.vo.CountityMerchantinfo;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class FoodStoreDetailActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;
    private ViewPager viewPager;
    /**
     * Tab labels, detail first and menu second, matching the order the fragments are added.
     */
    String[] tabTitles;
    private TabPageIndicator tabIndicator;

    /**
     * Holds the two tab pages in tab order.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void initLayout() {
        viewPager = (ViewPager) findViewById(R.id.vp);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tabTitles = new String[]{getResources().getString(R.string.lab_detail), getResources().getString(R.string.lab_food_menu)};
        viewPager.setAdapter(new FoodStorePagerAdapter(this, getSupportFragmentManager()));
        tabIndicator.setViewPager(viewPager);
        // The launching intent must carry a CountityMerchantinfo under "data"; if it is absent,
        // info is null and getmName throws.
        CountityMerchantinfo info = getIntent().getParcelableExtra("data");
        titleView.setText(info.getmName());
        fragments.add(new FoodStoreDetailFragment());
        fragments.add(new FoodMenuFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before setContentView, so this line
        // must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_foodstoredetail);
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
