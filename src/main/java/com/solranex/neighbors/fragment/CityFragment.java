/*
 * Builds a city picker from a bundled text resource and shows it in the grouped list with a pinned
 * group header and a side index. loadCities parses each line into a map holding cityName and
 * cityNamePY, sorts the maps, and starts a new group wherever the first pinyin letter changes. It
 * then sets a new CityAdapter and expands every group. Clicks, collapses, index picks and the
 * refresh button go to small listener classes, each of which is given this fragment.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.CityActivity;
import com.solranex.neighbors.adapter.CityAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.coustem.MyExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * City picker: the cities shipped in res/raw/city.txt ("name,pinyin" per line), sorted by pinyin
 * and grouped by its initial; every group stays expanded.
 */
public class CityFragment extends BaseFragment {

	CityActivity activity;
	ArrayList<ArrayList<HashMap<String, String>>> cityGroups = new ArrayList<ArrayList<HashMap<String, String>>>();
	private ArrayList<String> groupTitles = new ArrayList<String>();
	MyExpandableListView cityList;
	private Button refreshButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView must exist before super.onCreateView, which runs initViews and then uses
		// rootView to find the views.
		rootView = inflater.inflate(R.layout.fragment_city, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	protected void initViews() {
		activity = (CityActivity) getActivity();
		cityList = (MyExpandableListView) rootView.findViewById(R.id.lv_city);
		// The pinned header is inflated from the group row layout, with the list passed as parent
		// only for its layout params.
		cityList.setHeaderView(LayoutInflater.from(activity).inflate(R.layout.country_group_item, cityList, false));
		refreshButton = (Button) rootView.findViewById(R.id.btn_refresh);
	}

	@Override
	protected void loadData() {
		loadCities();
	}

	@Override
	protected void bindListeners() {
		cityList.setOnChildClickListener(new CityChildClickListener(this));
		cityList.setOnGroupCollapseListener(new CityGroupCollapseListener(this));
		cityList.setGroupSelectListener(new CityGroupSelectListener(this));
		refreshButton.setOnClickListener(new CityRefreshClickListener(this));
	}

	/**
	 * Reads the city list and shows it grouped by pinyin initial.
	 */
	public void loadCities() {
		ArrayList<HashMap<String, String>> cities = new ArrayList<HashMap<String, String>>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					getResources().openRawResource(R.raw.city), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// split drops trailing empty strings, so "name," yields one part and is skipped;
				// lines with extra commas are skipped too.
				String[] parts = line.trim().split(",");
				if (parts.length == 2) {
					HashMap<String, String> city = new HashMap<String, String>();
					city.put("cityName", parts[0]);
					city.put("cityNamePY", parts[1]);
					cities.add(city);
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The grouping below depends on this order placing equal initials next to each other;
		// otherwise one letter could produce two groups.
		Collections.sort(cities, new CityPinyinComparator(this));
		// Cleared before refilling, so calling loadCities again rebuilds the list instead of
		// adding to it.
		cityGroups.clear();
		groupTitles.clear();
		for (HashMap<String, String> city : cities) {
			String initial = city.get("cityNamePY").substring(0, 1).toUpperCase();
			// A new group opens when the initial differs from the previous one: pinyin "baoding",
			// "beijing", "chengdu" give titles B and C, with two cities under B.
			if (groupTitles.isEmpty() || !groupTitles.get(groupTitles.size() - 1).equals(initial)) {
				groupTitles.add(initial);
				cityGroups.add(new ArrayList<HashMap<String, String>>());
			}
			cityGroups.get(cityGroups.size() - 1).add(city);
		}
		cityList.setAdapter(new CityAdapter(activity, cityList, groupTitles, cityGroups));
		for (int i = 0; i < groupTitles.size(); i++) {
			// Expanded after setAdapter, since expandGroup acts on the adapter's groups.
			cityList.expandGroup(i);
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
