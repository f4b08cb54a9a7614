/*
 * Binds a list of area records to single-label rows for a ListView, showing each area's trimmed
 * name. Positions double as item ids, and the list passed in is used directly rather than copied.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.EreaInfo;

import java.util.ArrayList;

/**
 * 切换小区的区域,adapter
 * 
 */
public class AreaAdapter extends BaseAdapter {
	//其他变量的定义
	private SingleLabelViewHolder holder;
	private ArrayList<EreaInfo> areas;
	private Context context;
	
	//构造函数
	public AreaAdapter(Context context, ArrayList<EreaInfo> areas){
		this.context = context;
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated and its label cached in the tag only when the list has no recycled
		// view to hand over.
		if (convertView == null) {
			holder = new SingleLabelViewHolder();
		    convertView = View.inflate(context,
									R.layout.item_lv_changeerea, null);
		    holder.label = (TextView) convertView.findViewById(R.id.tv_erea);
			convertView.setTag(holder);
		}
		holder = (SingleLabelViewHolder)convertView.getTag();
		if (getCount() != 0) {
			// getName must not return null, since trim is called on it.
			holder.label.setText(areas.get(position).getName().trim());// 小区名
		}
		return convertView;
	}

}
