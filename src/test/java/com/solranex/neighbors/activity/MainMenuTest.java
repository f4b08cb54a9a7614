/*
 * Checks MainActivity as a logged-in user first sees it. The content area shows
 * LifeContentActivity, two buttons toggle the left and right menus, the left entries swap the
 * content and the last left entry logs out. The content and both menus are embedded activities, so
 * content and menu reach them through the LocalActivityManager. Each test starts from
 * logInAndOpenMain, which logs in the first test user and builds the main screen with a version
 * extra.
 */
package com.solranex.neighbors.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as login opens it: content, the two menus, log out. */
@RunWith(AppTestRunner.class)
public class MainMenuTest {

	private MainActivity main;

	@Before
	public void logInAndOpenMain() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("version", "1.0"))
				.setup().get();
	}

	private Activity content() {
		// The current content changes as left entries are clicked, so it is fetched anew on each
		// call instead of being kept in a field.
		return main.getLocalActivityManager().getCurrentActivity();
	}

	private ListView menu(Class<?> menuActivity, int listId) {
		// Each menu is looked up by its class name, the id it has in the local activity manager.
		return (ListView) main.getLocalActivityManager().getActivity(menuActivity.getName()).findViewById(listId);
	}

	@Test
	public void menuButtonsOpenTheMenusAndLeftEntriesSwitchTheContent() throws Exception {
		assertTrue(content() instanceof LifeContentActivity);
		View left = main.findViewById(R.id.fl_left);
		View right = main.findViewById(R.id.fl_right);
		content().findViewById(R.id.iv_showleft).performClick();
		assertEquals(View.VISIBLE, left.getVisibility());
		// Opening the right menu closes the left one; a second click on the same button closes the
		// right menu again.
		content().findViewById(R.id.iv_showright).performClick();
		assertEquals(View.GONE, left.getVisibility());
		assertEquals(View.VISIBLE, right.getVisibility());
		content().findViewById(R.id.iv_showright).performClick();
		assertEquals(View.GONE, right.getVisibility());

		ListView leftMenu = menu(LeftActivity.class, R.id.lv_leftMenu);
		// A logged-in user sees six entries; guestsHaveNoLogOutEntry shows that a guest sees five.
		assertEquals(6, leftMenu.getAdapter().getCount());
		// Entries 0 and 1 both lead to the life screen. Entry 5, log out, has its own test.
		Class<?>[] screens = { LifeContentActivity.class, LifeContentActivity.class,
				FoodContentActivity.class, NeighborsContentActivity.class, WeatherActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// The menu is opened before each pick, and every pick must close it again.
			content().findViewById(R.id.iv_showleft).performClick();
			shadowOf(leftMenu).performItemClick(i);
			assertEquals(screens[i], content().getClass());
			assertEquals(View.GONE, left.getVisibility());
		}
		// the weather screen's loads end (and close their progress dialog) within this test
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void logOutClearsTheSessionAndReturnsToLoginWithTheName() throws Exception {
		ListView leftMenu = menu(LeftActivity.class, R.id.lv_leftMenu);
		assertEquals(main.getString(R.string.loginout_bt),
				((TextView) leftMenu.getAdapter().getView(5, null, leftMenu)).getText().toString());
		// Entry 5 logs out: the session flag is cleared but the login name is kept for the login
		// form.
		shadowOf(leftMenu).performItemClick(5);
		assertFalse(UserSession.isLoggedIn(main));
		assertEquals("13800000001", AppPrefs.getLastLoginName(main));
		assertTrue(main.isFinishing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The server resets its islogin flag asynchronously, so the test waits for it before
		// building the login screen.
		waitFor(() -> row("users", "id", 1).getInt("islogin") == 0);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		assertEquals("13800000001", ((TextView) login.findViewById(R.id.et_username)).getText().toString());
	}

	@Test
	public void guestsHaveNoLogOutEntry() throws Exception {
		// Clearing the session before a new MainActivity is built makes that screen a guest's.
		UserSession.setLoggedIn(main, false);
		MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView leftMenu = (ListView) guest.getLocalActivityManager()
				.getActivity(LeftActivity.class.getName()).findViewById(R.id.lv_leftMenu);
		assertEquals(5, leftMenu.getAdapter().getCount());
	}

	@Test
	public void rightEntriesOpenTheirScreens() throws Exception {
		ListView rightMenu = menu(RightActivity.class, R.id.lv_rightMenu);
		Class<?>[] screens = { MyInfoActivity.class, MyPointsActivity.class, MyOrderActivity.class,
				SecurityActivity.class, ChangeAreaActivity.class, MoreActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// screen its own entry started.
			shadowOf(rightMenu).performItemClick(i);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}
}
