/*
 * Static help page whose only behaviour is setting the title and closing with the back arrow's
 * animation.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    private ImageView backButton;
    private TextView titleView;

    @Override
    protected void initLayout() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.title_help);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_help);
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
