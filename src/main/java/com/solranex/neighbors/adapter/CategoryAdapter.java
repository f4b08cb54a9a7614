/*
 * Binds a list of category entries to rows that show an icon, a name and a badge, loading each
 * icon from the base URL plus the entry's image path. Rows are recycled through a view holder
 * stored as the row tag. Only the first row shows the badge, and the name color cycles through
 * five color resources by position.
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
import com.solranex.neighbors.vo.MerChantFenlei;

import java.util.ArrayList;

/**
 * 分类适配器
 */
public class CategoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MerChantFenlei> categories;
	/**
	 * Uses the shared loader returned by ImageLoader.getInstance() instead of taking one in the constructor.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	private CategoryViewHolder holder;

	public CategoryAdapter(Context context,
			ArrayList<MerChantFenlei> categories) {
		this.context = context;
		this.categories = categories;

	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Callers get no item object from here; row data is read by position inside getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new CategoryViewHolder();
			convertView = View.inflate(context,
					R.layout.item_lv_supermarket_fenlei, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_fenlei);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.badge = (TextView) convertView.findViewById(R.id.tv_new);
			convertView.setTag(holder);
		}
		holder = (CategoryViewHolder) convertView.getTag();
		MerChantFenlei fenlei = categories.get(position);
		imageLoader.displayImage(AppConfig.BASE_URL
				+ fenlei.getImgPath(), holder.icon);
		holder.name.setText(fenlei.getTypeName());
		// 只有第一项显示new字样
		holder.badge.setVisibility(View.GONE);
		// The badge is hidden just above because a recycled view may have been row 0; only
		// position 0 shows it again.
		if (position == 0) {
			holder.badge.setVisibility(View.VISIBLE);
		}
		// 字体颜色每5项循环一次
		switch ((position+1)%5) {
		case 1:
			holder.name.setTextColor(context.getResources().getColor(
					R.color.text_color_1));
			break;
		case 2:
			holder.name.setTextColor(context.getResources().getColor(
					R.color.text_color_2));
			break;
		case 3:
			holder.name.setTextColor(context.getResources().getColor(
					R.color.text_color_3));
			break;
		case 4:
			holder.name.setTextColor(context.getResources().getColor(
					R.color.text_color_4));
			break;
		case 0:
			holder.name.setTextColor(context.getResources().getColor(
					R.color.text_color_5));
			break;
		default:
			break;
		}
		return convertView;
	}
}
