package com.solranex.neighbors.activity;

/**
 * Starts the marquee of a topic too long for its single line.
 */
class ThemeScrollRunnable implements Runnable {
	final NeighborDetailActivity activity;

	ThemeScrollRunnable(NeighborDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Selecting the view is what starts a marquee TextView scrolling; an unselected one stays
		// still.
		activity.themeView.setSelected(true);
	}
}
