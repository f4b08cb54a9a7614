/*
 * Opens a profile when a comment's avatar is tapped. It opens the user's own profile page when the
 * commenter is the stored current user, and otherwise the other user's page with their id and
 * name.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.MyInfoActivity;
import com.solranex.neighbors.activity.UserInfoActivity;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.CountityComment;

class CommentClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CountityComment comment;
	
	CommentClickListener(CommentAdapter adapter, CountityComment comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserInfoActivity.class);
		if(comment.getUserid() == AppPrefs.getUserId(adapter.context)){
			// The own-profile intent replaces the first one and carries no extras.
			intent = new Intent(adapter.context, MyInfoActivity.class);
		}else {
			intent.putExtra("receiveID", comment.getUserid());
			intent.putExtra("title", comment.getUsername());
		}
		adapter.context.startActivity(intent);
	}

}
