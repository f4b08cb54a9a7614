/*
 * Lists merchants with thumbnail, name, description, a distance label and a count, reusing rows
 * through a holder in the view tag. Thumbnails load through the shared ImageLoader instance from
 * the server base URL plus the merchant image name and a fixed 48x48 suffix.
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
import com.solranex.neighbors.vo.CountityMerchantinfo;

import java.util.ArrayList;

public class MerchantAdapter extends BaseAdapter   {

	private ArrayList<CountityMerchantinfo> merchants;
	private Context context;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private MerchantHolder holder;

	public MerchantAdapter(Context context,
			ArrayList<CountityMerchantinfo> merchants) {
		this.context = context;
		this.merchants = merchants;
	}

	@Override
	public int getCount() {
		return merchants.size();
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
			holder = new MerchantHolder();
			convertView = View.inflate(context, R.layout.item_lv_food, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_content);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_zhuti);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.tv_distance);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);
			convertView.setTag(holder);
		}
		// The shared holder field is reset from the tag on every bind so it matches this row.
		holder = (MerchantHolder) convertView.getTag();

		CountityMerchantinfo merchant = merchants.get(position);
		holder.descView.setText(merchant.getCountent());
		holder.nameView.setText(merchant.getmName());
		holder.countView.setText(merchant.getCommcount() + "");
		// A non-empty distance must be an integer string. A positive n reads as n kilometres from
		// the community, and 0 or less reads as within 1000 metres. An empty value clears the
		// label so a recycled row shows no stale text.
		if(!merchant.getDistance().equals("")){
			int distance = Integer.parseInt(merchant.getDistance());
			if(distance>0){
				holder.distanceView.setText("距小区"+distance+"千米");
			}else {
				holder.distanceView.setText("距小区"+"1000米内");
			}
		}else {
			holder.distanceView.setText("");
		}
		// For example, image name "a" requests the base URL followed by "a_48_48.jpg".
		imageLoader.displayImage(AppConfig.BASE_URL
				+ merchant.getImg_name() + "_48_48.jpg",
				holder.imageView);
		return convertView;
	}

}
