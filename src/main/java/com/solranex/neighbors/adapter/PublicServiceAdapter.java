/*
 * Binds a list of public service entries to rows showing each service's name and telephone number.
 * Rows are recycled through a holder kept as the view tag.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.CountityServer;

import java.util.ArrayList;

public class PublicServiceAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private ArrayList<CountityServer> servers;
	/**
	 * Reassigned on each getView call; it refers only to the row currently being bound.
	 */
	private PublicServiceViewHolder holder;

	public PublicServiceAdapter(Context context,
			ArrayList<CountityServer> servers) {
		this.context = context;
		this.servers = servers;
	}

	@Override
	public int getCount() {
		return servers.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		if (convertView == null) {
			holder = new PublicServiceViewHolder();
			convertView = View.inflate(context,
					R.layout.item_elv_child_publicser, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_child);
			holder.phone = (TextView) convertView
					.findViewById(R.id.tv_phone_num);
			convertView.setTag(holder);
		}
		// Read back from the tag whether the view was just inflated or recycled, so both paths
		// bind the same way.
		holder = (PublicServiceViewHolder) convertView.getTag();

		CountityServer server = servers.get(position);
		holder.name.setText(server.getSvname());
		// The telephone text is shown as returned by getTelephone.
		holder.phone.setText(server.getTelephone());
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

}
