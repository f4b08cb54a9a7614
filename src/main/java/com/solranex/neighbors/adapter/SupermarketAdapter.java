/*
 * Shows commodity rows with a picture, name, standard text, current price, a struck-through old
 * price and a sold count, recycling rows through a holder kept as the view tag. Tapping the
 * sold-count label opens the detail screen, and tapping the buy icon adds the row's commodity to
 * the shared cart. Several fields are package-private because those listener classes read them.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.CountityCommodity;

import java.util.ArrayList;

public class SupermarketAdapter extends BaseAdapter {
	ArrayList<CountityCommodity> commodities;
	Context context;
	private ImageLoader imageLoader;
	/**
	 * Set for the row being bound. SupermarketNameHeightUpdater reads its name view in its
	 * constructor, so that updater must be created after this field is assigned.
	 */
	SupermarketViewHolder holder;

	public SupermarketAdapter(Context context,
			ArrayList<CountityCommodity> commodities,
			ImageLoader imageLoader) {
		this.context = context;
		this.commodities = commodities;
		this.imageLoader = imageLoader;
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		CountityCommodity bean = commodities.get(position);
		// The commodity's activity flag is its view type, so the list view keeps recycled rows for
		// each flag in separate pools.
		return bean.getIs_activity();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CountityCommodity commodity = commodities.get(position);

		if (convertView == null) {
			holder = new SupermarketViewHolder();
			convertView = View.inflate(context,
					R.layout.item_lv_supermarket_ac, null);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_detail);
			holder.buy = (ImageView) convertView.findViewById(R.id.iv_buy);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.iv_commodity);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.priceNow = (TextView) convertView
					.findViewById(R.id.tv_price_now);
			holder.standard = (TextView) convertView
					.findViewById(R.id.tv_standard);
			convertView.setTag(holder);
		} else {
			holder = (SupermarketViewHolder) convertView.getTag();
		}

		holder.name.setText(commodity.getcName());
		// 标题高度随行数更新
		holder.name.post(new SupermarketNameHeightUpdater(this));

		holder.standard.setText(commodity.getStandard());
		double oldPrice = commodity.getOldPrice();
		// Visibility is set in both branches because a recycled row may carry the other state.
		if (commodity.getSaleNum() == 0) {
			holder.detail.setVisibility(View.GONE);
		} else {
			holder.detail.setVisibility(View.VISIBLE);
		}
		holder.detail.setText("已售出" + commodity.getSaleNum() + "件");
		// An old price of 0 hides the struck-through price.
		if (oldPrice == 0) {
			holder.price.setVisibility(View.GONE);
		} else {
			holder.price.setVisibility(View.VISIBLE);
		}
		holder.price.setText(context.getString(R.string.supermarket_price,
				commodity.getOldPrice() + ""));
		holder.priceNow.setText(context.getString(R.string.supermarket_price,
				commodity.getPirce() + ""));
		// OR-ing with the current flags keeps the other paint flags and leaves the result
		// unchanged when a recycled row is bound again.
		holder.price.getPaint().setFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		imageLoader.displayImage(AppConfig.BASE_URL
				+ commodity.getImgpath(), holder.picture);
		holder.detail.setOnClickListener(new CommodityDetailClickListener(this, commodity));
		// These listeners capture this row's position and commodity, so each bind replaces the
		// previous ones on a recycled view.
		holder.buy.setOnClickListener(new AddToCartListener(this,position));
		return convertView;
	}
}
