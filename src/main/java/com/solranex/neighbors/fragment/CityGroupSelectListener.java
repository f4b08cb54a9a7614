/*
 * Passes a group position chosen through GroupSelectListener to the fragment's cityList, whose
 * setSelectedGroup moves that group into view.
 */
package com.solranex.neighbors.fragment;

import com.solranex.neighbors.coustem.GroupSelectListener;

class CityGroupSelectListener implements GroupSelectListener{
	final CityFragment fragment;
	CityGroupSelectListener(CityFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onGroupSelected(int groupPosition) {
		fragment.cityList.setSelectedGroup(groupPosition);	
	}
	
}
