/*
 * Resets a forgotten password in two steps: a verification code is requested for the phone number,
 * then the code and a new password are sent. onClick validates the input and fills a parameter
 * map. send adds the user id and moves newpass from the map into the POST body.
 * FindPasswordCallback closes the screen only after the reset step.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码：手机号、服务器发来的验证码、两次新密码
 */
public class FindPasswordActivity extends BaseActivity {

	private TextView titleView;
	private ImageView backIcon;
	private EditText mobileInput;
	private EditText icodeInput;
	private EditText newPasswordInput;
	private EditText newPassword2Input;
	private TextView checkCodeView;
	private TextView okView;

	/**
	 * map becomes the URL query and must already hold longname. newpass is removed from it so it
	 * travels only in the body. Example: for findPassword the query carries longname, icode and
	 * newuserid, and the body carries newpass.
	 */
	private void send(String path, Map<String, String> map, boolean finishOnSuccess) {
		map.put("newuserid", "" + AppPrefs.getUserId(this));
		RequestParams params = new RequestParams();
		params.put("newpass", map.remove("newpass"));
		try {
			httpClient.post(HttpUtils.buildUrl(AppConfig.BASE_URL + path, map, "utf-8"), params,
					new FindPasswordCallback(this, finishOnSuccess));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_findpassword);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		mobileInput = (EditText) findViewById(R.id.et_moblie);
		icodeInput = (EditText) findViewById(R.id.et_icode);
		newPasswordInput = (EditText) findViewById(R.id.et_new_password);
		newPassword2Input = (EditText) findViewById(R.id.et_new_password2);
		checkCodeView = (TextView) findViewById(R.id.tv_checkcode);
		okView = (TextView) findViewById(R.id.tv_ok);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		checkCodeView.setOnClickListener(this);
		okView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_findpassword);
	}

	@Override
	public void onClick(View v) {
		// The phone and map are built on every click, back included, because both request paths
		// need longname.
		String phone = mobileInput.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("longname", phone);
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_checkcode:
			if (StringHelper.isEmpty(phone)) {
				ToastUtils.show(this, R.string.toast_phone_empty);
			} else if (!StringUtils.isPhone(phone)) {
				ToastUtils.show(this, R.string.toast_phone_wrong);
			} else {
				send("userinfo/verificationCode.json", map, false);
			}
			break;
		case R.id.tv_ok:
			String icode = icodeInput.getText().toString().trim();
			String newPassword = newPasswordInput.getText().toString().trim();
			if (!StringUtils.isPhone(phone)) {
				ToastUtils.show(this, R.string.toast_phone_wrong);
			} else if (StringHelper.isEmpty(icode)) {
				ToastUtils.show(this, R.string.toast_icode_empty);
			} else if (newPassword.length() < 6 || newPassword.length() > 12) {
				ToastUtils.show(this, R.string.toast_password_len);
			} else if (!newPassword.equals(newPassword2Input.getText().toString().trim())) {
				ToastUtils.show(this, R.string.toast_password_different);
			} else {
				map.put("icode", icode);
				map.put("newpass", newPassword);
				send("userinfo/findPassword.json", map, true);
			}
			break;
		}
	}
}
