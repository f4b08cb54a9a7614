/*
 * Lists the current community's public-service entries. loadData requests queryInfo.json with
 * countid set to the stored community id, and PublicServiceCallback hands the body back to
 * bindServers. bindServers parses a PublicSerReturn and either sets a PublicServiceAdapter or
 * toasts the server's message. Refresh, load-more and click handlers do nothing.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.PublicServiceAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.PublicSerReturn;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共服务：本小区的便民服务电话
 */
public class PublicServiceFragment extends BaseFragment {

	private ListView listView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_publicservice, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	protected void initViews() {
		listView = (ListView) rootView.findViewById(R.id.lv_publicser);
	}

	@Override
	protected void loadData() {
		Map<String, String> map = new HashMap<String, String>();
		// This is "0" when no community id is stored.
		map.put("countid", AppPrefs.getCid(getActivity()) + "");
		try {
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL
					+ "app/countityServer/queryInfo.json", map, "UTF-8");
			httpClient.get(url, new PublicServiceCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	void bindServers(String json) {
		try {
			PublicSerReturn result = jsonParser.fromJson(json, PublicSerReturn.class);
			// Success is compared as the string "1". A missing success field throws here and lands
			// in the catch below, so neither a list nor a toast appears.
			if (result.getSuccess().equals("1")) {
				listView.setAdapter(new PublicServiceAdapter(getActivity(), result
						.getRsObject()));
			} else {
				ToastUtils.show(getActivity(), result.getMessage());
			}
		} catch (Exception e) {
			// Parse failures are only printed, and any earlier adapter stays.
			e.printStackTrace();
		}
	}

	@Override
	protected void bindListeners() {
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
