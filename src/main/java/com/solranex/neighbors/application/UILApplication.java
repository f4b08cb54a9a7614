/*
 * Process-wide setup: initialises the image loader once with default settings before any activity
 * runs, and holds the list of open activities that BaseActivity adds to and removes from.
 */
package com.solranex.neighbors.application;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class UILApplication extends Application {

	/**
	 * 打开着的页面
	 */
	public List<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
