package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseListFragment;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;

/**
 * Neighbor list of type "4" for the current community; loading and paging are handled by the base
 * list class using cid and type.
 */
public class NeighborListFragment extends BaseListFragment {
    @Override
    protected void initViews() {
        listView = (XListView) rootView.findViewById(R.id.lv_neighbor_fragment);
    }

    @Override
    protected void loadData() {
        // cid and type are set here for the base class to build its requests; pull-to-load
        // is enabled here rather than in initViews.
        cid = AppPrefs.getCid(getActivity());
        listView.setPullLoadEnable(true);
        type = "4";
    }

    @Override
    protected void bindListeners() {
        listView.setOnItemClickListener(new NeighborListItemClickListener(this));
        listView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment,null,false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
