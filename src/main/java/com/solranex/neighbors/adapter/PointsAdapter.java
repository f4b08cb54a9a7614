/*
 * Binds points history records to two-text rows: the trimmed description with one fixed word
 * swapped for another, and the points value string exactly as given.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.CountityIntegral;

import java.util.ArrayList;

/**
 * 我的积分页ListView的Adapter
 * 
 */
public class PointsAdapter extends BaseAdapter{

	//其他变量的定义
	private PointsHolder holder;
	private Context context;
	private ArrayList<CountityIntegral> integrals;
	
	//构造函数
	public PointsAdapter(Context context, ArrayList<CountityIntegral> integrals){
		this.context = context;
		this.integrals = integrals;
	}

	@Override
	public int getCount() {
		return integrals.size();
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
		
		// Text views are found once per inflated row and cached in its tag.
		if (convertView == null) {
			holder = new PointsHolder();
		    convertView = View.inflate(context,
									R.layout.item_lv_mypoints, null);
		    holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
		    holder.pointsView = (TextView) convertView.findViewById(R.id.tv_points);
			convertView.setTag(holder);
		}
		holder = (PointsHolder) convertView.getTag();
		//赋值
		CountityIntegral integral = integrals.get(position);
		String content = integral.getContent().trim();
		//修改content
		String shownContent = content.replace("积分", "红包");
		holder.contentView.setText(shownContent);
		String points = integral.getIntegral();
		holder.pointsView.setText(points);
		return convertView;
	}

}
