/*
 * Lists private messages as chat bubbles: messages sent by the stored current user use the
 * right-hand layout and all others use the left-hand one. Each inflated view records its sender id
 * in a holder, and a recycled view is reused only when that id matches the message's sender.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.CountityPrivateMsg;

import java.util.ArrayList;

public class PrivateMsgAdapter extends BaseAdapter {

	private ArrayList<CountityPrivateMsg> messages;
	private Context context;
	private PrivateMsgHolder holder;

	public PrivateMsgAdapter(Context context,
			ArrayList<CountityPrivateMsg> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {

		// The sender id itself serves as the view type.
		return messages.get(position).getSenduid();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		CountityPrivateMsg msg = messages.get(position);
		// A view built for another sender may have the wrong side's layout, so it is dropped and a
		// new one is inflated; e.g. a view tagged for sender 5 is not reused for a message from
		// sender 8.
		if (convertView == null
				|| ((PrivateMsgHolder) convertView.getTag()).senderId != msg
						.getSenduid()) {
			holder = new PrivateMsgHolder();
			if (msg.getSenduid() == AppPrefs.getUserId(context)) {
				view = View.inflate(context, R.layout.item_lv_msg_right, null);
			} else {
				view = View.inflate(context, R.layout.item_lv_msg_left, null);
			}
			holder.infoView = (TextView) view.findViewById(R.id.tv_msg_info);
			holder.dateView = (TextView) view.findViewById(R.id.tv_msg_date);
			holder.senderId = msg.getSenduid();
			view.setTag(holder);
		} else {
			view = convertView;
		}
		holder = (PrivateMsgHolder) view.getTag();
		holder.infoView.setText(msg.getContent());
		holder.dateView.setText(msg.getSendtime());

		return view;
	}

}
