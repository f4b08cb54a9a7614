/*
 * A ListView with a header row whose height follows a downward drag, and a footer that loads more
 * on a tap or an upward pull at the list's end. onTouchEvent grows the header while the top row is
 * showing; on release it starts a refresh past REFRESH_HEIGHT or collapses the header. The
 * refreshing and loading flags block a second request until the owner calls stopRefresh or
 * stopLoadMore, and the listener receives onRefresh and onLoadMore.
 */
package com.solranex.neighbors.coustem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉（或点底部）加载更多的 ListView
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Pixel height at which a release starts a refresh; also the upward drag needed to trigger a
	 * load-more.
	 */
	private static final int REFRESH_HEIGHT = 60;

	private IXListViewListener listener;
	private TextView headerView;
	private TextView footerView;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	private boolean footerAdded;
	/**
	 * -1 means no drag is in progress; it is reset on release or cancel.
	 */
	private float lastY = -1;
	/**
	 * Upward distance dragged while the last item is visible, summed across the moves of one
	 * gesture.
	 */
	private float pullUp;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// the list measures a header row to fit its content: the text's own height is what collapses
		LinearLayout header = new LinearLayout(context);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		header.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		// Not selectable, so taps on it produce no item click.
		addHeaderView(header, null, false);

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setPadding(0, 20, 0, 20);
		footerView.setText("查看更多");
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Added only once: setAdapter may be called again, as BaseListFragment does on every
		// first-page reply, and a second add would show two footers.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			// Hides the header at once so a half-pulled header does not stay on screen.
			setHeaderHeight(0);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerView.setText("查看更多");
	}

	private void startLoadMore() {
		// A footer tap while a load is running, or with loading turned off, does nothing.
		if (pullLoadEnable && !loading) {
			loading = true;
			footerView.setText("正在加载...");
			if (listener != null) {
				listener.onLoadMore();
			}
		}
	}

	private void setHeaderHeight(int height) {
		headerView.getLayoutParams().height = Math.max(0, height);
		// The text is chosen from the raw height, before it is clamped to zero.
		headerView.setText(height >= REFRESH_HEIGHT ? "松开刷新" : "下拉刷新");
		headerView.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// a drag that began on a clickable row reaches the list without its ACTION_DOWN
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float delta = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int headerHeight = headerView.getLayoutParams().height;
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (headerHeight > 0 || delta > 0)) {
				// The drag is damped: moving the finger 108px adds 60px of header, enough to reach
				// REFRESH_HEIGHT. Returning true keeps the list itself from scrolling meanwhile.
				setHeaderHeight((int) (headerHeight + delta / 1.8f));
				setSelection(0);
				return true;
			}
			// Tracked only while the last row is visible and the finger moves up; delta is
			// negative then, so pullUp grows.
			if (getLastVisiblePosition() == getCount() - 1 && delta < 0) {
				pullUp -= delta;
			}
			break;
		default:
			// Covers up, cancel and every other action: the header then snaps to REFRESH_HEIGHT
			// and shows the refreshing text, or collapses if no refresh is running.
			lastY = -1;
			if (headerView.getLayoutParams().height >= REFRESH_HEIGHT && !refreshing) {
				refreshing = true;
				setHeaderHeight(REFRESH_HEIGHT);
				headerView.setText("正在刷新...");
				if (listener != null) {
					listener.onRefresh();
				}
			} else if (!refreshing) {
				setHeaderHeight(0);
			}
			// An upward pull of more than 60px at the bottom acts like a tap on the footer.
			if (pullUp > REFRESH_HEIGHT) {
				startLoadMore();
			}
			pullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
