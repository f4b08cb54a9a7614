/*
 * Opens NeighborDetailActivity for a tapped row of NeighborTypeTwoFragment, passing the matching
 * entry of its items as "countitySubject".
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.activity.NeighborDetailActivity;

class NeighborTypeTwoItemClickListener implements AdapterView.OnItemClickListener {
	final NeighborTypeTwoFragment fragment;

	NeighborTypeTwoItemClickListener(NeighborTypeTwoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(fragment.getActivity(),
				NeighborDetailActivity.class);

		// Position counts one row before the first item, so position 1 maps to items index 0.
		intent.putExtra("countitySubject", fragment.items.get(position - 1));
		fragment.startActivity(intent);
	}

}
