/*
 * Fills each row of a feed detail list from a CountityFeedinfo record: an admin badge for role 1,
 * an avatar loaded from BASE_URL plus the picture path, a relative time, the content and a
 * nickname. Each bind attaches a fresh FeedAvatarClickListener to the avatar, so taps follow the
 * feed now shown in the row.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.RelativeTime;
import com.solranex.neighbors.vo.CountityFeedinfo;

import java.util.ArrayList;

/**
 * 话题详细页ListView的Adapter
 * 
 */
public class FeedAdapter extends BaseAdapter implements View.OnClickListener{
	
	//变量定义
	private FeedHolder holder;
	Context context;
	private ImageLoader imageLoader;
	private ArrayList<CountityFeedinfo> feeds;
	
	//构造函数
	public FeedAdapter(Context context, ImageLoader imageLoader, ArrayList<CountityFeedinfo> feeds){
		this.context = context;
		this.feeds = feeds;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return feeds.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Views are looked up once per inflated row and kept in its tag, and recycled rows reuse
		// them.
		if (convertView == null) {
			holder = new FeedHolder();
	        convertView = View.inflate(context,
									R.layout.item_lv_neighbordetail, null);
	        holder.avatarView = (ImageView) convertView.findViewById(R.id.riv_head);
			holder.adminView = (ImageView) convertView.findViewById(R.id.iv_admin);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}
		holder = (FeedHolder) convertView.getTag();
		//赋值
		CountityFeedinfo feed = feeds.get(position);
		// Only role id 1 shows the badge; the GONE branch resets it on recycled rows that showed
		// one before.
		switch (feed.getRoleid()) {
		case 1:
			holder.adminView.setVisibility(View.VISIBLE);
			break;
		default:
			holder.adminView.setVisibility(View.GONE);
			break;
		}
		//头像
		imageLoader.displayImage(AppConfig.BASE_URL + feed.getPicture(), holder.avatarView, AppConfig.avatarOptions);
		//时间逻辑
		RelativeTime.setTimeAgo(holder.timeView, feed.getTimeline(), feed.getSystemTime());
		holder.contentView.setText(feed.getContent());//内容
		// An empty name falls back to the anonymous string; getFeed_name must not be null because
		// equals is called on it.
		if (feed.getFeed_name().equals("")) {
			holder.nameView.setText(R.string.anonymous);
		}else{
			holder.nameView.setText(feed.getFeed_name());//昵称
		}
		
		
		//监听
		holder.avatarView.setOnClickListener(new FeedAvatarClickListener(this, feed));
		return convertView;
	}

	@Override
	public void onClick(View v) {
	
	}

}
