/*
 * Builds the side menu list, choosing the title set by login state when the layout is set up, and
 * hands item clicks to LeftMenuClickListener.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.LeftMenuAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.util.UserSession;

public class LeftActivity extends BaseActivity {

    private ListView menuList;
    public LeftMenuAdapter menuAdapter;
    /**
     * Logged-in users get the guest entries plus a final logout entry, six against five; both
     * arrays share the same first five entries in the same order.
     */
    public static int[] loggedInMenuTitles = new int[]{R.string.main_bt, R.string.supermarket_left, R.string.food_bt, R.string.zuikunming_bt, R.string.wheather_bt,
            R.string.loginout_bt};
    public static int[] guestMenuTitles = new int[]{R.string.main_bt, R.string.supermarket_left, R.string.food_bt, R.string.zuikunming_bt, R.string.wheather_bt};
    MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_left);
        // The parent is cast to MainActivity before super.onCreate, so mainActivity is ready
        // during the base class's setup; a host of any other type throws ClassCastException here.
        mainActivity = (MainActivity) this.getParent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        menuList = (ListView) findViewById(R.id.lv_leftMenu);
        if (UserSession.isLoggedIn(this)) {
            menuAdapter = new LeftMenuAdapter(this, loggedInMenuTitles);
        } else {
            menuAdapter = new LeftMenuAdapter(this, guestMenuTitles);
        }
        menuList.setAdapter(menuAdapter);
    }

    @Override
    protected void initListeners() {
        menuList.setOnItemClickListener(new LeftMenuClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
