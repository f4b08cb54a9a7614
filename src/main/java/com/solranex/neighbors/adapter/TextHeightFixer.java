/*
 * Sets the theme view in the adapter's holder, as found when the task runs, to line count times
 * line height. For example, 3 lines of 40 px give 120; a count of 0 changes nothing.
 */
package com.solranex.neighbors.adapter;

class TextHeightFixer implements Runnable {
	int lineCount;
	final ShareAdapter adapter;

	TextHeightFixer(ShareAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		if (adapter.holder.themeView.getLineCount() != 0) {
			lineCount = adapter.holder.themeView.getLineCount();
			adapter.height = lineCount * adapter.holder.themeView.getLineHeight();
			adapter.holder.themeView.setHeight(adapter.height);
		}
	}
	
}
