/*
 * Shows the menu items of the merchant from the hosting activity's "data" extra in a paged list.
 * loadData builds one params map with the merchant id and user id, then requests page -1. Each
 * load-more reuses that map with minid set to the id of the last shown item. Every request goes
 * through cacheClient with a FoodMenuResponseHandler, which replaces or extends menus and the
 * adapter.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.FoodMenuAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityMerchantinfo;
import com.solranex.neighbors.vo.FoodMenuVO;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodMenuFragment extends BaseFragment {
    FoodMenuAdapter adapter;
    ArrayList<FoodMenuVO> menus;
    XListView listView;
    private CountityMerchantinfo merchant;
    /**
     * Shared by all requests. Once a minid has been put it stays in the map, and each later
     * load-more overwrites it.
     */
    private Map<String, String> params;

    /**
     * minId -1 requests the first page without minid; any other value, for example 42, puts
     * minid=42 into the shared params before the URL is built.
     */
    private void requestMenus(Map<String, String> params, int minId) {
        String url = null;
        try {
            switch (minId) {
                case -1:
                    url = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryCommodityBymid.json", params, "UTF-8");
                    break;
                default:
                    params.put("minid", (minId + ""));
                    url = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryCommodityBymid.json", params, "UTF-8");
                    break;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If building the URL fails, url stays null and is still passed to get.
        cacheClient.get(url, new FoodMenuResponseHandler(this, minId));
    }
    
    @Override
    protected void initViews() {
        listView = (XListView) rootView.findViewById(R.id.lv);
        // Pull-to-refresh is off, matching the empty onRefresh, while load-more is on.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
    }

    @Override
    protected void loadData() {
        // The intent must carry a Parcelable "data" merchant; if it is missing, merchant is null
        // and the getId call below throws.
        merchant = getActivity().getIntent().getParcelableExtra("data");
        params = new HashMap<String, String>();
        params.put("merchant", merchant.getId() + "");
        params.put("newuserid", AppPrefs.getUserId(getActivity()) + "");
        requestMenus(params, -1);
    }

    @Override
    protected void bindListeners() {
        listView.setOnItemClickListener(new FoodMenuItemClickListener(this));
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
    }

    private void loadMoreMenus() {
        // Two are subtracted to skip the list header and footer; last visible position 11 (the
        // footer) selects menus index 9.
        int index = listView.getLastVisiblePosition() - 2;
        if (menus == null || menus.size() == 0) {
            listView.stopLoadMore();
            return;
        }
        // The id of the last shown menu item becomes the minid of the next page request.
        lastId = menus.get(index).getId();
        requestMenus(params, lastId);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested before the network check; when offline, a toast is shown and
        // the footer is stopped.
        loadMoreMenus();
        if (!HttpUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络不给力哦");
            listView.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_foodstoremenu, null, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
