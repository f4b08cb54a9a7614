package com.solranex.neighbors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.util.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.net.URL;
import java.util.concurrent.Callable;

import neighbour.NeighbourServer;
import weather.WeatherServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement on loopback: one server for the
 * whole run (loaded outside the sandbox, so every test sees the same state), and the app's server
 * setting points at it; likewise the weather replacement and the weather setting.
 */
public class AppTestRunner extends RobolectricTestRunner {

	/**
	 * This is static, so it starts once per JVM when the runner class loads, and every test class
	 * shares its tables.
	 */
	public static final NeighbourServer server;

	public static final WeatherServer weather;

	static {
		try {
			server = NeighbourServer.running();
			weather = WeatherServer.running();
		} catch (Exception e) {
			// If either server fails to start, the runner class fails to initialise, so no test
			// runs against a missing server.
			throw new ExceptionInInitializerError(e);
		}
		// The properties are set only after both servers are up, so the app never reads a URL that
		// does not answer.
		System.setProperty("neighbors.server", server.url());
		System.setProperty("neighbors.weather", weather.url());
	}

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// These packages stay outside Robolectric's sandbox class loader, so the sandboxed tests
		// reach the same server instances held in the static fields above, not fresh copies.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("neighbour").doNotAcquirePackage("weather").build();
	}

	/** Runs the main looper until the condition holds (requests answer on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The wait is bounded at 30 s. Each round runs the tasks posted to the main looper, then
		// sleeps 20 ms so answers on other threads can arrive.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// One last check after the deadline lets a condition that turned true during the final
		// sleep still pass; otherwise the test fails with this message.
		assertTrue("timed out waiting", condition.call());
	}

	/** A row of the server's table (null when none), as the test's own JSON object. */
	public static JSONObject row(String table, String field, Object value) throws Exception {
		String row = server.row(table, field, value);
		return row == null ? null : new JSONObject(row);
	}

	public static JSONArray rows(String table) throws Exception {
		return new JSONArray(server.rows(table));
	}

	/** Logs the user in through the app's own login (UserSession.login) and waits for it. */
	public static void login(String name, String password) throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		UserSession.login(name, password, "", context, null);
		waitFor(() -> UserSession.isLoggedIn(context));
	}

	public static Intent nextStarted() {
		// Each call takes the next started intent off Robolectric's queue, so a second call sees a
		// later intent, or null when none is left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** The text a page shows under its title bar (the second view of its layout). */
	public static String pageText(Activity activity) {
		// This expects the content view's first child to be the page layout and its child at index
		// 1 to be a TextView; another layout throws ClassCastException.
		ViewGroup page = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return ((TextView) page.getChildAt(1)).getText().toString();
	}

	/** Waits until the view shows the server's picture at path (its solid colour, in native graphics). */
	public static void waitForPicture(ImageView view, String path) throws Exception {
		Bitmap picture = BitmapFactory.decodeStream(new URL(server.url() + path).openStream());
		// Only pixel (0,0) is compared, which is enough because the server's pictures are one
		// solid colour.
		int colour = picture.getPixel(0, 0);
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable && colour == ((BitmapDrawable) view.getDrawable())
				.getBitmap().getPixel(0, 0));
	}

	/** An XListView's load-more footer: the last row of the list's own adapter. */
	public static View footer(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The last adapter position is the footer. getView builds a fresh view for it rather than
		// finding the one on screen.
		return adapter.getView(adapter.getCount() - 1, null, list);
	}
}
