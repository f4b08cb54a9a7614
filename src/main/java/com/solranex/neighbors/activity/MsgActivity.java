/*
 * Shows the private-message thread between the logged-in user and the user whose id arrives as the
 * "receiveID" extra, titled by the "title" extra. loadMessages sends a GET whose answer comes back
 * through ResponseCallback into onResponse, which refills the list that PrivateMsgAdapter reads.
 * Sending posts the trimmed text. On success, SendMsgCallback clears msgInput and calls
 * loadMessages again, which is why both are package-private. The adapter created in initLayout
 * must exist before initData first calls loadMessages, because onResponse notifies it.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.PrivateMsgAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityPrivateMsg;

import org.telrolor.StringHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 私信页：与一个用户的对话（自己的在右，对方的在左），可发送新私信
 */
public class MsgActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ListView listView;

	EditText msgInput;

	private TextView sendView;

	/**
	 * Peer user id taken from the intent; 0 when the extra is missing.
	 */
	private int receiveID;

	/**
	 * This same list object is given to the adapter, so onResponse clears and refills it in place
	 * rather than replacing it.
	 */
	private ArrayList<CountityPrivateMsg> messages = new ArrayList<CountityPrivateMsg>();

	private PrivateMsgAdapter adapter;

	void loadMessages() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", AppPrefs.getUserId(this) + "");
		map.put("reuserid", receiveID + "");
		try {
			// If buildUrl throws an encoding error, no request is sent and the list keeps its
			// current rows.
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "privatemsg/queryList.json", map, "UTF-8");
			// The url is passed to the callback so onResponse receives it back with the content;
			// the id defaults to 0.
			httpClient.get(url, new ResponseCallback(this, url));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String url, String json, int id) {
		try {
			ArrayList<CountityPrivateMsg> list = (ArrayList<CountityPrivateMsg>) jsonParser
					.fromJsonList(json, ArrayList.class, CountityPrivateMsg.class);
			// Clearing happens only after fromJsonList succeeded, so a reply that fails to parse
			// leaves the earlier rows on screen.
			messages.clear();
			messages.addAll(list);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendMessage(String content) {
		RequestParams params = new RequestParams();
		params.put("userid", AppPrefs.getUserId(this) + "");
		params.put("reuserid", receiveID + "");
		params.put("content", content);
		// SendMsgCallback judges the reply: only a success of "1" clears the input and reloads the
		// thread.
		httpClient.post(AppConfig.BASE_URL + "privatemsg/save.json", params, new SendMsgCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_msg);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		listView = (ListView) findViewById(R.id.lv_msg);
		msgInput = (EditText) findViewById(R.id.et_msg);
		sendView = (TextView) findViewById(R.id.tv_send);
		adapter = new PrivateMsgAdapter(this, messages);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		sendView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		receiveID = getIntent().getIntExtra("receiveID", 0);
		titleView.setText(getIntent().getStringExtra("title"));
		loadMessages();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_send:
			// The text is trimmed first, so input of only spaces counts as empty and shows a toast
			// instead of being sent.
			String content = msgInput.getText().toString().trim();
			if (StringHelper.isEmpty(content)) {
				ToastUtils.show(this, R.string.toast_content_empty);
			} else {
				sendMessage(content);
			}
			break;
		}
	}
}
