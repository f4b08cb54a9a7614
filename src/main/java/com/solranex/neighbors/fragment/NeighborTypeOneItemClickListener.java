/*
 * Opens NeighborDetailActivity for a tapped row of NeighborTypeOneFragment, passing the matching
 * entry of its items as "countitySubject".
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.activity.NeighborDetailActivity;

class NeighborTypeOneItemClickListener implements AdapterView.OnItemClickListener {
	final NeighborTypeOneFragment fragment;

	NeighborTypeOneItemClickListener(NeighborTypeOneFragment fragment) {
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
