/*
 * Signs a user in with a typed username and password, or skips the form by forwarding to
 * MainActivity when a session exists and AppConfig.forceRelogin is off. The form links to
 * registration through InviteActivity, to password recovery and to a service phone number. Back
 * presses are routed through exitOnSecondBackPress, whose static flag is shared by every instance.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.PhoneDialer;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.util.UserSession;

import org.telrolor.StringHelper;

import java.util.Timer;

public class LoginActivity extends BaseActivity {

    private TextView registerText;
    private TextView usernameInput;
    private TextView passwordInput;
    private TextView loginButton;
    private ImageView headImage;
    private TextView serviceNumText;
    private TextView findPasswordText;
    /**
     * Static, so the first-press state survives across LoginActivity instances; ExitTimerTask is
     * scheduled two seconds after the first press.
     */
    static Boolean backPressedOnce = false;
    private String version;


    // The first back press shows a hint; a second one within two seconds exits the app
    private void exitOnSecondBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.show(this, R.string.exit_app);
            Timer timer = new Timer();
            timer.schedule(new ExitTimerTask(LoginActivity.this), 2000);
        } else {
            // finish is followed by System.exit(0), which ends the whole process, not just this
            // screen.
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void initLayout() {
        registerText = (TextView) findViewById(R.id.tv_reg_text);
        usernameInput = (TextView) findViewById(R.id.et_username);
        passwordInput = (TextView) findViewById(R.id.et_password);
        loginButton = (TextView) findViewById(R.id.tv_login);
        findPasswordText = (TextView) findViewById(R.id.tv_find_password);
        serviceNumText = (TextView) findViewById(R.id.tv_service_num);
        headImage = (ImageView) findViewById(R.id.riv_head);
    }

    @Override
    protected void initListeners() {
        registerText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        serviceNumText.setOnClickListener(this);
        findPasswordText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        version = getIntent().getStringExtra("version");
        // Forwarding does not return early, so the head image and last login name are still loaded
        // below while this screen finishes.
        if (UserSession.isLoggedIn(this) && !AppConfig.forceRelogin) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("version", version);
            startActivity(intent);
            finishWithAnimation();
        }
        // The stored head path is appended to BASE_URL; the male placeholder covers loading, an
        // empty URI and a failed load, and the image is cached in memory and on disk.
        imageLoader.displayImage(AppConfig.BASE_URL + AppPrefs.getHead(this), headImage, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.userhead_male).showImageForEmptyUri(R.drawable
                .userhead_male).showImageOnFail(R.drawable.userhead_male)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build());
        String lastLoginName = AppPrefs.getLastLoginName(this);
        // A null stored name leaves the field empty; otherwise the name is trimmed before display.
        if (lastLoginName != null) {
            usernameInput.setText(lastLoginName.trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The switch tests resultCode, not requestCode, so any started activity that finishes with
        // result 1 also closes this screen.
        switch (resultCode) {
            case 1:
                finishWithAnimation();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnimation();
                break;
            case R.id.tv_reg_text:
                startActivityForResult(new Intent(LoginActivity.this, InviteActivity.class), 1);
                break;
            case R.id.tv_login:
                String username = usernameInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // Both fields are trimmed first, so blanks-only input counts as empty; the
                // username is checked before the password, giving one toast per tap.
                if (StringHelper.isEmpty(username)) {
                    ToastUtils.show(this, R.string.toast_username_empty);
                    return;
                } else if (StringHelper.isEmpty(password)) {
                    ToastUtils.show(this, R.string.toast_password_empty);
                    return;
                }
                // The device uuid and the version passed in by the launching intent go along with
                // the credentials.
                UserSession.login(username, password, AppPrefs.getUuid(this), this, version);
                break;
            case R.id.tv_find_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
            case R.id.tv_service_num:
                PhoneDialer.dial(serviceNumText.getText().toString().trim(), "3", "0", this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key triggers the exit logic, and every key returns false without calling
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnSecondBackPress();
        }
        return false;
    }
}
