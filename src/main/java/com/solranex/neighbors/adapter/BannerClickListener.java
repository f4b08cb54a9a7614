/*
 * Opens the screen a tapped banner points to, chosen by the banner's type. For activity banners it
 * also reports the click to the server through the adapter.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.BannerActivity;
import com.solranex.neighbors.activity.FoodStoreDetailActivity;
import com.solranex.neighbors.vo.BannerInfo;
import com.solranex.neighbors.vo.CountityMerchantinfo;

class BannerClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	final BannerInfo bean;
	
	BannerClickListener(BannerPagerAdapter adapter, BannerInfo bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public void onClick(View v) {
		int id = bean.getId();
		// Type 1 opens a merchant detail page and type 2 an activity page; any other type does
		// nothing and sends no report.
		switch (bean.getType()) {
		case 1:// 商家
			Intent merchantIntent = new Intent(adapter.context, FoodStoreDetailActivity.class);
			// The detail page gets a merchant object rebuilt from the banner's own fields, with
			// the banner's ad type id used as the merchant id.
			CountityMerchantinfo info = new CountityMerchantinfo();
			info.setId(bean.getMarchantAdTypeId());
			info.setMName(bean.getMName());
			info.setTelephone(bean.getTelephone());
			info.setImg_name(bean.getImg_name());
			info.setCountent(bean.getCountent());
			info.setLongitude(bean.getLongitude());
			info.setLatitude(bean.getLatitude());
			merchantIntent.putExtra("data", info);
			adapter.context.startActivity(merchantIntent);
			break;
		case 2:// 活动
			Intent intent = new Intent(adapter.context, BannerActivity.class);
			intent.putExtra("imgpath", bean.getContentPath());
			intent.putExtra("type", bean.getMarchantAdTypeId());
			intent.putExtra("title", bean.getTypeName());
			adapter.context.startActivity(intent);
			// Only this branch reports the click, and always with type "0".
			adapter.postBannerClick(id + "", "0");
			break;
		}
	}

}
