/*
 * Shows one neighborhood post that arrives as a Parcelable intent extra, pages in its comments
 * from the server, and lets the user comment, message the author, open the author's profile or
 * zoom the image. onCreate stores the post in subject, and initData renders it with showSubject
 * before asking loadFeeds for the first page of comments. Every comment response comes back
 * through onResponse carrying the newid that loadFeeds handed to FeedsCallback. showFeeds uses
 * that id to replace or extend the shared feeds list behind feedAdapter. Later pages start in
 * onLoadMore, which stores the cursor in maxId before the request so the two id checks agree.
 */
package com.solranex.neighbors.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.FeedAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.RelativeTime;
import com.solranex.neighbors.util.ScreenUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityFeedinfo;
import com.solranex.neighbors.vo.CountitySubject;

import org.telrolor.StringHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邻家圈，动态详情页面
 */
public class NeighborDetailActivity extends BaseActivity {

	/**
	 * Each view field below is bound in initLayout, so it stays null until that hook has run.
	 */
	private ImageView backButton;// 返回按钮
	EditText msgInput;// 评论输入框
	private TextView sendCommentView;// 发布评论
	private TextView sendMsgView;// 发送私信
	TextView themeView;// 话题
	private TextView contentView;// 内容
	private TextView nickView;// 昵称
	private TextView timeView;// 时间
	private TextView countView;// 评论数量
	ImageView contentImage;// 动态的图片部分
	private ImageView headImage;// 用户头像
	private ImageView adminIcon;// 管理员
	XListView listView;
	private TextView titleView; // 标题
	private FeedAdapter feedAdapter;

	private RelativeLayout headLayout;// 头像部分
	@SuppressLint("HandlerLeak")
	Handler handler = new NeighborDetailHandler(this);

	CountitySubject subject; // 动态
	int subjectId = 0; // 动态id
	/**
	 * Paging cursor: the id of the comment that the next page continues from; it is 0 until
	 * onLoadMore first sets it.
	 */
	private int  maxId;
	int loadCount;
	private ArrayList<CountityFeedinfo> feeds; // 当前动态的评论信息
	
	// 将全角字符转为半角
	public static String toHalfWidth(String text) {
		// Maps the ideographic space to an ASCII space and shifts full-width forms down by 0xFEE0;
		// for example 'Ａ' (0xFF21) becomes 0x41, 'A'. Any other character is left as it is.
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == 0x3000) {
				chars[i] = 0x20;
			} else if (chars[i] > 0xff00 && chars[i] < 0xff5f) {
				chars[i] -= 0xfee0;
			}
		}
		return new String(chars);
	}

	/**
	 * 评论加载
	 * 
	 * @param sid
	 *            动态id
	 * @param newid
	 *            起始评论id，0表示首次加载
	 */
	private void loadFeeds(final int sid, final int newid) {
		// When newid equals maxId the cursor is added as "maxid". On the first call both are still
		// 0, so "maxid=0" is sent along with the sid and user id.
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("sid", sid + "");
			params.put("newuserid", AppPrefs.getUserId(this) + "");
			if(newid==maxId){
				params.put("maxid", maxId+"");
			}
			// The URL is kept in feedsUrl, and FeedsCallback carries newid so onResponse can tell
			// showFeeds which branch to take.
			feedsUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "subject/feedinfo.json", params, "utf-8");
			helper.get(feedsUrl, new FeedsCallback(this,newid));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	String feedsUrl;
	/**
	 * Parses the JSON into comment objects. A sinceId of 0 replaces the list and builds a new
	 * adapter; a sinceId equal to maxId appends the page and refreshes the existing adapter.
	 */
	private void showFeeds(int sinceId, String response) {
		try {
			ArrayList<CountityFeedinfo> posts = (ArrayList<CountityFeedinfo>) jsonParser
					.fromJsonList(response, ArrayList.class,
							CountityFeedinfo.class);
			if (sinceId == 0) {
				feeds = posts;
				feedAdapter = new FeedAdapter(asActivity(),
						ImageLoader.getInstance(), feeds);
				listView.setAdapter(feedAdapter);
			}else if(sinceId==maxId){
				feeds.addAll(posts);
				feedAdapter.notifyDataSetChanged();
			}
			// The comment count is read from the first feed. On an empty list get(0) throws inside
			// the try, the catch swallows it, and the count label keeps its previous text.
			countView.setText(feeds.get(0).getCount());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 替换内容中的特殊字符为合适的字符（内容可更改）
	 * 
	 * @param content
	 *            原始内容
	 */
	public static String cleanContent(String content) {
		// Runs after toHalfWidth in showSubject. An ASCII comma is turned into a full-width comma,
		// '！' into '!', 『 and 』 are removed, and the ends are trimmed. For example "Ａ,『b』 "
		// becomes "A，b".
		String cleanStr = content.replaceAll(",", "，").replaceAll("！", "!");
		Pattern p = Pattern.compile("[『』]");
		Matcher m = p.matcher(cleanStr);
		return m.replaceAll("").trim();
	}

	/**
	 * 发布评论
	 */
	private void sendComment(String content) {
		// Both user-id keys get the stored user id, and sid is the subjectId that initData copied
		// from the post; CommentCallback receives the reply.
		RequestParams params = new RequestParams();
		params.put("countent", content);
		params.put("newuserid", AppPrefs.getUserId(this) + "");
		params.put("userid", AppPrefs.getUserId(this) + "");
		params.put("sid", subjectId + "");

		// 发送请求
		httpClient.post(AppConfig.BASE_URL + "feedinfo/save.json", params, new CommentCallback(this));
	}

	/**
	 * 显示动态内容
	 */
	private void showSubject() {
		// Post types 1 to 4 each select a title label; any other value leaves typeLabel null for
		// the title.
		String typeLabel = null;
		// 话题
		switch (subject.getSubject_type()) {
		case 1:
			typeLabel = getResources().getString(R.string.lab_xin);
			break;
		case 2:
			typeLabel = getResources().getString(R.string.lab_tu);
			break;
		case 3:
			typeLabel = getResources().getString(R.string.lab_hui);
			break;
		case 4:
			typeLabel = getResources().getString(R.string.lab_kan);
			break;
		}
		titleView.setText(typeLabel);// 标题上显示动态的对应类型
		themeView.setText(subject.getSubject_lab());// 话题
		// The scrolling of the topic is posted to the view's queue, so it runs after the text
		// above has been set.
		themeView.post(new ThemeScrollRunnable(this));

		// 图片
		if (subject.getSubject_img().equals("")) {
			contentImage.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		} else {
			// 加载图片
			int maxWidth = ScreenUtils.getScreenWidth(this);
			contentImage.setMaxWidth(maxWidth-30);
			imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_img(),contentImage);
		}
		// 时间，参数2：动态发送时间；参数3：服务器时间
		RelativeTime.setTimeAgo(timeView, subject.getSubject_tmie(), subject.getSystemTime());
		// 替换特殊字符后显示
		String content = subject.getSubject_countent();
		// Half-width conversion comes first, so the comma that cleanContent converts back to
		// full-width may come from either form.
		content = toHalfWidth(content);
		content = cleanContent(content);
		contentView.setText(content);
		// 回复数量
		countView.setText(subject.getCount() + "");
		// 头像
		switch (subject.getIsadmin()) {
		// An isadmin value of 1 shows a fixed nickname and the app logo; every other value shows
		// the poster's own name and avatar.
		case 1:
			// 邻家小管家
			nickView.setText("邻的小管家");
			headImage.setImageResource(R.drawable.logo);
			break;
		default:
			// 普通用户
			nickView.setText(subject.getSub_name());
			imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_imgName(), headImage,AppConfig.avatarOptions);
			break;
		}
		// 是否是管理员
		switch (subject.getRoleid()) {
		case 1:
			adminIcon.setVisibility(View.VISIBLE);
			break;
		default:
			adminIcon.setVisibility(View.GONE);
			break;
		}
		// 如果是自己或没有用户，隐藏发私信
		if (subject.getUser_id() == AppPrefs.getUserId(this)
				|| subject.getUser_id() == 0) {
			sendMsgView.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * The header layout is added to the list before the other views are looked up.
	 */
	@Override
	protected void initLayout() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		msgInput = (EditText) findViewById(R.id.et_msg_enter);
		listView = (XListView) findViewById(R.id.lv_neighbor_detail);
		listView.addHeaderView(View.inflate(this, R.layout.header_lv_neighbordetail, null));
		headLayout = (RelativeLayout) findViewById(R.id.rl_head);
		sendMsgView = (TextView) findViewById(R.id.tv_send_msg);
		sendCommentView = (TextView) findViewById(R.id.tv_send_pinglun);
		nickView = (TextView) findViewById(R.id.tv_nick);
		themeView = (TextView) findViewById(R.id.tv_theme);
		contentView = (TextView) findViewById(R.id.tv_content);
		countView = (TextView) findViewById(R.id.tv_count);
		timeView = (TextView) findViewById(R.id.tv_time);
		contentImage = (ImageView) findViewById(R.id.iv_content);
		headImage = (ImageView) findViewById(R.id.riv_head);
		adminIcon = (ImageView) findViewById(R.id.iv_admin);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	/**
	 * The url is not used. Both the refresh and load-more indicators are stopped whether or not
	 * showFeeds succeeded.
	 */
	@Override
	public void onResponse(String url, String json, final int newid) {
		showFeeds(newid, json);
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		sendCommentView.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		sendMsgView.setOnClickListener(this);
		listView.setOnItemClickListener(new FeedItemClickListener(this));
		// Pull-to-refresh is off and load-more is on, so the list listener only triggers
		// onLoadMore.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		contentImage.setOnClickListener(this);
		contentImage.setOnLongClickListener(new ImageLongClickListener(this));

	}

	@Override
	protected void initData() {
		/**
		 * 加载跳转过来的动态
		 */
		showSubject();
		// subjectId must be set here, before loadFeeds and any later sendComment or onLoadMore
		// reads it.
		subjectId = subject.getId();
		/**
		 * 加载动态的评论
		 */
		loadFeeds(subjectId, 0);
	}

	@Override
	public void onLoadMore() {
		if (HttpUtils.isNetworkAvailable(this)) {// 网络是否开启
			// The list position is shifted back by 3 to get a feed index. For example, a last
			// visible position of 12 gives feeds[9], whose id becomes maxId. loadFeeds is then
			// called with newid equal to maxId, so the page is sent with maxid and appended.
			int lastFeedIndex = listView.getLastVisiblePosition()-3;
			// With no comments loaded there is no cursor, so the spinner is only stopped.
			if (feeds != null && feeds.size() != 0) {
				maxId = feeds.get(lastFeedIndex).getId();
				loadFeeds(subjectId, maxId);
			} else {
				listView.stopLoadMore();
			}
		} else {
			ToastUtils.showNetworkError(this);
			listView.stopLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		// The user's own post opens MyInfoActivity without extras; anyone else's post opens
		// UserInfoActivity with the id, name and role.
		case R.id.rl_head:
			Intent intent = new Intent(this, UserInfoActivity.class);
			if (subject.getUser_id() == AppPrefs.getUserId(this)) {
				intent = new Intent(this, MyInfoActivity.class);
			} else {
				intent.putExtra("receiveID", subject.getUser_id());
				intent.putExtra("title", subject.getSub_name());
				intent.putExtra("roleID", subject.getRoleid());
			}
			startActivity(intent);
			break;
		case R.id.tv_send_pinglun:
			// 空判断
			String comment = msgInput.getText().toString().trim();
			// The text is trimmed before the check, so input made only of spaces shows the
			// empty-comment toast and sends nothing.
			if (StringHelper.isEmpty(comment)) {
				ToastUtils.show(this, R.string.toast_pinglun_empty);
			} else {
				// 发布评论
				sendComment(comment);
			}
			break;
		case R.id.tv_send_msg:
			Intent msgIntent = new Intent(this, MsgActivity.class);
			msgIntent.putExtra("receiveID", subject.getUser_id());
			msgIntent.putExtra("title", subject.getSub_name());
			msgIntent.putExtra("roleID", subject.getRoleid());
			startActivity(msgIntent);
			break;
		case R.id.iv_content:
			// 预览原图
			Intent zoomIntent = new Intent(this, ZoomImageActivity.class);
			zoomIntent.putExtra("imgpath", subject.getSubject_img());
			zoomIntent.putExtra("imgname", subject.getSub_name());
			startActivity(zoomIntent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view and subject are set before super.onCreate runs, and the response
		// listener is registered after it.
		setContentView(R.layout.activity_neighbordetail);
		subject = getIntent().getParcelableExtra("countitySubject");
		super.onCreate(savedInstanceState);
		helper.setOnResponseListener(this);
	}
}
