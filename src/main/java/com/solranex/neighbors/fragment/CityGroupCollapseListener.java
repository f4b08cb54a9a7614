/*
 * Keeps every city group open: when a group collapses, the listener reads the fragment's cityList
 * and expands that group again at once.
 */
package com.solranex.neighbors.fragment;

import android.widget.ExpandableListView;

class CityGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener{
	final CityFragment fragment;
	CityGroupCollapseListener(CityFragment fragment){
		this.fragment= fragment;
	}
	@Override
	public void onGroupCollapse(int groupPosition) {
		if (!fragment.cityList.isGroupExpanded(groupPosition)) {
			fragment.cityList.expandGroup(groupPosition);
		}
	}

}
