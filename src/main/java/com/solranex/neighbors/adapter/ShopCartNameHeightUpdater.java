/*
 * Posted to a cart row's name view so it runs after layout, then sizes the view to its line count
 * times its line height; for example, 2 lines of 40 px give 80 px.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

class ShopCartNameHeightUpdater implements Runnable {
	final ShopCartAdapter adapter;
	final TextView textView;
	int height, lineCount;

	ShopCartNameHeightUpdater(ShopCartAdapter adapter, TextView textView) {
		this.adapter = adapter;
		this.textView = textView;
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
