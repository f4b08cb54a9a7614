/*
 * Binds topics to rows of two layouts, picked by whether a topic has an image, for a topic list.
 * Unlike ShareAdapter, it shows the raw timestamp string, always loads the poster's avatar without
 * avatar options, hides the send-message icon and uses two-character category labels. Views are
 * cached in a SubjectHolder for each inflated row.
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
import com.solranex.neighbors.vo.CountitySubject;

import java.util.ArrayList;

/**
 * 话题页ListView的Adapter
 * 
 */
public class SubjectAdapter extends BaseAdapter implements View.OnClickListener {

	// 其他变量的定义
	private SubjectHolder holder = null;
	private Context context;
	private ImageLoader imageLoader;
	private ArrayList<CountitySubject> subjects;

	// 构造函数
	public SubjectAdapter(Context context, ImageLoader imageLoader,
			ArrayList<CountitySubject> subjects) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.subjects = subjects;
	}

	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// ------------------------复写--------------------------------

	// 根据已有(服务器的数据)判断此条目显示的是哪种布局
	@Override
	public int getItemViewType(int position) {
		// An empty image path gives type 1 and item_lv_neighbor2, and any other path gives type 0;
		// the path must not be null.
		return subjects.get(position).getSubject_img().equals("") ? 1 : 0;
	}

	// 由于有两个布局,所以总布局数量为2
	@Override
	public int getViewTypeCount() {
		// Both types must be counted so recycled views come back only to rows of their own layout.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CountitySubject subject = subjects.get(position);

		if (convertView == null) {
			holder = new SubjectHolder();
			// With no recycled view the layout follows this row's type; a recycled view already
			// matches it, because the ListView recycles by type.
			switch (getItemViewType(position)) {
			case 0:
				convertView = View.inflate(context, R.layout.item_lv_neighbor,
						null);
				break;
			case 1:
				convertView = View.inflate(context,
						R.layout.item_lv_neighbor2, null);
				break;
			}
			holder.contentImage = (ImageView) convertView
					.findViewById(R.id.iv_content);
			holder.adminView = (ImageView) convertView
					.findViewById(R.id.iv_admin);
			holder.headView = (ImageView) convertView
					.findViewById(R.id.riv_head);
			holder.themeView = (TextView) convertView
					.findViewById(R.id.tv_theme);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.categoryView = (TextView) convertView
					.findViewById(R.id.tv_fenlei);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);

			// Both layouts must have iv_send_msg, since it is used below without a null check.
			holder.sendMsgView = (ImageView) convertView
					.findViewById(R.id.iv_send_msg);
			convertView.setTag(holder);
		}
		holder = (SubjectHolder) convertView.getTag();

		// 布局的设置
		imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_imgName(),
				holder.headView);
		// Hidden on every bind in this list.
		holder.sendMsgView.setVisibility(View.GONE);

		// Skipped when the inflated layout has no iv_content view and findViewById returned null.
		if (holder.contentImage != null) {
			imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_img(),
					holder.contentImage);
		}

		holder.themeView.setText(subject.getSubject_lab());

		// Shown as the raw string, with no relative-time conversion or trimming.
		holder.timeView.setText(subject.getSubject_tmie());// 话题时间
		holder.contentView.setText(subject.getSubject_countent());
		holder.countView.setText(subject.getCount() + "");

		holder.nickView.setText(subject.getSub_name());
		// 管理员标识
		switch (subject.getRoleid()) {
		// Role id 1 shows the admin badge; other values hide it again on recycled rows.
		case 1:
			holder.adminView.setVisibility(View.VISIBLE);
			break;

		default:
			holder.adminView.setVisibility(View.GONE);
			break;
		}

		String typeLabel = null;
		// 话题类型标签设置与分类
		switch (subjects.get(position).getSubject_type()) {
		case 1:
			typeLabel = "亲" + "\n" + "子";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_xin));
			break;

		case 2:
			typeLabel = "买" + "\n" + "卖";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_tu));
			break;
		case 3:
			typeLabel = "聊" + "\n" + "吧";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_hui));
			break;

		case 4:
			typeLabel = "精" + "\n" + "华";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_kan));
			break;
		}
		holder.categoryView.setText(typeLabel);
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

}
