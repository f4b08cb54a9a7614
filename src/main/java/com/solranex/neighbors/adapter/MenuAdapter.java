/*
 * Supplies six fixed menu rows, each a title string with a matching drawable icon.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;

public class MenuAdapter extends BaseAdapter {

	/**
	 * Public and static, so other code can read the titles. This array drives getCount, so icons
	 * must have at least as many entries.
	 */
	public static String[] titles = { "基本信息", "我的红包", "我的订单", "安全管理", "切换小区",
			"更多" };
	int[] icons = { R.drawable.icon_jbxx, R.drawable.icon_wdjf,
			R.drawable.icon_wddd, R.drawable.icon_aqgl, R.drawable.icon_qhxq,
			R.drawable.icon_more };
	private Context context;

	public MenuAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on every call and ignores convertView, so no view holder is needed
		// here.
		View view = View.inflate(context, R.layout.item_right, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_leftmenu);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
		tv_title.setText(titles[position]);
		icon.setImageResource(icons[position]);
		return view;
	}
}
