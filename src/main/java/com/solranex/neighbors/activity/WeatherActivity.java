/*
 * Hosts the weather fragment under a title bar whose two side buttons hand their clicks to the
 * parent activity, and exposes refresh so outside code can make the fragment reload.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.fragment.WeatherFragment;

/**
 * Weather screen, shown in MainActivity's content area; hosts WeatherFragment.
 */
public class WeatherActivity extends BaseActivity {

    private ImageView showLeftButton;
    private ImageView showRightButton;
    private TextView titleView;
    private WeatherFragment weatherFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that initLayout, which runs from there, can find the views.
        setContentView(R.layout.activity_weather);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        showLeftButton = (ImageView) findViewById(R.id.iv_showleft);
        showRightButton = (ImageView) findViewById(R.id.iv_showright);
        titleView = (TextView) findViewById(R.id.tv_title);
        // A new fragment is added on each onCreate, into the fl_weather container of this layout.
        weatherFragment = new WeatherFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_weather, weatherFragment).commit();
    }

    @Override
    protected void initListeners() {
        // The menus open through the hosting MainActivity
        showLeftButton.setOnClickListener((View.OnClickListener) getParent());
        showRightButton.setOnClickListener((View.OnClickListener) getParent());
    }

    @Override
    protected void initData() {
        titleView.setText(getResources().getString(R.string.wheather_bt));
    }

    /**
     * Loads the saved city's weather again.
     */
    public void refresh() {
        // Needs onCreate to have run, since weatherFragment is assigned in initLayout and is null
        // before that.
        weatherFragment.loadWeather();
    }

    @Override
    public void onClick(View v) {
    }
}
