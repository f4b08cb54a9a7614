/*
 * Shows the merchants of the user's current community in a list that pages by id. loadData
 * requests the first page with minId 0 through cacheClient, and each load-more requests the next
 * page through httpClient after the id of the last shown merchant. FoodListResponseHandler and
 * onResponse both pass the body to showMerchants, which replaces or extends the list. A tap
 * records selectedPosition, and onStart later uses it to count a newly added comment.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.MerchantAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityMerchantinfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodListFragment extends BaseFragment {
    XListView listView;
    String requestUrl;
    ArrayList<CountityMerchantinfo> merchants;
    private MerchantAdapter adapter;
    /**
     * Stays -1 until an item is tapped; FoodListItemClickListener then stores the merchants index
     * of the tapped row.
     */
    int selectedPosition = -1;

    /**
     * Builds a fresh params map on each call holding the community id and user id. minId 0 means
     * the first page without minid, while for example minId 57 adds minid=57.
     */
    private void requestMerchants(int minId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("countid", AppPrefs.getCid(getActivity()) + "");
        params.put("newuserid", AppPrefs.getUserId(getActivity()) + "");
        try {
            switch (minId) {
                case 0:
                    // The built URL is kept in requestUrl because the response handler uses it
                    // as the cache key.
                    requestUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryInfo.json", params, "UTF-8");
                    break;
                default:
                    params.put("minid", (minId + ""));
                    requestUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryInfo.json", params, "UTF-8");
                    break;
            }
            // only the first page shows its cached copy: a cached later page would reach onResponse
            // as page 0 and replace the list
            if (minId == 0) {
                cacheClient.get(requestUrl, new FoodListResponseHandler(this, minId));
            } else {
                httpClient.get(requestUrl, new FoodListResponseHandler(this, minId));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 0 replaces merchants and creates a new adapter. Any other page appends to the list and
     * adapter from an earlier page 0. Parse errors are printed and leave the list as it was.
     */
    void showMerchants(int page, String result) {
        try {
            ArrayList<CountityMerchantinfo> beans = (ArrayList<CountityMerchantinfo>) jsonParser.fromJsonList(result, ArrayList.class, CountityMerchantinfo.class);
            switch (page) {
                case 0:
                    merchants = beans;
                    adapter = new MerchantAdapter(getActivity(), merchants);
                    listView.setAdapter(adapter);
                    break;
                default:
                    merchants.addAll(beans);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        listView = (XListView) rootView.findViewById(R.id.lv_fragment);
        // Pull-to-refresh is off, matching the empty onRefresh; only load-more at the bottom sends
        // further requests.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
    }

    @Override
    public void onResponse(String url, String result, int requestType) {
        // requestType is passed through as the page number, so it decides between replacing and
        // appending.
        showMerchants(requestType, result);
    }

    @Override
    protected void loadData() {
        requestMerchants(0);
    }

    @Override
    protected void bindListeners() {
        listView.setOnItemClickListener(new FoodListItemClickListener(this));
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // When offline, no request is made and the footer is stopped right away.
        if (!HttpUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            listView.stopLoadMore();
            return;
        }
        // Subtracting two removes the header and footer rows from the list position; for example,
        // last visible position 21 (the footer) picks merchants index 19.
        int index = listView.getLastVisiblePosition() - 2;
        if (merchants == null || merchants.size() == 0) {
            listView.stopLoadMore();
            return;
        }
        // The id of the last shown merchant becomes the minid of the next request.
        lastId = merchants.get(index).getId();
        requestMerchants(lastId);
        // The footer is stopped as soon as the request is sent, not when the response arrives.
        listView.stopLoadMore();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_food, null, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onStart() {
        // Runs when returning from the detail screen. If AppConfig.commentAdded was set there, the
        // selected merchant's comment count goes up by one, for example 4 to 5. The flag is then
        // reset so the comment is counted once.
        if (selectedPosition != -1) {
            if (merchants != null && AppConfig.commentAdded) {
                CountityMerchantinfo merchant = merchants.get(selectedPosition);
                merchant.setCommcount(merchant.getCommcount() + 1);
                adapter.notifyDataSetChanged();
                AppConfig.commentAdded = false;
            }
        }
        super.onStart();
    }
}
