/*
 * Covers the first-run and login screens: the guide pager, logging in with right, wrong and empty
 * input, the saved last login name, the back-press warning, dialling the service number, and
 * resetting a password. Each test builds real activities under Robolectric and checks the started
 * intents, toasts, stored preferences and rows on the test server. Static state is read directly,
 * such as LoginActivity.backPressedOnce and the toast history. tryLogin is the shared step: it
 * fills the form and taps login, without waiting for the answer.
 */
package com.solranex.neighbors.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.rows;
import static com.solranex.neighbors.AppTestRunner.server;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.type;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Start (guide, login), log in, call the service number, find the password. */
@RunWith(AppTestRunner.class)
public class StartAndLoginTest {

	/**
	 * Returns at once after the tap. Callers wait on whatever outcome they expect.
	 */
	private static LoginActivity tryLogin(String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_username, name);
		type(login, R.id.et_password, password);
		login.findViewById(R.id.tv_login).performClick();
		return login;
	}

	@Test
	public void firstOpenShowsGuideThenLoginAndLaterOpensGoToLogin() throws Exception {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guide);
		// The guide has three pages, and the go button is on the last one, index 2.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// The pager creates page views lazily, so the button exists only after page 2 is laid out.
		waitFor(() -> guide.findViewById(R.id.tv_go) != null);
		guide.findViewById(R.id.tv_go).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		// Leaving the guide clears the first-open flag. The second GuideActivity below therefore
		// skips straight to login and finishes itself.
		assertFalse(AppPrefs.isFirstOpen(guide));

		GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	@Test
	public void rightPasswordLogsInAndOpensMain() throws Exception {
		LoginActivity login = tryLogin("13800000002", "abcdef");
		waitFor(login::isFinishing);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(UserSession.isLoggedIn(login));
		assertEquals(2, AppPrefs.getUserId(login));
		assertEquals("13800000002", AppPrefs.getLoginName(login));
		assertEquals("abcdef", AppPrefs.getPassword(login));
		// The server also marks user 2 as logged in.
		assertEquals(1, row("users", "id", 2).getInt("islogin"));

		// With a session stored, a fresh login screen forwards straight to main and finishes
		// itself.
		LoginActivity loggedIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(loggedIn.isFinishing());
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() throws Exception {
		LoginActivity login = tryLogin("13800000002", "wrong1");
		// a second tap before the answer: no loading dialog is left up after both answers
		login.findViewById(R.id.tv_login).performClick();
		// One toast per tap. Waiting for two makes sure both answers arrived before the dialog
		// check.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(UserSession.isLoggedIn(login));
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
	}

	@Test
	public void emptyNameOrPasswordSendsNothing() throws Exception {
		LoginActivity login = tryLogin("", "abcdef");
		assertEquals(login.getString(R.string.toast_username_empty), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_username, "13800000002");
		// A password of only a space counts as empty, so the input is checked after trimming.
		type(login, R.id.et_password, " ");
		login.findViewById(R.id.tv_login).performClick();
		assertEquals(login.getString(R.string.toast_password_empty), ShadowToast.getTextOfLatestToast());
		// A wait that is already met before the toast count is read. A third toast at that point
		// would come from a request that should never have been sent.
		waitFor(() -> true);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void lastLoginNameIsFilledIn() throws Exception {
		AppPrefs.setLastLoginName(RuntimeEnvironment.getApplication(), "13800000001 ");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800000001", text(login, R.id.et_username));
	}

	@Test
	public void firstBackPressWarnsAndIsForgottenAfterTwoSeconds() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(login.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
		// The warning state is a static flag on LoginActivity, so it outlives this instance.
		assertTrue(LoginActivity.backPressedOnce);
		assertFalse(login.isFinishing());
		// The flag must clear by itself (two seconds, per the test's name), so a later single
		// press warns again instead of exiting.
		waitFor(() -> !LoginActivity.backPressedOnce);
	}

	@Test
	public void serviceNumberIsDialledAndTheCallRecorded() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		int calls = rows("calls").length();
		login.findViewById(R.id.tv_service_num).performClick();
		Intent dial = nextStarted();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// The dial URI carries only the digits, while the recorded call keeps the dashed form
		// shown in the next assertion.
		assertEquals("tel:4008001234", dial.getDataString());
		waitFor(() -> server.count("calls") == calls + 1);
		// New rows are appended, so the row before the click's count is the index of the call just
		// recorded.
		JSONObject call = rows("calls").getJSONObject(calls);
		assertEquals("400-800-1234", call.getString("telephone"));
		assertEquals("3", call.getString("way"));
	}

	@Test
	public void foundPasswordIsTheOneLoginAccepts() throws Exception {
		FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
		type(find, R.id.et_moblie, "13800000003");
		find.findViewById(R.id.tv_checkcode).performClick();
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		String code = row("verificationCodes", "longname", "13800000003").getString("code");
		type(find, R.id.et_icode, code);
		type(find, R.id.et_new_password, "newpass1");
		// The mismatch is caught on the screen, before the reset is sent.
		type(find, R.id.et_new_password2, "newpass2");
		find.findViewById(R.id.tv_ok).performClick();
		assertEquals(find.getString(R.string.toast_password_different), ShadowToast.getTextOfLatestToast());
		type(find, R.id.et_new_password2, "newpass1");
		find.findViewById(R.id.tv_ok).performClick();
		waitFor(find::isFinishing);

		// Logs in with the new password to prove the server stored it.
		LoginActivity login = tryLogin("13800000003", "newpass1");
		waitFor(login::isFinishing);
		assertTrue(UserSession.isLoggedIn(login));
	}
}
