/*
 * Displays a title and a content text passed through the launching intent's name and content
 * extras. The screen closes on a tap anywhere on the root layout or on the close button. Both
 * paths hide the keyboard and then call plain finish, not the animated exit the other screens use.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

/**
 * 商品详情页
 *
 */
public class ShangpinDetailActivity extends BaseActivity {
    private RelativeLayout rootLayout;

    private TextView closeView;
    private TextView contentView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supermarketdetail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);

        closeView = (TextView) findViewById(R.id.tv_close);
        contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initListeners() {
        rootLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which TextView.setText shows as empty text instead of
        // failing.
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("name");
        contentView.setText(content);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_root:
                // The keyboard is hidden through the root layout before finish, so it does not
                // stay open after the screen closes.
                hideKeyboard(this.rootLayout);
                finish();
                break;
            case R.id.tv_close:
                hideKeyboard(this.rootLayout);
                finish();
                break;
            default:
                break;
        }
    }

}
