package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.WeatherActivity;
import com.solranex.neighbors.adapter.WeatherAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.HttpHelper;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.WeatherPrefs;
import com.solranex.neighbors.vo.WeatherBean;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Four days of weather (today first) for the city saved in WeatherPrefs, one request per day.
 */
public class WeatherFragment extends BaseFragment {

	/**
	 * Days are requested as day=0 to day=3, with 0 being today.
	 */
	static final int DAYS = 4;

	WeatherActivity activity;
	ArrayList<WeatherBean> forecasts = new ArrayList<WeatherBean>();
	WeatherAdapter forecastAdapter;
	ExpandableListView forecastList;
	/**
	 * Counts finished day requests (see WeatherLoadTask).
	 */
	int finishedRequests;
	private Button cityButton;
	private Button refreshButton;
	private String city;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_weather, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	protected void initViews() {
		// The cast means this fragment can only live inside WeatherActivity; any other host throws
		// ClassCastException here.
		activity = (WeatherActivity) getActivity();
		cityButton = (Button) rootView.findViewById(R.id.btn_city);
		refreshButton = (Button) rootView.findViewById(R.id.btn_refresh);
		forecastList = (ExpandableListView) rootView.findViewById(R.id.lv_weather);
	}

	@Override
	protected void loadData() {
		loadWeather();
	}

	@Override
	protected void bindListeners() {
		cityButton.setOnClickListener(new WeatherCityClickListener(this));
		refreshButton.setOnClickListener(new WeatherRefreshClickListener(this));
	}

	/**
	 * Clears the list and requests the saved city's forecast for today and the next days.
	 */
	public void loadWeather() {
		city = WeatherPrefs.getCity(activity);
		cityButton.setText(city);
		// The old days are cleared and the adapter told before new requests go out, so a changed
		// city never shows the previous city's forecast.
		forecasts.clear();
		if (forecastAdapter != null) {
			forecastAdapter.notifyDataSetChanged();
		}
		HttpHelper.show(activity);
		for (int day = 0; day < DAYS; day++) {
			Map<String, String> params = new HashMap<String, String>();
			// Every URL carries the same city; only the day differs.
			params.put("city", city);
			params.put("day", day + "");
			try {
				new WeatherLoadTask(this).execute(HttpUtils.buildUrl(AppConfig.WEATHER_URL, params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads one day of the weather service's answer (a JSON object keyed by WeatherBean's field
	 * names); null when it is not such an object.
	 */
	WeatherBean parseWeather(String json) {
		try {
			JSONObject object = new JSONObject(json);
			WeatherBean bean = new WeatherBean();
			// getFields sees only public fields, inherited ones included. Every such field must
			// accept a String, or set throws and the whole day parses to null.
			for (Field field : WeatherBean.class.getFields()) {
				// optString gives "" for a missing key, so absent values become empty strings, not
				// null.
				field.set(bean, object.optString(field.getName()));
			}
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Back from the city picker with another city
		if (city != null && !city.equals(WeatherPrefs.getCity(activity))) {
			loadWeather();
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onClick(View v) {
	}
}
