/*
 * Static configuration and app-wide state: the server and weather addresses and the map key are
 * read once from system properties when the class loads, and the remaining fields are mutable
 * statics that any class can change.
 */
package com.solranex.neighbors.config;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.ShopCartItem;

import java.util.ArrayList;

/**
 * 全局配置与状态
 */
public class AppConfig {

	/**
	 * 服务器地址，系统属性 neighbors.server 可改
	 */
	public static final String BASE_URL = System.getProperty("neighbors.server",
			"http://203.0.113.10:9696/NeighBour/");

	/**
	 * Cache directory under the JVM temp directory; the cropped image file sits inside it.
	 */
	public static final String cacheDirPath = System.getProperty("java.io.tmpdir") + "/neighbors";

	public static final String cutImagePath = cacheDirPath + "/cut.jpg";

	/**
	 * The default head picture stands in while loading, for an empty URI and on failure; results
	 * are cached in memory and on disk, and EXIF orientation is applied.
	 */
	public static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.userhead_male)
			.showImageForEmptyUri(R.drawable.userhead_male).showImageOnFail(R.drawable.userhead_male)
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();

	/**
	 * 邀请码
	 */
	public static String inviteCode;

	public static ArrayList<ShopCartItem> shopCartItems = new ArrayList<ShopCartItem>();

	/**
	 * 邻家圈当前页
	 */
	public static int currentTab;

	public static boolean commentAdded;

	public static boolean needRefresh;

	public static boolean loginState;

	public static boolean forceRelogin;

	public static String pushTag;

	/**
	 * 天气服务地址，系统属性 neighbors.weather 可改
	 */
	public static final String WEATHER_URL = System.getProperty("neighbors.weather",
			"http://127.0.0.1:9697/weather/forecast.json");

	/**
	 * 地图密钥，系统属性 neighbors.mapkey 设置
	 */
	public static final String MAP_KEY = System.getProperty("neighbors.mapkey", "");
}
