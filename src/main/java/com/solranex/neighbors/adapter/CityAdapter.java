/*
 * Shows cities grouped under titles in an expandable list: group i takes its title from
 * groupTitles and its children from the city-name maps in childData at index i. The list view
 * passed in answers whether a group is expanded. bindGroupView lets the custom list fill a group
 * view that it draws itself. Rows reuse their inflated views through a holder stored as the view
 * tag.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.coustem.GroupBinder;
import com.solranex.neighbors.coustem.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

public class CityAdapter extends BaseExpandableListAdapter implements GroupBinder{
	private Context context;
	private MyExpandableListView listView;
	private ArrayList<String> groupTitles = new ArrayList<String>();
	private ArrayList<ArrayList<HashMap<String, String>>> childData = new ArrayList<ArrayList<HashMap<String,String>>>();
	private HashMap<Integer, Integer> selectedIndexes = new HashMap<Integer, Integer>();
	
	public CityAdapter(Context context, MyExpandableListView listView,ArrayList<String> groupTitles, ArrayList<ArrayList<HashMap<String, String>>> childData) {
		 this.context = context;
		 this.listView = listView;
		 this.groupTitles = groupTitles;
		 this.childData = childData;
	 }
	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// Returns 2 for a group's last child, 0 for position -1 while the group is collapsed, and
		// 1 otherwise. For example, with 4 children, child 3 gives 2 and child 0 gives 1; for an
		// empty group, position -1 matches the last-child test and gives 2.
		if (childPosition == getChildrenCount(groupPosition) - 1) {
			 return 2;
		 } else if (childPosition == -1
		 			&& !listView.isGroupExpanded(groupPosition)) {
		 		return 0;
		 	}
		 	return 1;
		 }
	@Override
	public int getChildTypeCount() {
		// the three values getChildType returns, which the list also takes as child view types
		return 3;
	}
	
	@Override
	public void bindGroupView(View view, int groupPosition, int childPosition,
			int alpha) {
		// Sets only the title for the given group; the child position and alpha do not change what
		// is drawn.
		TextView textView = (TextView) view.findViewById(R.id.group_tv);
    	textView.setText(groupTitles.get(groupPosition));

		
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
        CityHolder holder;
    	// Inflates the child layout once and caches its text view in a holder; recycled rows take
    	// the holder back from the tag.
    	if (convertView == null) {
    		convertView = LayoutInflater.from(context).inflate(R.layout.country_child_item, null);
    		holder = new CityHolder(this);
    		holder.nameView = (TextView) convertView.findViewById(R.id.child_tv);
    		
    		convertView.setTag(holder);
		}else {
			holder = (CityHolder) convertView.getTag();
		}
    	// Reads the city name stored under the "cityName" key of the child's map.
    	HashMap<String, String> data = childData.get(groupPosition).get(childPosition);
    	holder.nameView.setText(data.get("cityName"));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		
		// The group index must fall within childData, which must hold one child list per group
		// title.
		return childData.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		
		return groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CityHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.country_group_item, null);
			holder = new CityHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.group_tv);
			convertView.setTag(holder);
		}else {
			holder = (CityHolder) convertView.getTag();
		}
		holder.nameView.setText(groupTitles.get(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
