/*
 * Binds a list of subject entries to news rows that show a title, time, body text, a count and a
 * thumbnail. The image loader is supplied by the caller, and rows are recycled through a holder
 * stored as the view tag.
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

public class NewsAdapter extends BaseAdapter {

	private ArrayList<CountitySubject> subjects;
	private Context context;
	/**
	 * Shared field reassigned on each getView call; it only holds the row being bound at that
	 * moment.
	 */
	private NewsViewHolder holder;
	private ImageLoader imageLoader;

	public NewsAdapter(Context context, ImageLoader imageLoader,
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = View.inflate(context, R.layout.item_lv_news, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.iv_content);
			holder.title = (TextView) convertView.findViewById(R.id.tv_zhuti);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.count = (TextView) convertView.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		}
		// Read back from the tag so that freshly inflated and recycled views go through the same
		// binding path.
		holder = (NewsViewHolder) convertView.getTag();

		CountitySubject subject = subjects.get(position);
		holder.title.setText(subject.getSubject_lab());
		holder.time.setText(subject.getSubject_tmie());
		holder.content.setText(subject.getSubject_countent());
		// Concatenating with an empty string converts the count to text before it is displayed.
		holder.count.setText(subject.getCount() + "");
		// The thumbnail URL is the base URL, then the subject's image path, then the fixed suffix
		// _48_48.jpg.
		imageLoader.displayImage(AppConfig.BASE_URL + subject.getSubject_img() + "_48_48.jpg",
				holder.image);
		return convertView;
	}

}
