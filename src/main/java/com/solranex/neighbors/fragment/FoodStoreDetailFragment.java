/*
 * Shows one merchant, read from the launching intent, with a cover image, a description and a
 * paged comment list. loadData builds the shared params map and requests the first page. The
 * response reaches onResponse, which passes it to bindComments with the sinceId of that request.
 * Load-more takes the id of the last visible comment as the next maxid. Returning from the comment
 * screen clears maxid and fetches the first page again.
 */
package com.solranex.neighbors.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.FoodPinglunActivity;
import com.solranex.neighbors.activity.MapActivity;
import com.solranex.neighbors.activity.PointsRuleActivity;
import com.solranex.neighbors.adapter.CommentAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ScreenUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityComment;
import com.solranex.neighbors.vo.CountityMerchantinfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FoodStoreDetailFragment extends BaseFragment {

	private Intent intent;
	private TextView mapButton, callButton, commentButton;
	/**
	 * Set in initViews from the intent extra "data"; loadData and onClick read it, so it must be
	 * present before they run.
	 */
	CountityMerchantinfo merchant;
	private ImageView coverImage;
	/**
	 * Null until the first page binds; later pages are appended to this same list, which the
	 * adapter displays.
	 */
	private ArrayList<CountityComment> comments;
	private TextView descriptionView;
	private CommentAdapter adapter;
	private ImageLoader imageLoader =  ImageLoader.getInstance();
	private View rootView;
	private XListView listView;
	/**
	 * Shared by every request; requestComments writes "maxid" into it, and that value stays until
	 * it is removed.
	 */
	private Map<String, String> params;
	String requestUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater
				.inflate(R.layout.fragment_foodstoredetail, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	/**
	 * sinceId -1 rebuilds the list and adapter from the response; any other value appends to the
	 * current list. A parse failure is only logged and leaves the list as it was.
	 */
	void bindComments(int sinceId, String json) {
		ArrayList<CountityComment> newComments = null;
		try {
			newComments = (ArrayList<CountityComment>) jsonParser.fromJsonList(json,
					ArrayList.class, CountityComment.class);
			switch (sinceId) {
			case -1:
				comments = newComments;
				adapter = new CommentAdapter(getActivity(), imageLoader, comments);
				listView.setAdapter(adapter);
				// Load-more is turned on only when the first page has at least 10 comments; a
				// shorter page leaves it off.
				if (comments.size() >= 10) {
					listView.setPullLoadEnable(true);
				}
				break;
			default:
				comments.addAll(newComments);
				adapter.notifyDataSetChanged();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * sinceId -1 fetches the newest comments, and any other value is sent as "maxid" to page older
	 * ones. The URL is kept in requestUrl as the cache key.
	 */
	private void requestComments(Map<String, String> params, int sinceId) {
		try {
			switch (sinceId) {
			case -1:
				requestUrl = HttpUtils
						.buildUrl(
								AppConfig.BASE_URL + "merchant/queryCommentByMerchid.json",
								params, "UTF-8");
				break;
			default:
				// maxid is written into the shared map and stays there, so later first-page
				// requests must remove it first.
				params.put("maxid", sinceId + "");
				requestUrl = HttpUtils
						.buildUrl(
								AppConfig.BASE_URL + "merchant/queryCommentByMerchid.json",
								params, "UTF-8");
				break;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// only the first page shows its cached copy: an older page would be added twice, from the
		// cache and from the network
		if (sinceId == -1) {
			cacheClient.get(requestUrl, sinceId, new CachingResponseHandler(this,sinceId));
		} else {
			httpClient.get(requestUrl, new CachingResponseHandler(this, sinceId));
		}
	}

	/**
	 * Takes the id of the last visible comment and requests the comments after it; with no
	 * comments it just ends the load-more state.
	 */
	private void loadMoreComments() {
		// This subtracts 3 for the two header rows and the footer row, e.g. last visible row 12
		// gives comment index 9.
		int lastIndex = listView.getLastVisiblePosition() - 3;
		if (comments == null || comments.size() == 0) {
			listView.stopLoadMore();
		} else {
			// lastId is passed on as sinceId, so requestComments sends it as maxid and
			// bindComments appends the result.
			lastId = comments.get(lastIndex).getId();
			requestComments(params, lastId);
		}
	}

	/**
	 * Stops both list indicators once a response has been bound.
	 */
	final void refreshList() {
		listView.stopLoadMore();
		listView.stopRefresh();
	}

	@Override
	protected void initViews() {
		intent = getActivity().getIntent();
		merchant = intent.getParcelableExtra("data");
		commentButton = (TextView) rootView.findViewById(R.id.tv_pinglun);
		listView = (XListView) rootView.findViewById(R.id.lv);
		// Both pull gestures start disabled; bindComments enables load-more once a full first page
		// arrives.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
	}

	@Override
	public void onResponse(String url, String response, int sinceId) {
		bindComments(sinceId, response);
		refreshList();
	}

	@Override
	protected void loadData() {
		// The header is added before bindComments sets any adapter, which only happens after a
		// response.
		listView.addHeaderView(View.inflate(getActivity(),
				R.layout.header_lv_fragment_foodstoredetail, null));
		callButton = (TextView) rootView.findViewById(R.id.tv_call);
		mapButton = (TextView) rootView.findViewById(R.id.tv_showmap);

		coverImage = (ImageView) rootView.findViewById(R.id.top);
		descriptionView = (TextView) rootView.findViewById(R.id.tv_des);

		imageLoader.displayImage(AppConfig.BASE_URL + merchant.getImg_name()
				+ "_450_150.jpg", coverImage);

		ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
		layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
		// The height keeps a 640:230 ratio with the screen width, using integer division; for
		// example, a 1080-pixel width gives 1080 * 230 / 640 = 388.
		layoutParams.height = layoutParams.width * 230 / 640;
		coverImage.setLayoutParams(layoutParams);
		descriptionView.setText(merchant.getCountent());

		params = new HashMap<String, String>();
		params.put("merchant", merchant.getId() + "");
		// These two keys go with every comment request; paging adds maxid on top of them.
		params.put("newuserid", AppPrefs.getUserId(getActivity()) + "");
		requestComments(params, -1);
	}

	@Override
	protected void bindListeners() {
		callButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		rootView.findViewById(R.id.iv_jianyiyuan).setOnClickListener(this);
		// Row taps go to MerchantItemClickListener, and pull gestures call back into this
		// fragment's onRefresh and onLoadMore.
		listView.setOnItemClickListener(new MerchantItemClickListener(this));
		listView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The request is started before the network check, so when offline the toast shows and
		// load-more is stopped after the request has been issued.
		loadMoreComments();
		if (!HttpUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.showNetworkError(getActivity());
			listView.stopLoadMore();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 1 is the comment screen; on return the first page of comments is fetched again,
		// and needRefresh is set for other screens.
		case 1:
			// Without this, the maxid left from paging would be sent with the first-page request,
			// and the list would restart from an older comment.
			params.remove("maxid");
			requestComments(params, -1);
			AppConfig.needRefresh = true;
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_jianyiyuan:
			startActivity(new Intent(getActivity(), PointsRuleActivity.class));
			break;
		case R.id.tv_call:
			// The call is confirmed first: the positive button runs CallMerchantClickListener, and
			// the negative one only dismisses the dialog.
			new AlertDialog.Builder(getActivity())
					.setIcon(getResources().getDrawable(R.drawable.logo))
					.setTitle(
							getResources().getString(R.string.about_sure_call)
									+ merchant.getmName() + "？")
					.setNegativeButton(R.string.NegativeButton,
							new DismissDialogListener(this))
					.setPositiveButton(R.string.PositiveButton,
							new CallMerchantClickListener(this)).show();
			break;
		case R.id.tv_pinglun:
			Intent intent = new Intent(getActivity(), FoodPinglunActivity.class);
			intent.putExtra("mid", merchant.getId() + "");
			// Request code 1 is what onActivityResult checks to reload the comments.
			startActivityForResult(intent, 1);
			break;
		case R.id.tv_showmap:
			Intent it = new Intent(getActivity(), MapActivity.class);
			// The class loader is set on the intent so MapActivity can read the
			// CountityMerchantinfo parcel under "POI".
			it.setExtrasClassLoader(CountityMerchantinfo.class.getClassLoader());
			it.putExtra("POI", merchant);
			startActivity(it);
			break;
		default:
			break;
		}

	}
}
