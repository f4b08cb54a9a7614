/*
 * Posted to a commodity row's name view so it runs after layout, when the line count is known,
 * then sets the view's height to line count times line height.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

class SupermarketNameHeightUpdater implements Runnable {
	final SupermarketAdapter adapter;
	final TextView textView;
	int height, lineCount;

	SupermarketNameHeightUpdater(SupermarketAdapter adapter) {
		this.adapter = adapter;
		// 记下当前行的标题，执行时holder可能已指向其他行
		this.textView = adapter.holder.name;
	}

	@Override
	public void run() {
		if (textView.getLineCount() != 0) {
			lineCount = textView.getLineCount();
			height = lineCount * textView.getLineHeight();
			textView.setHeight(height);
		}
	}
}
