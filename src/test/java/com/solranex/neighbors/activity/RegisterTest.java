/*
 * Drives the invite-code screen and the register screen through the path the app uses, starting
 * from the login screen, and checks the results against the test server's tables. The two helpers
 * build that path in order: openInvite starts from login, and openRegister continues from the
 * invite list. assertRegisteredAndLoggedIn then hands the register screen's result back to login.
 * The two fields login and inviteRequest carry the starting screen and its request across those
 * calls, so openInvite must run first in each test. The last test instead opens the invite screen
 * on its own, for a user who is already logged in.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.solranex.neighbors.AppTestRunner.click;
import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.server;
import static com.solranex.neighbors.AppTestRunner.type;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invite code and registration, from the invite screen as login's register link opens it. */
@RunWith(AppTestRunner.class)
public class RegisterTest {

	/**
	 * Set by openInvite. It is the screen that, in the end, must receive the result the register
	 * screen forwards.
	 */
	private LoginActivity login;
	/**
	 * Kept so the later receiveResult call can match the result to the request login made.
	 */
	private ShadowActivity.IntentForResult inviteRequest;

	/**
	 * Fails unless login starts the invite screen for a result with request code 1. Returns the
	 * screen only once its list has loaded exactly two invite codes.
	 */
	private InviteActivity openInvite() throws Exception {
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_reg_text);
		inviteRequest = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(1, inviteRequest.requestCode);
		InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, inviteRequest.intent).setup().get();
		ListView list = (ListView) invite.findViewById(R.id.lv);
		// The list fills from a server answer, so the adapter may be null or empty right after
		// setup.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		return invite;
	}

	/** Verifies the first listed code and opens the register screen the way the app does. */
	private RegActivity openRegister() throws Exception {
		InviteActivity invite = openInvite();
		ListView list = (ListView) invite.findViewById(R.id.lv);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("阳光小区", ((TextView) row.findViewById(R.id.tv_checkname)).getText().toString());
		// Tapping the row should copy its code into the input field; the next assertion checks
		// that before it is submitted.
		list.performItemClick(row, 0, 0);
		assertEquals("YG2014", ((TextView) invite.findViewById(R.id.et_code)).getText().toString());
		click(invite, R.id.tv_ok);
		waitFor(invite::isFinishing);
		assertEquals("YG2014", AppConfig.inviteCode);
		Intent reg = nextStarted();
		assertEquals(RegActivity.class.getName(), reg.getComponent().getClassName());
		// With FORWARD_RESULT, the result the register screen sets goes to login, which started
		// the invite screen for a result, and not to the invite screen that is already finishing.
		assertTrue((reg.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		return Robolectric.buildActivity(RegActivity.class, reg).setup().get();
	}

	/** The result the register screen forwards reaches login, as the system hands it on. */
	private void assertRegisteredAndLoggedIn(RegActivity reg, String name) throws Exception {
		waitFor(reg::isFinishing);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(UserSession.isLoggedIn(reg));
		assertEquals(name, AppPrefs.getLoginName(reg));
		// An isdefault of 1 means the invite code's community was stored as the new user's
		// default.
		assertEquals(1, row("users", "loginname", name).getInt("isdefault"));
		// Robolectric does not deliver results between activities by itself, so the register
		// screen's result code is passed to login by hand, keyed by login's original request
		// intent.
		shadowOf(login).receiveResult(inviteRequest.intent, shadowOf(reg).getResultCode(), null);
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongInviteCodeShowsServerMessageAndStays() throws Exception {
		InviteActivity invite = openInvite();
		type(invite, R.id.et_code, "XX0000");
		click(invite, R.id.tv_ok);
		waitFor(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(invite.isFinishing());
	}

	@Test
	public void emailRegistrationChecksTheFormThenLogsTheNewAccountIn() throws Exception {
		RegActivity reg = openRegister();
		int users = server.count("users");
		// Each row holds a mail, a password, a repeat and the toast expected. The rows are ordered
		// so that each one passes the earlier checks and fails exactly one new check.
		String[][] bad = {
				{"zhao@", "zhao123", "zhao123", reg.getString(R.string.toast_mail_wrong)},
				{"zhao@example.com", "", "", reg.getString(R.string.toast_password_empty)},
				{"zhao@example.com", "zhao1", "zhao1", reg.getString(R.string.toast_password_len)},
				{"zhao@example.com", "zhao123", "zhao124", reg.getString(R.string.toast_password_different)}};
		for (String[] form : bad) {
			type(reg, R.id.et_mail, form[0]);
			type(reg, R.id.et_password, form[1]);
			type(reg, R.id.et_password2, form[2]);
			click(reg, R.id.tv_ok);
			// Read without waiting, so each of these checks must happen on the screen before any
			// request is sent.
			assertEquals(form[3], ShadowToast.getTextOfLatestToast());
		}
		waitFor(() -> true);
		// An unchanged count shows that no bad form created a user.
		assertEquals(users, server.count("users"));

		type(reg, R.id.et_password2, "zhao123");
		click(reg, R.id.tv_ok);
		assertRegisteredAndLoggedIn(reg, "zhao@example.com");
		assertEquals("zhao123", row("users", "loginname", "zhao@example.com").getString("password"));
	}

	@Test
	public void mobileRegistrationNeedsTheCodeSentToTheNumber() throws Exception {
		RegActivity reg = openRegister();
		// Switches to the mobile form, which replaces the mail form on screen.
		click(reg, R.id.tv_reg_moblie);
		assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_moblie).getVisibility());
		assertEquals(View.GONE, reg.findViewById(R.id.rl_mail).getVisibility());
		// With an empty number, asking for a code is refused on the spot with the phone-empty
		// toast.
		click(reg, R.id.tv_checkcode);
		assertEquals(reg.getString(R.string.toast_phone_empty), ShadowToast.getTextOfLatestToast());

		type(reg, R.id.et_moblie, "13900000007");
		click(reg, R.id.tv_checkcode);
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		type(reg, R.id.et_moblie_password, "qian123");
		type(reg, R.id.et_moblie_password2, "qian123");
		// A code the server did not issue; registration must fail without creating a user row.
		type(reg, R.id.et_icode, "000000x");
		click(reg, R.id.tv_mobile_ok);
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reg.isFinishing());
		assertNull(row("users", "loginname", "13900000007"));

		// Reads the code the server actually issued for this number from its verificationCodes
		// table.
		type(reg, R.id.et_icode, row("verificationCodes", "longname", "13900000007").getString("code"));
		click(reg, R.id.tv_mobile_ok);
		assertRegisteredAndLoggedIn(reg, "13900000007");

		// Switching back to the mail form still toggles the two panels, even after registration
		// finished the screen.
		click(reg, R.id.tv_reg_mail);
		assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_mail).getVisibility());
		assertEquals(View.GONE, reg.findViewById(R.id.rl_moblie).getVisibility());
	}

	@Test
	public void loggedInUsersCodeBindsItsCommunity() throws Exception {
		// Registers through the server directly, with invite code HX2014, so the account exists
		// before any screen is opened.
		HttpURLConnection register = (HttpURLConnection) new URL(server.url()
				+ "userinfo/regisByemail.json?longname=sun@example.com&code=HX2014").openConnection();
		register.setDoOutput(true);
		// The password goes in the POST body, while the name and code travel in the query string.
		register.getOutputStream().write("password=sun123".getBytes());
		register.getInputStream().close();
		AppTestRunner.login("sun@example.com", "sun123");
		// The HX2014 registration leaves isdefault at 2; the invite screen below must change it to
		// 1.
		assertEquals(2, row("users", "loginname", "sun@example.com").getInt("isdefault"));
		// Built without login's intent, as for a user who is already logged in.
		InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
		type(invite, R.id.et_code, "YG2014");
		click(invite, R.id.tv_ok);
		waitFor(invite::isFinishing);
		assertEquals(1, row("users", "loginname", "sun@example.com").getInt("isdefault"));
		assertEquals("阳光小区", row("users", "loginname", "sun@example.com").getString("defaCountityname"));
	}
}
