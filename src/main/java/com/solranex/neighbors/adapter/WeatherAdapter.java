/*
 * Shows a weather forecast as an expandable list with one group per WeatherBean and exactly one
 * child under each. A group row shows the weekday and the low and high temperatures, plus either
 * the condition text when expanded or an icon on a background when collapsed. The child row lists
 * five life indices for that day. Both row kinds reuse inflated views through holder objects kept
 * in the view tag.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.WeatherBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：天气预报适配器
 * 
 */
public class WeatherAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<WeatherBean> weathers;

	public WeatherAdapter(Context context, ArrayList<WeatherBean> weathers) {
		this.context = context;
		this.weathers = weathers;
	}

	/**
	 * Turns a yyyy-MM-dd date into a weekday label, using today's date when the input is null or
	 * empty.
	 */
	private String formatWeekday(String date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		if(TextUtils.isEmpty(date)){
			date = format.format(new Date());
		}
		Date parsedDate = null;
		try {
			// If parsing fails, parsedDate stays null and the Calendar call below throws.
			parsedDate = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(parsedDate);
		String[] weekdays = { "日", "一", "二", "三", "四", "五", "六" };
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
		// array: Sunday gives index 0 and the first entry, and Saturday gives index 6.
		int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		return "星期" + weekdays[index];
	}

	/**
	 * Finds a drawable by name, so a figure value v loads the resource named weather_v.
	 * getIdentifier returns 0 when no such drawable exists, and that case falls back to the
	 * launcher icon.
	 */
	private void loadWeatherIcon(ImageView iconView, String fileName) {
		try {
			int id = context.getResources().getIdentifier("weather_" + fileName, "drawable", context.getPackageName());

			iconView.setImageResource(id != 0 ? id : R.drawable.ic_launcher);
		} catch (Exception e) {
			Log.e("error", "no type of weather's picture");
			iconView.setImageResource(R.drawable.ic_launcher);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WeatherChildHolder holder;
		if (convertView == null) {
			holder = new WeatherChildHolder(this);
			// Inflating against the parent without attaching keeps the layout's own size
			// parameters.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.weather_child_item, parent, false);
			holder.clothView = (TextView) convertView
					.findViewById(R.id.clothText);
			holder.comfortView = (TextView) convertView
					.findViewById(R.id.comfortText);
			holder.carView = (TextView) convertView
					.findViewById(R.id.carText);
			holder.exerciseView = (TextView) convertView
					.findViewById(R.id.exerciseText);
			holder.coldView = (TextView) convertView
					.findViewById(R.id.coldText);
			convertView.setTag(holder);
		}else{
			holder = (WeatherChildHolder) convertView.getTag();
		}
		
		// The child's texts come from the same day's bean and are labelled as the clothing,
		// comfort, car wash, morning exercise and cold indices.
		WeatherBean bean = weathers.get(groupPosition);
		holder.clothView.setText("穿衣指数："+bean.chy_l);
		holder.comfortView.setText("舒适指数："+bean.ssd_l);
		holder.carView.setText("洗车指数："+bean.xcz_l);
		holder.exerciseView.setText("晨练指数："+bean.yd_l);
		holder.coldView.setText("感冒指数："+bean.gm_l);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each day has exactly one detail child.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return weathers.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		WeatherGroupHolder holder;
		if (convertView == null) {
			holder = new WeatherGroupHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.weather_group_item, parent, false);
			holder.groupLayout = (RelativeLayout) convertView
					.findViewById(R.id.groupRel);
			holder.weekView = (TextView) convertView
					.findViewById(R.id.weekText);
			holder.dayView = (TextView) convertView
					.findViewById(R.id.dayText);
			holder.celsiusView = (TextView) convertView
					.findViewById(R.id.celsiusText);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.celsiusImage);
			holder.lowCelsiusView = (TextView) convertView
					.findViewById(R.id.lowCelsiusText);
			holder.highCelsiusView = (TextView) convertView
					.findViewById(R.id.highCelsiusText);
			convertView.setTag(holder);
		}else{
			holder = (WeatherGroupHolder) convertView.getTag();
		}
		WeatherBean bean = weathers.get(groupPosition);
		holder.weekView.setText(formatWeekday(bean.savedate_weather));
		holder.dayView.setText("");
		holder.lowCelsiusView.setText(bean.temperature2);
		holder.highCelsiusView.setText(bean.temperature1);
		//展开
		if (isExpanded) {
			holder.celsiusView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.GONE);
			holder.celsiusView.setText(bean.status1);
			holder.groupLayout.setBackgroundDrawable(null);
		}else{//未展开
			holder.celsiusView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			loadWeatherIcon(holder.iconView, bean.figure1);
			holder.groupLayout.setBackgroundResource(R.drawable.weather_item);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

}
