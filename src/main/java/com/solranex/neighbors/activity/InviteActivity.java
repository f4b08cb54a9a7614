/*
 * Lets a user enter an invite code and lists codes fetched from the server. On opening,
 * loadCodeList requests the list and onResponse fills the ListView through showCodeList. The OK
 * button first checks the network, then takes one of two paths: a logged-in user binds the code
 * through submitCodeBinding, while anyone else has it checked by verifyCode. Each path hands its
 * reply to its own callback.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.InviteCodeAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.util.UserSession;
import com.solranex.neighbors.vo.InviteCode;

import org.telrolor.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    EditText codeInput;
    private ListView codeList;
    private InviteCodeAdapter codeAdapter;

    String codeListUrl;

    /**
     * Parses the reply into InviteCode items and installs a new adapter each time; a parse failure
     * is printed and the previous list stays.
     */
    private void showCodeList(final String responseString) {
        try {
            final ArrayList<InviteCode> codes = (ArrayList<InviteCode>) jsonParser.fromJsonList(responseString, ArrayList.class, InviteCode.class);
            codeAdapter = new InviteCodeAdapter(asActivity(), codes);
            codeList.setAdapter(codeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the codeBinding URL from the given map, so the caller decides every parameter; an
     * encoding failure is passed up to the caller.
     */
    private void submitCodeBinding(final Map<String, String> params) throws UnsupportedEncodingException {
        String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/codeBinding.json", params, "utf-8");
        httpClient.get(url, new InviteAreaCallback(this));
    }

    /**
     * An empty code only shows a toast and sends nothing. Otherwise the code is URL-encoded here
     * before it goes into the map that buildUrl turns into the verification URL.
     */
    final void verifyCode(final String code) {
        if (!StringHelper.isEmpty(code)) {
            try {
                String encodedCode = URLEncoder.encode(code, "UTF-8");
                Map<String, String> params = new HashMap<String, String>();
                params.put("newuserid", AppPrefs.getUserId(this) + "");
                params.put("code", encodedCode);
                String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/verification.json", params, "UTF-8");
                httpClient.get(url, new InviteRegisterCallback(this));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(this, R.string.toast_ecode_empty);
        }
    }

    /**
     * The URL has no parameters. If building it throws, the failure is printed and codeListUrl
     * keeps its previous value, which is still passed to helper.get.
     */
    private void loadCodeList() {
        try {
            codeListUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "app/countityCheckUser/queryInfo.json", new HashMap<String, String>(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.get(codeListUrl, new InviteCodeListCallback(this));
    }

    @Override
    protected void initLayout() {
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        codeList = (ListView) findViewById(R.id.lv);
        codeInput = (EditText) findViewById(R.id.et_code);
    }

    @Override
    public void onResponse(final String url, String json, int id) {
        showCodeList(json);
        super.onResponse(url, json, id);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        codeList.setOnItemClickListener(new InviteCodeClickListener(this));
    }

    @Override
    protected void initData() {
        titleView.setText(R.string.title_inviteActivity);
        loadCodeList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnimation();
                break;
            case R.id.tv_ok:
                // The code is taken as typed, without trimming.
                final String code = codeInput.getText().toString();
                if (HttpUtils.isNetworkAvailable(this)) {
                    // The login state picks the path: a logged-in user sends code, userid and
                    // newuserid to codeBinding, both ids being the stored user id; otherwise
                    // verifyCode runs.
                    if (UserSession.isLoggedIn(InviteActivity.this)) {
                        try {
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("code", code);
                            params.put("userid", AppPrefs.getUserId(InviteActivity.this) + "");
                            params.put("newuserid", AppPrefs.getUserId(InviteActivity.this) + "");
                            submitCodeBinding(params);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        verifyCode(code);
                    }
                } else {
                    ToastUtils.showNetworkError(asActivity());
                }
                break;
        }
    }

}
