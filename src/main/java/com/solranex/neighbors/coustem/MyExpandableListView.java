/*
 * An expandable list that draws two overlays on top of its rows. updateHeader runs after every
 * layout and scroll; it asks the adapter's GroupBinder which state the pinned header is in for the
 * first visible row, then binds and positions the header view, which dispatchDraw paints. When a
 * GroupSelectListener is set, each group's toString is drawn down a right-hand column, and a touch
 * in that column reports the group under the finger instead of scrolling the list.
 */
package com.solranex.neighbors.coustem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.solranex.neighbors.R;

/**
 * 分组列表：顶部悬停当前分组的标题（由适配器的 GroupBinder 填写），右侧是分组索引，按索引选中分组
 */
public class MyExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * Full opacity, passed to bindGroupView while the header is not being pushed.
	 */
	private static final int MAX_ALPHA = 255;

	private GroupBinder binder;
	private GroupSelectListener groupSelectListener;
	/**
	 * Never added as a child: it is measured, laid out and drawn by hand, and it shows only after
	 * setHeaderView has been called.
	 */
	private View headerView;
	private boolean headerVisible;
	private boolean touchOnHeader;
	private boolean touchOnIndex;
	private Paint indexPaint;
	private float indexWidth;

	public MyExpandableListView(Context context) {
		super(context);
		init(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// The index column is 24dp wide and its text 12dp, both converted to pixels with the
		// screen density.
		indexWidth = 24 * density;
		indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		indexPaint.setTextSize(12 * density);
		indexPaint.setTextAlign(Paint.Align.CENTER);
		indexPaint.setColor(context.getResources().getColor(R.color.title));
		setOnScrollListener(this);
	}

	/**
	 * 悬停在顶部的分组标题
	 */
	public void setHeaderView(View view) {
		headerView = view;
		view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		requestLayout();
	}

	public void setGroupSelectListener(GroupSelectListener listener) {
		groupSelectListener = listener;
		invalidate();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// An adapter that is not a GroupBinder leaves binder null, and updateHeader then never
		// shows the header.
		binder = adapter instanceof GroupBinder ? (GroupBinder) adapter : null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is not part of the view hierarchy, so the normal measure pass skips it;
			// it is measured here with the list's own specs.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateHeader();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		updateHeader();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void updateHeader() {
		headerVisible = false;
		if (headerView == null || binder == null || getChildCount() == 0) {
			return;
		}
		// Converts the first visible flat position into group and child; child is -1 when that row
		// is a group row.
		long position = getExpandableListPosition(getFirstVisiblePosition());
		int group = getPackedPositionGroup(position);
		int child = getPackedPositionChild(position);
		int state = binder.getChildType(group, child);
		if (state == 0) {
			return;
		}
		int height = headerView.getMeasuredHeight();
		int bottom = getChildAt(0).getBottom();
		int top = 0;
		int alpha = MAX_ALPHA;
		// 本组最后一行上移时，下一组把标题顶出去
		if (state == 2 && bottom < height) {
			// Example: a header 40px tall with the first row's bottom at 30px gives top -10 and
			// alpha 255*30/40 = 191 in integer math.
			top = bottom - height;
			alpha = MAX_ALPHA * bottom / height;
		}
		binder.bindGroupView(headerView, group, child, alpha);
		headerView.layout(0, top, headerView.getMeasuredWidth(), top + height);
		headerVisible = true;
	}

	private int indexCount() {
		ExpandableListAdapter adapter = getExpandableListAdapter();
		return groupSelectListener == null || adapter == null ? 0 : adapter.getGroupCount();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			canvas.save();
			// Moves the canvas to the header's laid-out top, which is negative while it is being
			// pushed up.
			canvas.translate(0, headerView.getTop());
			headerView.draw(canvas);
			canvas.restore();
		}
		int count = indexCount();
		// The max with 1 keeps cell finite when there are no groups; with 0 groups the loop draws
		// nothing.
		float cell = (float) getHeight() / Math.max(count, 1);
		for (int i = 0; i < count; i++) {
			// Labels are centred in the column, and each baseline sits half a text size below its
			// cell's middle: a 50px cell with 24px text puts group 0's baseline at 37px.
			canvas.drawText(getExpandableListAdapter().getGroup(i).toString(),
					getWidth() - indexWidth / 2, cell * i + (cell + indexPaint.getTextSize()) / 2,
					indexPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// The target is fixed on ACTION_DOWN and kept for the rest of the gesture, so a drag
			// that leaves the column keeps selecting groups.
			touchOnIndex = indexCount() > 0 && ev.getX() >= getWidth() - indexWidth;
			touchOnHeader = !touchOnIndex && headerVisible && ev.getY() < headerView.getBottom();
		}
		if (touchOnIndex) {
			int count = indexCount();
			// Maps the finger's y to a group index: on a 1000px list with 20 groups, y 430 gives
			// 8; the clamp turns drags above or below the list into the first or last group.
			int group = (int) (ev.getY() * count / getHeight());
			groupSelectListener.onGroupSelected(Math.min(Math.max(group, 0), count - 1));
			return true;
		}
		// 悬停标题下面的行不接收点击
		return touchOnHeader || super.onTouchEvent(ev);
	}
}
