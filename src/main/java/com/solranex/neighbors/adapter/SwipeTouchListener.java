/*
 * Touch handler that, when the finger lifts, snaps a row's horizontal scroll either closed or
 * fully open on the delete view.
 */
package com.solranex.neighbors.adapter;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
	final UserMsgAdapter adapter;
	final UserMsgHolder holder;

	SwipeTouchListener(UserMsgAdapter adapter,
			UserMsgHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			int scrolledX = holder.scrollView.getScrollX();
			int deleteX = holder.deleteView.getWidth();
			// Snaps open at half the delete width or more: with a 200 px delete view, 90 px closes
			// and 120 px opens to 200. Only ACTION_UP is consumed.
			if (scrolledX < deleteX / 2)
				holder.scrollView.smoothScrollTo(0, 0);
			else
				holder.scrollView.smoothScrollTo(deleteX, 0);
			return true;

		}

		return false;
	}
	
}
