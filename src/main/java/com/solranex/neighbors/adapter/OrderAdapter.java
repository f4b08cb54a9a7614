/*
 * Lists the current cart entries for an order, each row showing name, unit price, quantity and
 * total. It reads the app-wide cart list directly, so its count and rows follow whatever that list
 * holds when the list view asks.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

public class OrderAdapter extends BaseAdapter {

	private Context context;
	private OrderViewHolder holder;

	public OrderAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Because the data comes straight from the shared list, callers must notify this adapter
		// after the cart changes.
		return AppConfig.shopCartItems.size();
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
		holder = null;
		if (convertView == null) {
			holder = new OrderViewHolder();
			convertView = View.inflate(context, R.layout.item_lv_order, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.num = (TextView) convertView.findViewById(R.id.tv_num);
			holder.total = (TextView) convertView.findViewById(R.id.tv_total);
			convertView.setTag(holder);
		}
		holder = (OrderViewHolder) convertView.getTag();
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		holder.name.setText(item.getName());
		holder.price.setText(item.getPrice() + "");
		holder.num.setText(item.getNum() + "");
		// The total comes from the item's own getTotal and is not computed here.
		holder.total.setText(item.getTotal() + "");
		return convertView;
	}

}
