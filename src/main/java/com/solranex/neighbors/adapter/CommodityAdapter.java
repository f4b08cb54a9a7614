/*
 * Lists an order's commodities with name, unit price, quantity and line total, reusing rows
 * through a holder in the view tag. After each bind it posts a LineHeightFixer, which reads the
 * adapter's holder field when it runs and sizes the name view to its text.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.util.DecimalMath;
import com.solranex.neighbors.vo.CountityOrderCommodity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CommodityAdapter extends BaseAdapter {

	private ArrayList<CountityOrderCommodity> commodities;
	private Context context;
	OrderHolder holder;

	public CommodityAdapter(Context context,
			ArrayList<CountityOrderCommodity> commodities) {
		this.context = context;
		this.commodities = commodities;
	}

	@Override
	public int getCount() {
		return commodities.size();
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
			holder = new OrderHolder();
			convertView = View.inflate(context, R.layout.item_lv_order, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_num);
			holder.totalView = (TextView) convertView.findViewById(R.id.tv_total);
			convertView.setTag(holder);
		}
		holder = (OrderHolder) convertView.getTag();
		CountityOrderCommodity commodity = commodities.get(position);
		// The total is price times quantity in BigDecimal, rounded to two places and shown as a
		// double; e.g. price 12.5 and quantity 3 give 37.5 and the text "37.5".
		BigDecimal price = new BigDecimal(commodity.getPrice());
		BigDecimal quantity = new BigDecimal(commodity.getNumber());
		double total = DecimalMath.round(DecimalMath.multiply(price, quantity), 2);
		holder.nameView.setText(commodity.getCommodityame());
		// Posting defers the height fix until the text view has been laid out and knows its line
		// count.
		holder.nameView.post(new LineHeightFixer(this));
		holder.priceView.setText(commodity.getPrice());
		holder.numberView.setText(commodity.getNumber() + "");
		holder.totalView.setText(total+ "");
		
		return convertView;
	}

}
