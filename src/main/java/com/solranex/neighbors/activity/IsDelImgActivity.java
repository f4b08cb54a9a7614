/*
 * Two-button confirmation screen: OK finishes with result code 2, and Cancel finishes without
 * setting a result.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

public class IsDelImgActivity extends BaseActivity {

    private TextView cancelButton;
    private TextView okButton;

    @Override
    protected void initLayout() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        okButton = (TextView) findViewById(R.id.tv_ok);
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_isdelimg);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // With no setResult call, the caller receives Activity.RESULT_CANCELED, so it can
                // tell the two answers apart.
                finish();
                break;
            case R.id.tv_ok:
                // The caller must check for 2 specifically; it is the only result this screen
                // sets.
                setResult(2);
                finish();
                break;
        }
    }
}
