/*
 * A BaseListFragment variant that inflates the shared list layout and finds lv_neighbor_fragment.
 * It sets cid from AppPrefs and type "3", and turns on load-more. It registers
 * NeighborListItemClickListener for row taps and itself for the list's pull callbacks.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseListFragment;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;

public class NeighborTypeThreeFragment extends BaseListFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void initViews() {
		listView = (XListView) rootView.findViewById(R.id.lv_neighbor_fragment);
	}

	@Override
	protected void loadData() {
		cid = AppPrefs.getCid(getActivity());
		listView.setPullLoadEnable(true);
		// type is kept as the string "3"; the One and Two fragments differ from this one only in
		// this value.
		type = "3";
	}

	@Override
	protected void bindListeners() {
		listView.setOnItemClickListener(new NeighborListItemClickListener(
				this));
		// The fragment itself receives the list's refresh and load-more callbacks.
		listView.setXListViewListener(this);
	}

}
