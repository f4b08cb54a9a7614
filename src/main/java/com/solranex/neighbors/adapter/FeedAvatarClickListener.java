/*
 * Click handler for a feed avatar that opens the signed-in user's own info page when the feed is
 * theirs, and otherwise the other user's info page.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.MyInfoActivity;
import com.solranex.neighbors.activity.UserInfoActivity;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.CountityFeedinfo;

class FeedAvatarClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	final CountityFeedinfo feed;

	FeedAvatarClickListener(FeedAdapter adapter, CountityFeedinfo feed) {
		this.adapter = adapter;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		//默认为陌生人资料页
		Intent intent = new Intent(adapter.context,UserInfoActivity.class);
		
		//如果是自己 ， 跳转至自己的信息页 
		if(feed.getUserid()==AppPrefs.getUserId(adapter.context)){
			// The stranger intent built above is replaced, so no extras are sent to
			// MyInfoActivity.
			intent = new Intent(adapter.context,MyInfoActivity.class);
		}else {
			//跳转用户资料页的时候传入用户id和用户名字 
			intent.putExtra("receiveID", feed.getUserid());
			intent.putExtra("title", feed.getFeed_name());
		}
		adapter.context.startActivity(intent);
	}
	
}
