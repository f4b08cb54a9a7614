/*
 * Shows a paged list of merchants. initData asks for the first page, onLoadMore asks for the next
 * one using the id of a row near the bottom, and onResponse passes each reply with its minid to
 * updateMerchantList, which replaces the list for 0 and appends otherwise. The header buttons are
 * handled by the parent, which must be a MainActivity.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.MerchantAdapter;
import com.solranex.neighbors.base.BaseActivity;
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

public class FoodContentActivity extends BaseActivity {

    private ImageView showLeftButton;
    private ImageView showRightButton;
    private TextView titleView;
    XListView merchantList;

    /**
     * Null until a first page arrives; later pages are appended to this same list, which the
     * adapter shows.
     */
    ArrayList<CountityMerchantinfo> merchants;
    private MerchantAdapter merchantAdapter;

    String requestUrl;
    private int lastMerchantId;
    /**
     * Row index read by onResume, or -1 when no row is chosen.
     */
    int selectedPosition = -1;

    @Override
    protected void initLayout() {
        showLeftButton = (ImageView) findViewById(R.id.iv_showleft);
        showRightButton = (ImageView) findViewById(R.id.iv_showright);
        titleView = (TextView) findViewById(R.id.tv_title);
        merchantList = (XListView) findViewById(R.id.lv);
        // Pull-to-refresh is off, which is why onRefresh is empty.
        merchantList.setPullLoadEnable(true);
        merchantList.setPullRefreshEnable(false);
    }

    @Override
    protected void initListeners() {
        showLeftButton.setOnClickListener((MainActivity) getParent());
        showRightButton.setOnClickListener((MainActivity) getParent());
        merchantList.setOnItemClickListener(new FoodMerchantClickListener(this));
        merchantList.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        titleView.setText(getResources().getString(R.string.food_bt));
        requestMerchants(0);
    }

    /**
     * The minid parameter is added only when it is non-zero: requestMerchants(57) sends minid=57,
     * and requestMerchants(0) sends none. The same value rides in the callback so onResponse knows
     * which page it got.
     */
    private void requestMerchants(int minid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("countid", AppPrefs.getCid(this) + "");
        map.put("newuserid", AppPrefs.getUserId(this) + "");
        try {
            switch (minid) {
                case 0:
                    requestUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryInfo.json", map, "UTF-8");
                    break;
                default:
                    map.put("minid", minid + "");
                    requestUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "merchant/queryInfo.json", map, "UTF-8");
                    break;
            }
            // only the first page shows its cached copy: a cached later page would reach onResponse
            // as page 0 and replace the list
            if (minid == 0) {
                helper.get(requestUrl, new FoodContentCallback(FoodContentActivity.this, minid));
            } else {
                httpClient.get(requestUrl, new FoodContentCallback(FoodContentActivity.this, minid));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Page 0 installs a fresh list and a new adapter; any other minid appends and refreshes the
     * current adapter. A parse failure is printed and the shown list stays as it was.
     */
    private void updateMerchantList(int minid, String json) {
        try {
            ArrayList<CountityMerchantinfo> page = (ArrayList<CountityMerchantinfo>) jsonParser.fromJsonList(json, ArrayList.class, CountityMerchantinfo.class);
            switch (minid) {
                case 0:
                    merchants = page;
                    merchantAdapter = new MerchantAdapter(FoodContentActivity.this, merchants);
                    merchantList.setAdapter(merchantAdapter);
                    break;
                default:
                    merchants.addAll(page);
                    merchantAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ends the list's refresh and load-more states
    private void stopListLoading() {
        merchantList.stopRefresh();
        merchantList.stopLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_foodcontent);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (!HttpUtils.isNetworkAvailable(FoodContentActivity.this)) {
            ToastUtils.showNetworkError(FoodContentActivity.this);
            merchantList.stopLoadMore();
            return;
        }
        // The list index is the last visible position minus two: with position 12 showing last,
        // merchants.get(10) supplies the minid.
        int lastPosition = merchantList.getLastVisiblePosition() - 2;
        if (merchants == null || merchants.size() == 0) {
            merchantList.stopLoadMore();
        } else {
            lastMerchantId = merchants.get(lastPosition).getId();
            requestMerchants(lastMerchantId);
            // Load-more is ended as soon as the request goes out, and ended again in onResponse.
            merchantList.stopLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResponse(String url, String json, int minid) {
        updateMerchantList(minid, json);
        // Runs even when parsing failed, as updateMerchantList catches its own errors.
        stopListLoading();
    }

    @Override
    protected void onResume() {
        // With a row chosen and the shared AppConfig.commentAdded flag set, that row's comment
        // count rises by one locally, say from 4 to 5, without a reload; clearing the flag keeps
        // one added comment from counting twice.
        if (selectedPosition != -1 && merchants != null && AppConfig.commentAdded) {
            CountityMerchantinfo info = merchants.get(selectedPosition);
            info.setCommcount(info.getCommcount() + 1);
            merchantAdapter.notifyDataSetChanged();
            AppConfig.commentAdded = false;
        }
        super.onResume();
    }
}
