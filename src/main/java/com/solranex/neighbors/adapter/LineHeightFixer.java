/*
 * Sets the height of the adapter holder's name view to its line count times its line height.
 */
package com.solranex.neighbors.adapter;

class LineHeightFixer implements Runnable {
	int lineCount;
	int height;
	final CommodityAdapter adapter;
	 LineHeightFixer(CommodityAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void run() {
		
		// Zero lines means no layout yet, so the height is left alone.
		if(adapter.holder.nameView.getLineCount()!=0){
			lineCount = adapter.holder.nameView.getLineCount();
			height = lineCount * adapter.holder.nameView.getLineHeight();
			adapter.holder.nameView.setHeight(height);
		}
	}
	
}
