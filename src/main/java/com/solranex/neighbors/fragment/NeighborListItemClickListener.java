/*
 * Opens NeighborDetailActivity for a tapped row of any BaseListFragment, passing the matching
 * entry of the fragment's items as "countitySubject".
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.activity.NeighborDetailActivity;
import com.solranex.neighbors.base.BaseListFragment;

class NeighborListItemClickListener implements AdapterView.OnItemClickListener{

	final BaseListFragment fragment;
	NeighborListItemClickListener(BaseListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent=new Intent(fragment.getActivity(), NeighborDetailActivity.class);

		// The list has one row before the first item, so position 1 maps to items index 0.
		intent.putExtra("countitySubject", fragment.items.get(position-1));
		fragment.startActivity(intent);
	}
	
}
