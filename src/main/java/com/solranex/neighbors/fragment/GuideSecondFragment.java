/*
 * Second guide screen. It only inflates fragment_guide2, and every loading, listener, refresh,
 * load-more and click hook is left empty.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseFragment;

public class GuideSecondFragment extends BaseFragment {
    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is set before super.onCreateView is called, and that same view is returned as
        // the fragment's content.
        rootView = inflater.inflate(R.layout.fragment_guide2, null, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
