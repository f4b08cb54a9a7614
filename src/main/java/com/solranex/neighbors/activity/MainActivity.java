/*
 * Hosts three child activities through LocalActivityManager: the left menu, the right menu and the
 * content screen, each decor view placed in its own container. showContent swaps the content child
 * and hides both menus. The toolbar clicks toggle one menu while hiding the other.
 */
package com.solranex.neighbors.activity;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.neighbors.R;

/**
 * 主页：左菜单、右菜单和当前内容页（各为一个子 Activity）
 */
public class MainActivity extends ActivityGroup implements View.OnClickListener {

	private ViewGroup leftMenu;
	private ViewGroup rightMenu;
	private ViewGroup content;
	private String contentId;
	String version;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		version = getIntent().getStringExtra("version");
		leftMenu = (ViewGroup) findViewById(R.id.fl_left);
		rightMenu = (ViewGroup) findViewById(R.id.fl_right);
		content = (ViewGroup) findViewById(R.id.fl_content);
		leftMenu.addView(startChild(LeftActivity.class));
		rightMenu.addView(startChild(RightActivity.class));
		showContent(LifeContentActivity.class);
	}

	private View startChild(Class<?> cls) {
		// Each child is registered under its class name as id, so one class maps to at most one
		// running child.
		return getLocalActivityManager().startActivity(cls.getName(), new Intent(this, cls))
				.getDecorView();
	}

	/**
	 * 切换内容页，并收起菜单
	 */
	void showContent(Class<?> cls) {
		if (contentId != null) {
			// Destroying the old child first means that choosing the same screen again starts a
			// fresh instance instead of reusing the one already running under that id.
			getLocalActivityManager().destroyActivity(contentId, true);
		}
		contentId = cls.getName();
		content.removeAllViews();
		content.addView(startChild(cls));
		leftMenu.setVisibility(View.GONE);
		rightMenu.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_showleft:
			toggleMenu(leftMenu, rightMenu);
			break;
		case R.id.iv_showright:
			toggleMenu(rightMenu, leftMenu);
			break;
		}
	}

	private void toggleMenu(View menu, View other) {
		other.setVisibility(View.GONE);
		// Example: with the left menu open, tapping right hides left and shows right; tapping
		// right again hides it.
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
