/*
 * Binds a list of dish entries to rows showing name, standard and price, reusing row views through
 * a three-text holder stored as each row's tag.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.FoodMenuVO;

import java.util.ArrayList;

/**
 * Lists a merchant's dishes with name, standard and price.
 */
public class FoodMenuAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<FoodMenuVO> menus;
	/**
	 * A single holder field is shared by all calls; getView reassigns it from the row's tag each
	 * time, so its value only matters within one call.
	 */
	private ThreeTextHolder holder;

	public FoodMenuAdapter(Context context, ArrayList<FoodMenuVO> menus) {
		this.context = context;
		this.menus = menus;
	}

	@Override
	public int getCount() {
		return menus.size();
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
			holder = new ThreeTextHolder();
			convertView = View.inflate(context, R.layout.item_lv_foodmenu, null);
			holder.firstView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.secondView = (TextView) convertView.findViewById(R.id.tv_standard);
			holder.thirdView = (TextView) convertView.findViewById(R.id.tv_price);
			convertView.setTag(holder);
		}
		// Runs for new and recycled rows alike, so a fresh row reads back the holder it just
		// stored.
		holder = (ThreeTextHolder) convertView.getTag();
		FoodMenuVO menu = menus.get(position);
		holder.firstView.setText(menu.getcName());
		holder.secondView.setText(menu.getStandard());
		// The price is passed as text into the supermarket_price format string, which supplies the
		// surrounding wording.
		holder.thirdView.setText(context.getString(R.string.supermarket_price,
				menu.getPirce() + ""));
		return convertView;
	}
}
