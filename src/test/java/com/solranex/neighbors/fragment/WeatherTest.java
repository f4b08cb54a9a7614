/*
 * Drives the weather screen reached from the main screen's left menu, and its city picker, against
 * the test weather service. openWeather logs in, opens main, taps the fourth-index menu entry and
 * waits for the fragment that shows the forecast. Tests then read the fragment's forecastList, its
 * finishedRequests counter and the picker's cityGroups directly. The counter is never reset, so
 * each full load adds 4: the first load ends at 4 and a reload at 8. The picker test pauses main
 * while the picker runs and resumes it afterwards, which is what brings the chosen city's forecast
 * onto the weather screen.
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.CityActivity;
import com.solranex.neighbors.activity.LeftActivity;
import com.solranex.neighbors.activity.MainActivity;
import com.solranex.neighbors.activity.WeatherActivity;
import com.solranex.neighbors.coustem.MyExpandableListView;
import com.solranex.neighbors.util.HttpHelper;
import com.solranex.neighbors.util.WeatherPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.HashMap;

import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather screen in MainActivity and its city picker, against the weather replacement. */
@RunWith(AppTestRunner.class)
public class WeatherTest {

	/**
	 * Kept as a controller so the picker test can pause and resume main around the picker screen.
	 */
	private ActivityController<MainActivity> main;

	/** Logs in, opens the main screen and its left menu's weather entry. */
	private WeatherFragment openWeather() throws Exception {
		// HttpHelper's progress dialog is static: forget one an earlier test left on its closed screen
		ReflectionHelpers.setStaticField(HttpHelper.class, "dialog", null);
		AppTestRunner.login("13800000001", "123456");
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("version", "1.0")).setup();
		ListView leftMenu = (ListView) main.get().getLocalActivityManager()
				.getActivity(LeftActivity.class.getName()).findViewById(R.id.lv_leftMenu);
		// Position 4 in the left menu is the weather entry; the menu runs in main's embedded
		// LeftActivity.
		shadowOf(leftMenu).performItemClick(4);
		WeatherActivity weather = (WeatherActivity) main.get().getLocalActivityManager().getCurrentActivity();
		// The fragment is added asynchronously, so it may be missing right after the click.
		waitFor(() -> weather.getSupportFragmentManager().findFragmentById(R.id.fl_weather) != null);
		return (WeatherFragment) weather.getSupportFragmentManager().findFragmentById(R.id.fl_weather);
	}

	/**
	 * Builds the expected weekday label for today plus an offset. DAY_OF_WEEK runs from 1 for
	 * Sunday to 7 for Saturday, so subtracting 1 indexes the seven-character string; a Sunday
	 * picks its first character.
	 */
	private static String weekday(int daysFromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		return "星期" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
	}

	@Test
	public void showsTheSavedCitysForecastTodayFirstAndExpandedAndRefreshLoadsItAgain() throws Exception {
		WeatherFragment fragment = openWeather();
		// All four requests of the first load must finish before the list is read.
		waitFor(() -> fragment.finishedRequests == 4);
		ExpandableListView list = fragment.forecastList;
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// The saved city when none was set in these tests.
		assertEquals("北京", text(fragment.getView(), R.id.btn_city));
		assertEquals(4, adapter.getGroupCount());
		assertTrue(list.isGroupExpanded(0));
		View today = adapter.getGroupView(0, true, null, list);
		assertEquals(weekday(0), text(today, R.id.weekText));
		assertEquals("晴", text(today, R.id.celsiusText));
		// High and low are shown as plain numbers, without a unit.
		assertEquals("8", text(today, R.id.highCelsiusText));
		assertEquals("-2", text(today, R.id.lowCelsiusText));
		// Child 0 of today's group holds the comfort and cold indexes.
		View indexes = adapter.getChildView(0, 0, true, null, list);
		assertEquals("舒适指数：较舒适", text(indexes, R.id.comfortText));
		assertEquals("感冒指数：较易发", text(indexes, R.id.coldText));
		for (int i = 1; i < 4; i++) {
			assertFalse(list.isGroupExpanded(i));
			assertEquals(weekday(i), text(adapter.getGroupView(i, false, null, list), R.id.weekText));
		}

		fragment.getView().findViewById(R.id.btn_refresh).performClick();
		// Refresh empties the same adapter at once. The adapter captured earlier later shows 4
		// again, so the fragment refills that adapter instead of replacing it.
		assertEquals(0, adapter.getGroupCount());
		waitFor(() -> fragment.finishedRequests == 8);
		assertEquals(4, adapter.getGroupCount());
		assertTrue(list.isGroupExpanded(0));
	}

	@Test
	public void thePickerGroupsCitiesByPinyinInitialAndTheChosenCityIsShown() throws Exception {
		WeatherFragment weather = openWeather();
		waitFor(() -> weather.finishedRequests == 4);
		weather.getView().findViewById(R.id.btn_city).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
		// Paused so that the resume below triggers the reload that shows the picked city.
		main.pause();
		CityActivity picker = Robolectric.buildActivity(CityActivity.class, next).setup().get();
		CityFragment cities = (CityFragment) picker.getSupportFragmentManager().findFragmentById(R.id.fl_city);
		MyExpandableListView list = cities.cityList;
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		String lastInitial = "";
		String lastPinyin = "";
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			String initial = (String) adapter.getGroup(g);
			// The group initials must be strictly increasing, so no initial appears twice.
			assertTrue(initial.compareTo(lastInitial) > 0);
			assertTrue(list.isGroupExpanded(g));
			for (HashMap<String, String> city : cities.cityGroups.get(g)) {
				assertTrue(city.get("cityNamePY").toUpperCase().startsWith(initial));
				// Pinyin order also holds across group boundaries, because lastPinyin is not reset
				// per group.
				assertTrue(city.get("cityNamePY").compareTo(lastPinyin) >= 0);
				lastPinyin = city.get("cityNamePY");
			}
			lastInitial = initial;
		}
		// The picker keeps every group open: a collapse request leaves group 0 expanded.
		list.collapseGroup(0);
		assertTrue(list.isGroupExpanded(0));

		// a touch on the index down the right edge brings the sixth group to the top
		waitFor(() -> list.getHeight() > 0);
		// 5.5 slots down the index gives the middle of the sixth letter's slot. For example, a
		// height of 1000 with 20 groups gives y = 275, inside the slot from 250 to 300. The x of
		// width minus 2 lands on the index strip at the right edge.
		float y = list.getHeight() * 5.5f / adapter.getGroupCount();
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 2, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, list.getWidth() - 2, y, 0));
		waitFor(() -> ExpandableListView.getPackedPositionGroup(
				list.getExpandableListPosition(list.getFirstVisiblePosition())) == 5);

		// Searches from the last group back to find the S group, which must exist.
		int group = adapter.getGroupCount() - 1;
		while (!adapter.getGroup(group).equals("S")) {
			group--;
		}
		int child = 0;
		while (!cities.cityGroups.get(group).get(child).get("cityName").equals("上海")) {
			child++;
		}
		// A child's packed position is turned into the flat row that performItemClick expects.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
		list.performItemClick(null, flat, 0);
		assertEquals("上海", WeatherPrefs.getCity(picker));
		assertTrue(picker.isFinishing());

		main.resume();
		// Resuming main starts a second full load of four requests.
		waitFor(() -> weather.finishedRequests == 8);
		assertEquals("上海", text(weather.getView(), R.id.btn_city));
		ExpandableListAdapter forecasts = weather.forecastList.getExpandableListAdapter();
		assertEquals(4, forecasts.getGroupCount());
		// The new city's forecast differs from Beijing's, which shows the data was reloaded and
		// not reused.
		assertEquals("小雨", text(forecasts.getGroupView(0, true, null, weather.forecastList), R.id.celsiusText));
	}

	@Test
	public void aCityTheServiceDoesNotKnowShowsNoForecast() throws Exception {
		// Set before the screen opens, so the first load asks for this city.
		WeatherPrefs.setCity(RuntimeEnvironment.getApplication(), "银川");
		WeatherFragment fragment = openWeather();
		waitFor(() -> fragment.finishedRequests == 4);
		assertEquals("银川", text(fragment.getView(), R.id.btn_city));
		// An unknown city leaves no adapter at all, rather than an empty one.
		assertNull(fragment.forecastList.getExpandableListAdapter());
	}
}
