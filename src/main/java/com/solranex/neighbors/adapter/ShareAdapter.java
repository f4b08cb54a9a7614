/*
 * Binds shared topics to list rows of two layouts, chosen by whether the topic has an image. Each
 * bind fills the text, relative time, poster name and avatar (or a fixed helper name and the logo
 * for admin posts), a category label and the admin badge. It then posts a TextHeightFixer that
 * sizes the theme view later. TextHeightFixer and ImageClickListener read this adapter's holder,
 * height and subjects fields.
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
import com.solranex.neighbors.vo.CountitySubject;

import java.util.ArrayList;

public class ShareAdapter extends BaseAdapter implements View.OnClickListener {
	// 界面布局赋值
	ShareHolder holder = null;
	Context context;
	private ImageLoader imageLoader;
	ArrayList<CountitySubject> subjects;
	private CountitySubject subject;
	/**
	 * Height in pixels last set by TextHeightFixer, which also reads this adapter's holder field
	 * when its task runs.
	 */
	int height;

	public ShareAdapter(Context context, ImageLoader imageLoader,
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
		// An empty image path gives type 1 (item_lv_neighbor2) and any other path gives type 0;
		// the path must not be null.
		return subjects.get(position).getSubject_img().equals("") ? 1 : 0;
	}

	// 由于有两个布局,所以总布局数量为2
	@Override
	public int getViewTypeCount() {
		// Must cover both values getItemViewType returns, so the ListView only hands back a
		// recycled view of the same type.
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		subject = subjects.get(position);
		if (convertView == null) {
			holder = new ShareHolder();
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
			holder.adminView = (ImageView) convertView
					.findViewById(R.id.iv_admin);
			convertView.setTag(holder);
		}
		holder = (ShareHolder) convertView.getTag();
		// The null check covers a layout without an iv_content view, where findViewById returned
		// null.
		if (holder.contentImage != null) {
			imageLoader
					.displayImage(AppConfig.BASE_URL + subject.getSubject_img(),
							holder.contentImage);
		}

		holder.themeView.setText(subject.getSubject_lab());
		// Posting puts the height fix on the UI thread's message queue, so it runs after this bind
		// has returned.
		holder.themeView.post(new TextHeightFixer(this));
		// 时间计算
		RelativeTime.setTimeAgo(holder.timeView, subject.getSubject_tmie()
				.trim(), subject.getSystemTime().trim());

		// 管理员逻辑
		switch (subject.getIsadmin()) {
		// isadmin 1 shows a fixed nickname and the logo resource instead of the poster's name and
		// loaded avatar.
		case 1:
			holder.nickView.setText("邻的小管家");
			holder.headView.setImageResource(R.drawable.logo);
			break;

		default:
			holder.nickView.setText(subject.getSub_name());
			imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_imgName(),
					holder.headView, AppConfig.avatarOptions);
			break;
		}

		holder.contentView.setText(subject.getSubject_countent());
		holder.countView.setText(subject.getCount() + "");
		String typeLabel = null;
		// Types 1 to 4 each set a three-character label stacked by newlines and a matching
		// background. Any other type leaves typeLabel null, which the TextView shows as empty
		// text.
		switch (subject.getSubject_type()) {
		case 1:
			typeLabel = "心" + "\n" + "分" + "\n" + "享";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_xin));
			break;

		case 2:
			typeLabel = "图" + "\n" + "分" + "\n" + "享";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_tu));
			break;
		case 3:
			typeLabel = "惠" + "\n" + "分" + "\n" + "享";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_hui));
			break;

		case 4:
			typeLabel = "看" + "\n" + "昆" + "\n" + "明";
			holder.categoryView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.bg_theme_kan));
			break;
		}
		holder.categoryView.setText(typeLabel);

		// 管理员标识
		switch (subject.getRoleid()) {
		// The badge depends on roleid, separately from isadmin above; GONE resets it on recycled
		// rows.
		case 1:
			holder.adminView.setVisibility(View.VISIBLE);
			break;

		default:
			holder.adminView.setVisibility(View.GONE);
			break;
		}
		// 图片点击放大
		if (holder.contentImage != null) {
			// A fresh listener on each bind keeps taps tied to the position now shown in this row.
			holder.contentImage.setOnClickListener(new ImageClickListener(this, position));
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

}
