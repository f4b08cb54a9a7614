/*
 * Provides two tabbed forms for account security: changing the password and changing the bound
 * mobile number. Each submit validates its inputs and shows a toast for the first failure. After
 * that, a private request method builds a URL that includes the saved user id, sends it, and hands
 * the reply to a matching callback. The number form also has a button that requests a verification
 * code for the current number. That button and the number submit both store the typed number in
 * the shared phone field.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.StringUtils;
import com.solranex.neighbors.util.ToastUtils;

import org.telrolor.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 安全 페이지
 */
public class SecurityActivity extends BaseActivity {

	private TextView titleView;

	private TextView changePasswordTab;
	private TextView changeNumTab;

	EditText passwordInput;
	EditText newPasswordInput;
	EditText newPassword2Input;
    private EditText mobileInput;
    private EditText icodeInput;
	private EditText newMobileInput;
    TextView checkCodeView;

    /**
     * Overwritten from the current-number input on each code request and each number-change
     * submit. requestVerificationCode reads this field, so it must be set just before that call.
     */
    private String phone;

	private RelativeLayout changeNumLayout;
	private RelativeLayout changePasswordLayout;

	private ImageView backIcon;

	private TextView okView;
	private TextView numOkView;

	/**
	 * The old and new passwords travel in the POST body as oldpass and newpass. The saved login
	 * name and user id go to HttpUtils.buildUrl for the query. An encoding failure is only
	 * printed, so the user sees no message.
	 */
	private void changePassword(String oldPassword,String newPassword){
        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            RequestParams params = new RequestParams();
            params.put("oldpass", oldPassword);
            params.put("newpass", newPassword);
            map.put("longname", AppPrefs.getLoginName(this));
            map.put("newuserid",""+AppPrefs.getUserId(this));
            String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/updatePassword.json",map, "utf-8");
            httpClient.post(url, params, new ChangePasswordCallback(SecurityActivity.this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}


	/**
	 * Everything is sent through the URL of a GET: the current number as longname, the code as
	 * icode and the new number as newlongname. newMobile is also handed to ChangeNumCallback, so
	 * the callback has the new number when the reply arrives.
	 */
	private void changeNum(String mobile, String ecode, String newMobile){
        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            map.put("longname", mobile);
            map.put("icode", ecode);
            map.put("newlongname", newMobile);
            map.put("newuserid",""+AppPrefs.getUserId(this));
            String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/updateMobile.json",map, "utf-8");
            httpClient.get(url, new ChangeNumCallback(SecurityActivity.this, newMobile));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}

	//휴대폰발송코드
	private void requestVerificationCode() {
		// The stored phone value is passed through URLEncoder with UTF-8 before it goes into the
		// map with the saved user id. SecurityCodeCallback handles the reply.
		try {

			String encodedPhone = URLEncoder.encode(phone , "UTF-8");

			Map<String, String> map = new HashMap<String, String>();
			map.put("longname", encodedPhone);
            map.put("newuserid",""+AppPrefs.getUserId(this));
			String url = HttpUtils
					.buildUrl(AppConfig.BASE_URL + "userinfo/verificationCode.json",
							map, "UTF-8");

			httpClient.get(url,
					new SecurityCodeCallback(this));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout first, then super.onCreate, so views exist before any base-class setup looks them
		// up.
		setContentView(R.layout.activity_security);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		changePasswordTab = (TextView) findViewById(R.id.tv_change_password);
		changeNumTab = (TextView) findViewById(R.id.tv_change_num);
		changeNumLayout = (RelativeLayout) findViewById(R.id.rl_change_num);
		changePasswordLayout = (RelativeLayout) findViewById(R.id.rl_change_password);

		backIcon = (ImageView) findViewById(R.id.iv_back);
		okView = (TextView) findViewById(R.id.tv_ok);
		numOkView = (TextView) findViewById(R.id.tv_num_ok);
		passwordInput = (EditText) findViewById(R.id.et_password);
		newPasswordInput = (EditText) findViewById(R.id.et_new_password);
		newPassword2Input = (EditText) findViewById(R.id.et_new_password2);

        mobileInput = (EditText) findViewById(R.id.et_moblie);
        icodeInput = (EditText)findViewById(R.id.et_icode);
		newMobileInput = (EditText) findViewById(R.id.et_new_moblie);

        checkCodeView = (TextView)findViewById(R.id.tv_checkcode);
	}

	@Override
	protected void initListeners() {
		changePasswordTab.setOnClickListener(this);
		changeNumTab.setOnClickListener(this);

		backIcon.setOnClickListener(this);
		okView.setOnClickListener(this);
		numOkView.setOnClickListener(this);

		passwordInput.setOnClickListener(this);
		newPasswordInput.setOnClickListener(this);
		newPassword2Input.setOnClickListener(this);

        checkCodeView.setOnClickListener(this);
	}

	// 初始化数据
	@Override
	protected void initData() {
		titleView.setText(R.string.title_security);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_ok:
			// Inputs are trimmed, so a password of only spaces counts as empty. Checks stop at the
			// first failure: current password present, new password present, confirmation present,
			// each new entry 6 to 12 characters, then equality. For example, a new password of
			// abc12 (5 characters) fails the length check even when the confirmation matches.
			String password = passwordInput.getText().toString().trim();
			String newPassword = newPasswordInput.getText().toString().trim();
			String newPassword2 = newPassword2Input.getText().toString()
					.trim();
			if (StringHelper.isEmpty(password)) {
				ToastUtils.show(this, R.string.toast_enter_password);
			} else if (StringHelper.isEmpty(newPassword)) {
				ToastUtils.show(this, R.string.toast_enter_newpassword);
			} else if (StringHelper.isEmpty(newPassword2)) {
				ToastUtils.show(this, R.string.toast_enter_newpassword2);
			} else if (newPassword.length() < 6 || newPassword.length() > 12) {
				ToastUtils.show(this, R.string.toast_password_len);
			} else if (newPassword2.length() < 6 || newPassword2.length() > 12) {
				ToastUtils.show(this, R.string.toast_password_len);
			} else if (!newPassword2.equals(newPassword)) {
				ToastUtils.show(this, R.string.toast_password_different);
			} else {
                // Only the first new password is sent, since equality with the confirmation has
                // just been checked.
                changePassword(password, newPassword);
			}
			break;

        case R.id.tv_checkcode:
            // Read untrimmed, then checked for emptiness and with StringUtils.isPhone before the
            // code is requested.
            phone = mobileInput.getText().toString();
            if(StringHelper.isEmpty(phone)){
                ToastUtils.show(SecurityActivity.this,R.string.toast_phone_empty);
            } else if (!StringUtils.isPhone(phone)) {
                ToastUtils.show(SecurityActivity.this, R.string.toast_phone_wrong);
            } else {
                requestVerificationCode();
            }
            break;

		case R.id.tv_change_password:
			// The chosen tab gets the alph background and title text color, and the other tab gets
			// the not-selected drawable and white text. tv_change_num mirrors this, and each case
			// shows only its own form.
			changePasswordTab.setBackgroundDrawable(getResources().getDrawable(
					R.color.alph));
			changeNumTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.reg_label_notselected));
			changePasswordTab.setTextColor(getResources().getColor(
					R.color.title));
			changeNumTab.setTextColor(getResources().getColor(R.color.white));
			changePasswordLayout.setVisibility(View.VISIBLE);
			changeNumLayout.setVisibility(View.GONE);
			break;

		case R.id.tv_change_num:
			changeNumTab.setBackgroundDrawable(getResources().getDrawable(
					R.color.alph));
			changePasswordTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.reg_label_notselected));
			changePasswordTab.setTextColor(getResources().getColor(
					R.color.white));
			changeNumTab.setTextColor(getResources().getColor(R.color.title));
			changeNumLayout.setVisibility(View.VISIBLE);
			changePasswordLayout.setVisibility(View.GONE);
			break;

		case R.id.tv_num_ok:

            // The current number gets the same emptiness and isPhone checks as a code request.
            // After that, the code and then the new number must each be non-empty.
            phone = mobileInput.getText().toString();
            String ecode = icodeInput.getText().toString();
			String newMobile = newMobileInput.getText().toString();
			if(StringHelper.isEmpty(phone)){
				ToastUtils.show(SecurityActivity.this, R.string.toast_phone_empty);
			} else if (!StringUtils.isPhone(phone)) {
				ToastUtils.show(SecurityActivity.this, R.string.toast_phone_wrong);
			} else if(StringHelper.isEmpty(ecode)){
                ToastUtils.show(SecurityActivity.this, R.string.toast_ecode_empty);
            } else if(StringHelper.isEmpty(newMobile)){
                ToastUtils.show(SecurityActivity.this, R.string.toast_enter_newphone);
            } else {
                changeNum(phone, ecode, newMobile);
            }
			break;
		}
	}

}
