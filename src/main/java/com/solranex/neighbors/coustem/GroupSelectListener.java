package com.solranex.neighbors.coustem;

/**
 * Told which group was picked in MyExpandableListView's index.
 */
public interface GroupSelectListener {

	/**
	 * groupPosition is always clamped to 0 through group count minus 1.
	 */
	void onGroupSelected(int groupPosition);
}
