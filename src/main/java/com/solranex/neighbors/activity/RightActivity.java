/*
 * Shows a list of menu entries supplied by MenuAdapter and routes item taps to
 * RightMenuItemClickListener. The screen loads no data and ignores plain view clicks.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.MenuAdapter;
import com.solranex.neighbors.base.BaseActivity;

/**
 * 右侧菜单页
 * 
 */
public class RightActivity extends BaseActivity {

	private ListView menuList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_right);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		menuList = (ListView) findViewById(R.id.lv_rightMenu);
		// The adapter is attached during layout setup, before initListeners registers the item
		// click listener.
		menuList.setAdapter(new MenuAdapter(this));
	}

	@Override
	protected void initListeners() {
		menuList.setOnItemClickListener(new RightMenuItemClickListener(this));
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {

	}

}
