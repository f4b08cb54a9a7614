/*
 * Collects a comment for a merchant and posts it: the send button validates the trimmed text,
 * disables itself and calls submitComment, while a tap on the root layout hides the keyboard and
 * closes the screen. The merchant id comes from the launching intent's "mid" extra, and the reply
 * goes to CommentSubmitCallback.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.ToastUtils;

public class FoodPinglunActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    TextView sendButton;
    EditText commentInput;

    @Override
    protected void initLayout() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        sendButton = (TextView) findViewById(R.id.tv_send);
        commentInput = (EditText) findViewById(R.id.et_pinglun);
    }

    @Override
    protected void initListeners() {
        rootLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_foodpinglun);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                final String comment = commentInput.getText().toString().trim();
                // Whitespace-only input trims to empty and stops here with a toast, so no request
                // is made.
                if (comment.isEmpty()) {
                    ToastUtils.show(this, R.string.toast_pinglun_empty);
                    return;
                }
                // The button is made unclickable before posting so repeated taps cannot send the
                // same comment twice while the request is in flight.
                sendButton.setClickable(false);
                submitComment(comment);
                break;
            case R.id.rl_root:
                hideKeyboard(rootLayout);
                finish();
                break;
        }
    }

    private void submitComment(final String comment) {
        RequestParams params = new RequestParams();
        // Both newuserid and userid carry the same stored user id.
        params.put("newuserid", AppPrefs.getUserId(this) + "");
        params.put("userid", AppPrefs.getUserId(this) + "");
        params.put("coentent", comment);
        params.put("mid", getIntent().getStringExtra("mid"));
        httpClient.post(AppConfig.BASE_URL + "merchant/saveComment.json", params, new CommentSubmitCallback(this));
    }
}
