/*
 * Lists invite codes, one row each with check name, code and content text; row views are recycled
 * and their text views are cached in a holder kept as the view tag.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.InviteCode;

import java.util.ArrayList;

/**
 * 邀请码列表adapter: 校验名、邀请码、内容
 */
public class InviteCodeAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<InviteCode> codes;

	public InviteCodeAdapter(Context context, ArrayList<InviteCode> codes) {
		this.context = context;
		this.codes = codes;
	}

	@Override
	public int getCount() {
		return codes.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the InviteCode itself, so click handlers can read the entry at a given position.
		return codes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Local holder: created along with a new row, otherwise read back from the recycled row's
		// tag.
		ThreeTextHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_lv_invitecode, null);
			holder = new ThreeTextHolder();
			holder.firstView = (TextView) convertView.findViewById(R.id.tv_checkname);
			holder.secondView = (TextView) convertView.findViewById(R.id.tv_invitecode);
			holder.thirdView = (TextView) convertView.findViewById(R.id.tv_countent);
			convertView.setTag(holder);
		} else {
			holder = (ThreeTextHolder) convertView.getTag();
		}
		// Every field is set on each call, so a recycled row never keeps text from the entry it
		// showed before.
		InviteCode code = codes.get(position);
		holder.firstView.setText(code.getCheckName());
		holder.secondView.setText(code.getIdentifyingCode());
		holder.thirdView.setText(code.getCountent());
		return convertView;
	}

}
