package com.solranex.neighbors.coustem;

import android.view.View;

/**
 * Adapter side of MyExpandableListView's pinned group header.
 */
public interface GroupBinder {

	/**
	 * State of the pinned header while the given row is the first one shown (childPosition -1 for
	 * a group row): 0 hidden, 1 shown, 2 pushed up by the next group.
	 */
	int getChildType(int groupPosition, int childPosition);

	/**
	 * Fills the pinned header view for the given group; alpha runs from 0 to 255 as it is pushed
	 * out.
	 */
	void bindGroupView(View view, int groupPosition, int childPosition, int alpha);
}
