/*
 * Registers a new account either by email or by mobile number, with two tabs that swap which input
 * form is visible. Each submit button validates its form locally and shows a toast for the first
 * rule that fails. When every rule passes, it builds a parameter map and hands it to
 * sendRegisterRequest, which moves the password into the POST body and passes the rest to the URL
 * builder. The mobile tab also lets the user request a verification code first. That request and
 * the mobile submit both store the typed number in the phoneNumber field, and replies go to
 * RegisterCallback or VerificationCodeCallback.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 注册页
 */
public class RegActivity extends BaseActivity {
	private TextView titleView;
	//注册可变量
	private EditText mailInput;
	private EditText passwordInput;
	private EditText password2Input;
    //휴대폰등록입력량
    private EditText mobileInput;
    private EditText mobilePasswordInput;
    private EditText mobilePassword2Input;
    private EditText icodeInput;

	private ImageView backIcon;

	private TextView okView;     //이메일등록
    private TextView mobileOkView;

	private TextView mobileTab;
	private TextView mailTab;

	private RelativeLayout mailLayout;  //이메일레이아웃
    private RelativeLayout mobileLayout;  //휴대폰레이아웃
    TextView checkCodeView;

    /**
     * Set from the mobile input in two places: trimmed when a code is requested, untrimmed when
     * the mobile form is submitted. requestVerificationCode reads this field rather than the
     * input, so it must be assigned before that call.
     */
    private String phoneNumber;  //폰번들
	private String mobilePassword;  //휴대폰패스워드

	private void sendRegisterRequest(Map<String,String> map ,String path ) throws UnsupportedEncodingException {
		Map<String, String> query = new HashMap<String, String>(map);
		RequestParams params = new RequestParams();
		params.put("password", query.remove("password"));
		String url = HttpUtils.buildUrl(AppConfig.BASE_URL + path, query, "utf-8");
		if (HttpUtils.isNetworkAvailable(RegActivity.this)) {
			httpClient.post(url, params, new RegisterCallback(this, map));
		} else {
			ToastUtils.showNetworkError(RegActivity.this);
		}
	}

    //휴대폰발송검증명령
    private void requestVerificationCode() {
        // The GET carries the stored phoneNumber as longname and the saved user id as newuserid.
        // An encoding failure while building the URL is only printed, so the user sees no message.
        try {

            Map<String, String> map = new HashMap<String, String>();
            map.put("longname", phoneNumber);
            map.put("newuserid",""+AppPrefs.getUserId(this));
            String url = HttpUtils
                    .buildUrl(AppConfig.BASE_URL + "userinfo/verificationCode.json",
                            map, "utf-8");
            httpClient.get(url,
                    new VerificationCodeCallback(RegActivity.this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout first, then super.onCreate, so views exist before any base-class setup looks them
		// up.
		setContentView(R.layout.activity_reg);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);

		//가입정보
		mailInput = (EditText) findViewById(R.id.et_mail);
		passwordInput = (EditText) findViewById(R.id.et_password);
		password2Input = (EditText) findViewById(R.id.et_password2);
        mobileInput = (EditText) findViewById(R.id.et_moblie);
        mobilePasswordInput = (EditText) findViewById(R.id.et_moblie_password);
        mobilePassword2Input = (EditText) findViewById(R.id.et_moblie_password2);
        icodeInput = (EditText)findViewById(R.id.et_icode);

		mailTab = (TextView) findViewById(R.id.tv_reg_mail);
		mobileTab = (TextView) findViewById(R.id.tv_reg_moblie);

		backIcon = (ImageView) findViewById(R.id.iv_back);
		okView = (TextView) findViewById(R.id.tv_ok);          //이메일등록
        mobileOkView = (TextView) findViewById(R.id.tv_mobile_ok);  //휴대폰등록

        checkCodeView = (TextView)findViewById(R.id.tv_checkcode);

		mailLayout = (RelativeLayout) findViewById(R.id.rl_mail);
        mobileLayout = (RelativeLayout) findViewById(R.id.rl_moblie);

	}

	// 页监听器录用
	@Override
	protected void initListeners() {
		okView.setOnClickListener(this);
        mobileOkView.setOnClickListener(this);
		backIcon.setOnClickListener(this);

		mailTab.setOnClickListener(this);
		mobileTab.setOnClickListener(this);
        checkCodeView.setOnClickListener(this);
	}

	// 양식초기화
	@Override
	protected void initData() {
		titleView.setText(R.string.text_reg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:   //뒤로이동
			finishWithAnimation();
			break;

        //이메일등록검증
        case R.id.tv_ok:
            String longName = mailInput.getText().toString();  //아이디가져오기
            String password = passwordInput.getText().toString();
            String againPassword = password2Input.getText().toString();
            // Checks stop at the first failure, in this order: email format, non-empty password,
            // length, then matching confirmation.
            if (!StringUtils.isEmail(longName)) {
                ToastUtils.show(this, R.string.toast_mail_wrong);
            } else if (StringHelper.isEmpty(password)) {
                ToastUtils.show(this, R.string.toast_password_empty);
            } else if (password.length() < 6 || password.length() > 12) {
                ToastUtils.show(this, R.string.toast_password_len);
            } else if (!password.equals(againPassword)) {
                ToastUtils.show(this, R.string.toast_password_different);
            } else {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("longname", longName);
                    map.put("password", password);
                    // AppConfig.inviteCode is sent as code on both the email and the mobile
                    // registration paths.
                    map.put("code", AppConfig.inviteCode);
                    map.put("newuserid",""+AppPrefs.getUserId(this));
                    sendRegisterRequest(map, "userinfo/regisByemail.json");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            break;

		case R.id.tv_reg_moblie:
			// Marks the mobile tab as selected (white background, title-colored text) and the
			// email tab as not selected, then shows only the mobile form. The tv_reg_mail case is
			// the mirror image, so the two must be changed together.
			mobileTab.setBackgroundDrawable(getResources().getDrawable(
					R.color.white));
			mobileTab.setTextColor(getResources().getColor(R.color.title));
			mailTab.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.reg_label_notselected));
			mailTab.setTextColor(getResources().getColor(R.color.white));
            mailLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.VISIBLE);
            break;

		case R.id.tv_reg_mail:
            mobileTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.reg_label_notselected));
            mobileTab.setTextColor(getResources().getColor(R.color.white));
            mailTab.setBackgroundDrawable(getResources().getDrawable(R.color.white));
            mailTab.setTextColor(getResources().getColor(R.color.title));
            mailLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.GONE);
            break;

        case R.id.tv_checkcode:

            // Trimmed before the emptiness check, so input made only of spaces counts as empty.
            // Only emptiness is checked before the code is requested.
            phoneNumber = mobileInput.getText().toString().trim();
            if (StringHelper.isEmpty(phoneNumber)) {
                ToastUtils.show(this, R.string.toast_phone_empty);
            } else {
                requestVerificationCode();
            }
            break;

        case R.id.tv_mobile_ok:
            // Read untrimmed here. Validation then covers a non-empty password, 6 to 12
            // characters, a matching confirmation and a non-empty verification code, stopping at
            // the first failure.
            phoneNumber = mobileInput.getText().toString();
            mobilePassword = mobilePasswordInput.getText().toString();  //비밀번호
            String againMobilePassword = mobilePassword2Input.getText().toString(); //중복비밀번호
            String verifyCode = icodeInput.getText().toString();  //검증코드
            //휴대폰등록입력량
            if (StringHelper.isEmpty(mobilePassword)){  //비밀번호비움
                ToastUtils.show(this, R.string.toast_password_empty);
            } else if (mobilePassword.length()<6||mobilePassword.length()>12) {    //6~12위
                ToastUtils.show(this, R.string.toast_password_len);
            } else if (!(againMobilePassword.equals(mobilePassword))) {   //중복비밀번호
                ToastUtils.show(this, R.string.toast_password_different);
            } else if (StringHelper.isEmpty(verifyCode)) {
                ToastUtils.show(this, R.string.toast_icode_empty);
            } else {
                try {
                    // Carries the user id, number, password, AppConfig.inviteCode and the typed
                    // code under icode. sendRegisterRequest sends everything except the password
                    // through the URL.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("newuserid",""+AppPrefs.getUserId(this));
                    map.put("longname", phoneNumber);
                    map.put("password",mobilePassword);
                    map.put("code", AppConfig.inviteCode);
                    map.put("icode",verifyCode);
                    sendRegisterRequest(map, "userinfo/regisByMobile.json");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            break;
		}

	}
}
