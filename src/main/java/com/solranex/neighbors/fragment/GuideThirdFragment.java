/*
 * Last guide screen, whose tv_go button leaves the guide. The hosting activity's "from" extra
 * decides the exit. A value of 1 only closes the guide. Any other value, including a missing extra
 * read as 0, opens LoginActivity, records that the first open is over, and closes the guide.
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.LoginActivity;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.util.AppPrefs;

public class GuideThirdFragment extends BaseFragment {
    private TextView go;
    private int from;

    @Override
    protected void initViews() {
        go = (TextView)rootView.findViewById(R.id.tv_go);
    }

    @Override
    protected void loadData() {
        from = getActivity().getIntent().getIntExtra("from", 0);
    }

    @Override
    protected void bindListeners() {
        go.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // Only tv_go is handled; other view ids fall through the outer switch with no effect.
        switch (v.getId()) {
            case R.id.tv_go:
                switch (from){
                    case 1:
                        getActivity().finish();
                        break;
                    default:
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(i);
                        // The first-open flag is cleared only on this path, so leaving with from=1
                        // keeps it as it was.
                        AppPrefs.setFirstOpen(getActivity(),false);
                        getActivity().finish();
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_guide3, null, false);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
}
