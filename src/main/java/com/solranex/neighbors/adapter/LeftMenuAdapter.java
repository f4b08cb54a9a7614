/*
 * Turns an array of string resource ids into menu rows, each a single TextView.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;

/**
 * Left menu; one row for each title string resource passed in.
 */
public class LeftMenuAdapter extends BaseAdapter {

	private Context context;
	private int[] titles;

	public LeftMenuAdapter(Context context, int[] titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the resource id, boxed as an Integer, not the resolved text.
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_left, null);
		}
		((TextView) convertView).setText(titles[position]);
		return convertView;
	}
}
