/*
 * Shows the name passed in the intent's name extra and closes when the root layout or the add
 * button is tapped. Both handlers only hide the keyboard and finish, and no result is returned to
 * the caller.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

public class ShangpinDetailsActivity extends BaseActivity {
    private RelativeLayout rootLayout;
    private TextView nameView;
    private ImageView detailsImage;
    private TextView addView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supermarketdetails);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initLayout() {
        // The root view here has id retive_root, unlike rl_root in ShangpinDetailActivity; a tap
        // on it closes the screen.
        rootLayout = (RelativeLayout) findViewById(R.id.retive_root);
        nameView = (TextView) findViewById(R.id.tv_name);
        detailsImage = (ImageView) findViewById(R.id.iv_details);
        addView =(TextView)findViewById(R.id.tv_add);
    }

    @Override
    protected void initListeners() {
        rootLayout.setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing name extra yields null, which the TextView shows as empty text.
        String name = getIntent().getStringExtra("name");
        nameView.setText(name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retive_root:
                hideKeyboard(this.rootLayout);
                finish();
                break;
            case R.id.tv_add:
                // Same steps as the root tap: hide the keyboard, then finish.
                hideKeyboard(this.rootLayout);
                finish();

                break;
            default:
                break;
        }
    }
}
