/*
 * Hosts three swipeable tabs, supermarket, food and public service, with the left and right header
 * buttons forwarded to the parent MainActivity. initData fills the fragment list, and onCreate
 * attaches the pager adapter and tab indicator once super.onCreate returns.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.fragment.FoodListFragment;
import com.solranex.neighbors.fragment.PublicServiceFragment;
import com.solranex.neighbors.fragment.SupermarketFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class LifeContentActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabPageIndicator tabIndicator;
    /**
     * Label resources for the tabs, in the same order as the fragments added in initData.
     */
    int[] tabTitleIds = new int[]{R.string.lab_supermarket, R.string.lab_food, R.string.lab_publicservice};

    private ImageView showLeftButton;
    private ImageView showRightButton;

    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void initLayout() {
        viewPager = (ViewPager) findViewById(R.id.vp_neighbors);
        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        showLeftButton = (ImageView) findViewById(R.id.iv_showleft);
        showRightButton = (ImageView) findViewById(R.id.iv_showright);
    }

    @Override
    protected void initListeners() {
        // Clicks go to the host activity, which therefore has to be a MainActivity; any other
        // parent fails the cast.
        showLeftButton.setOnClickListener((MainActivity) getParent());
        showRightButton.setOnClickListener((MainActivity) getParent());
    }

    @Override
    protected void initData() {
        fragments.add(new SupermarketFragment());
        fragments.add(new FoodListFragment());
        fragments.add(new PublicServiceFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lifecontent);
        super.onCreate(savedInstanceState);
        // viewPager and tabIndicator are used after super.onCreate, so initLayout must have
        // assigned them by then or these calls throw NullPointerException.
        viewPager.setAdapter(new LifeContentPagerAdapter(this, getSupportFragmentManager()));
        tabIndicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {

    }
}
