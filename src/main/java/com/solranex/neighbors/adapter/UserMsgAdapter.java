/*
 * Binds chat partners to swipeable message rows that show an avatar, nickname, last message, its
 * time and an unread badge. Each bind attaches a ChatClickListener on the content, a
 * SwipeTouchListener on the row and a DeleteClickListener on the delete view. All three share this
 * adapter's context, users list and HTTP client. Item ids are the users' ids.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.ScreenUtils;
import com.solranex.neighbors.vo.UserInfo;

import java.util.ArrayList;

/**
 * 用户聊天表adapter
 * 
 */
public class UserMsgAdapter extends BaseAdapter{

	//其他变量的定义
	Context context;
	private ImageLoader imageLoader;
	ArrayList<UserInfo> users;
	/**
	 * Shared by every DeleteClickListener to post delete requests.
	 */
	AsyncHttpClient sender = new AsyncHttpClient();
	//构造函数
	public UserMsgAdapter(Context context, ArrayList<UserInfo> users, ImageLoader imageLoader){
		this.context = context;
		this.users = users;
		this.imageLoader = imageLoader;
	}
	
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return users.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Unlike the other adapters, the holder is a local variable, read from the tag only for
		// recycled rows.
		UserMsgHolder holder = null;
		if (convertView == null) {
			holder = new UserMsgHolder();
	        convertView = View.inflate(context,
									R.layout.item_lv_mymsg, null);
	        holder.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.hsv);
			holder.deleteView = (TextView) convertView.findViewById(R.id.tv_del);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_msg_date);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_msg_num);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.adminView = (ImageView) convertView.findViewById(R.id.iv_admin);
			convertView.setTag(holder);
		}
		else {
			holder = (UserMsgHolder)convertView.getTag();
		}
		//赋值
		UserInfo userInfo = users.get(position);
		String headURL = userInfo.getHeadimg();
		String nick = userInfo.getUsername();
		String content = userInfo.getLoginname();//最新列数据
		String date = userInfo.getPassword();//最新列时间
		String unreadCount = userInfo.getQqNo();//未读消息数
		// Role id 1 shows the admin badge; other values hide it.
		switch (userInfo.getRoleid()) {
		case 1:
			holder.adminView.setVisibility(View.VISIBLE);
			break;

		default:
			holder.adminView.setVisibility(View.GONE);
			break;
		}
		
		//聊天窗口
		holder.contentLayout.setOnClickListener(new ChatClickListener(this, position));
		// 动态设置条目的宽度
		holder.contentLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(context);

		// A new touch listener on each bind keeps the snap logic pointed at this row's holder.
		convertView.setOnTouchListener(new SwipeTouchListener(this, holder));
		
		// 判断当前的条目是否处于拉起状态，如果是就将状态还原
		if (holder.scrollView.getScrollX() != 0) {
			// scrollTo moves at once, without the animation SwipeTouchListener uses.
			holder.scrollView.scrollTo(0, 0);
		}
		// Rebinding also replaces the delete listener, so it targets the position now shown.
		holder.deleteView.setOnClickListener(new DeleteClickListener(this, position));
		
		//数据
		holder.dateView.setText(date);
		holder.contentView.setText(content);
		// An empty nickname shows a fixed anonymous label; nick and unreadCount must not be null,
		// since equals is called on them.
		if (nick.equals("")) {
			holder.nickView.setText("匿名用户");
		}else {
			holder.nickView.setText(nick);
		}
		// Only exactly "0" hides the badge, as INVISIBLE so it keeps its space; any other string,
		// even "00" or an empty one, is shown.
		if (unreadCount.equals("0")) {
			holder.numberView.setVisibility(View.INVISIBLE);
		}else {
			holder.numberView.setText(unreadCount);
			holder.numberView.setVisibility(View.VISIBLE);
		}
		
		// 显示内容
		imageLoader.displayImage(AppConfig.BASE_URL + headURL, holder.avatarView, AppConfig.avatarOptions);
		return convertView;
	}

	

}
