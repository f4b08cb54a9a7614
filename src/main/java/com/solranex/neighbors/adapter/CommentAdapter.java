/*
 * Lists comments with avatar, admin badge, nickname, text and time, reusing each inflated row
 * through a holder kept in its tag. Avatars load through the given image loader from the server
 * base URL plus the comment's head image path. Tapping an avatar hands the comment to a new click
 * listener that opens a user profile.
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
import com.solranex.neighbors.vo.CountityComment;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
	private ArrayList<CountityComment> comments;
	private ImageLoader imageLoader;
	private CommentHolder holder;

	public CommentAdapter(Context context, ImageLoader imageLoader,
			ArrayList<CountityComment> comments) {
		this.context = context;
		this.comments = comments;
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return comments.size();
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

		if (convertView == null) {
			holder = new CommentHolder();
			convertView = View.inflate(context,
					R.layout.item_lv_fooddetail_fragment, null);
			holder.headView = (ImageView) convertView.findViewById(R.id.riv_head);
			holder.adminView = (ImageView) convertView.findViewById(R.id.iv_admin);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		}
		// The holder field is refilled from the tag on every call, so it points at the row being
		// bound.
		holder = (CommentHolder) convertView.getTag();
		final CountityComment comment = comments.get(position);
		// Role id 1 shows the admin badge; every other role hides it, which also clears the badge
		// on a recycled row.
		switch (comment.getRoleid()) {
		case 1:
			holder.adminView.setVisibility(View.VISIBLE);
			break;

		default:
			holder.adminView.setVisibility(View.GONE);
			break;
		}
		imageLoader.displayImage(AppConfig.BASE_URL
				+ comment.getHeadimg(), holder.headView,AppConfig.avatarOptions);
		holder.contentView.setText(comment.getCoentent());
		// An empty user name shows a fixed anonymous-user label instead.
		if(comment.getUsername().equals("")){
			holder.nickView.setText("匿名用户");
		}else {
			holder.nickView.setText(comment.getUsername());
		}
		holder.timeView.setText(comment.getDatetime());
		// A new listener on each bind keeps a recycled row's avatar tied to the comment now shown.
		holder.headView.setOnClickListener(new CommentClickListener(this,comment));
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
