/*
 * Fetches weather text for a URL in the background and adds the parsed result to the weather
 * fragment's forecast list. Results are handled on the main thread: the shared adapter is created
 * on the first result and refreshed after that. The first group stays expanded and every other
 * group is collapsed.
 */
package com.solranex.neighbors.fragment;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.solranex.neighbors.adapter.WeatherAdapter;
import com.solranex.neighbors.util.HttpHelper;
import com.solranex.neighbors.vo.WeatherBean;

class WeatherLoadTask extends AsyncTask<String, Object, String> {
	final WeatherFragment fragment;

	WeatherLoadTask(WeatherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected String doInBackground(String... params) {
		// Only the first URL passed to execute is fetched.
		return HttpHelper.httpGet(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		// The counter counts every completion, including empty or unparsable results, so the
		// dialog is dismissed even when some requests fail.
		fragment.finishedRequests++;
		// HttpHelper's dialog is dismissed whenever the count reaches a multiple of DAYS.
		if (fragment.finishedRequests % WeatherFragment.DAYS == 0) {
			HttpHelper.dismiss();
		}
		if (!TextUtils.isEmpty(result)) {
			WeatherBean bean = fragment.parseWeather(result);
			if (bean != null) {
				fragment.forecasts.add(bean);
				if (fragment.forecastAdapter == null) {
					fragment.forecastAdapter = new WeatherAdapter(
							fragment.activity, fragment.forecasts);
					fragment.forecastList.setAdapter(fragment.forecastAdapter);
				} else {
					fragment.forecastAdapter.notifyDataSetChanged();
				}
				int groupCount = fragment.forecastAdapter.getGroupCount();
				// This runs after each new forecast, so group 0 stays open and the others are
				// closed again as groups are added.
				for (int i = 0; i < groupCount; i++) {
					if (i == 0) {
						if (!fragment.forecastList.isGroupExpanded(0)) {
							fragment.forecastList.expandGroup(0);
						}
					} else {
						fragment.forecastList.collapseGroup(i);
					}
				}
			}
		}
	}

}
