/*
 * Copies the tapped entry's identifying code into InviteActivity's code input. The entry is read
 * through parent.getItemAtPosition, so it is whatever the list's adapter holds at that position,
 * cast to InviteCode.
 */
package com.solranex.neighbors.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solranex.neighbors.vo.InviteCode;

/**
 * Fills the invite-code box with the code of the tapped entry.
 */
class InviteCodeClickListener implements AdapterView.OnItemClickListener {

	final InviteActivity activity;

	InviteCodeClickListener(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InviteCode code = (InviteCode) parent.getItemAtPosition(position);
		activity.codeInput.setText(code.getIdentifyingCode());
	}
}
