/*
 * Sends push-library intents to the app's registered receiver and checks what each kind of message
 * does. Bind results set the login flag and the uuid; message type 1 forces a logout, either
 * through a dialog or directly; types 2 and 3 post order notices that open the order screens; type
 * 4 forces the next start onto the login form. send and click run the main looper after acting, so
 * the receiver's and the dialog's work has finished when they return. push builds the JSON message
 * from a type and an order number, and forcedLogoutDialog checks the dialog type 1 raises. Server
 * effects are read back through row, the same way as in the other tests.
 */
package com.solranex.neighbors.receiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.ConsumeCancelActivity;
import com.solranex.neighbors.activity.ConsumeOKActivity;
import com.solranex.neighbors.activity.LoginActivity;
import com.solranex.neighbors.activity.MainActivity;
import com.solranex.neighbors.application.UILApplication;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.LoginFlag;
import com.solranex.neighbors.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push intents sent to the registered receiver: bind, forced logout and relogin, order notices. */
@RunWith(AppTestRunner.class)
public class PushMessageTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * sendBroadcast only queues delivery; idling the main looper runs the receiver before the
	 * caller asserts.
	 */
	private void send(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles after the click as well, so the handlers the button posts have run.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The order number is quoted and the type is left as a bare number. The alert text matches
	 * what forcedLogoutDialog expects.
	 */
	private void push(int type, String orderNo) {
		send(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).putExtra("message",
				"{\"ID\":\"1\",\"date\":1402800000000,\"k\":\"" + orderNo
						+ "\",\"alertMsg\":\"请更新后重新登录\",\"type\":" + type + "}"));
	}

	/**
	 * Any errorCode other than 0 counts as a failed bind, as the first test shows with 30607.
	 */
	private void bind(int errorCode, String userId, String channelId) {
		send(new Intent(FrontiaPushMessageReceiver.ACTION_BIND).putExtra("errorCode", errorCode)
				.putExtra("userId", userId).putExtra("channelId", channelId));
	}

	/**
	 * Changes the installed version that the package manager reports, which the type-1 handling
	 * compares against.
	 */
	private void installedVersion(String versionName) throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
	}

	private AlertDialog forcedLogoutDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("请更新后重新登录", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void bindSetsTheLoginFlagAndLoginSendsTheTagAsUuid() throws Exception {
		LoginFlag.setLogin(false);
		// A failed bind must leave the flag unset and store no uuid.
		bind(30607, "u0", "c0");
		assertFalse(LoginFlag.isLogin());
		bind(0, "8812", "4401");
		assertTrue(LoginFlag.isLogin());
		// The stored uuid joins the user id and channel id with an asterisk.
		assertEquals("8812*4401", AppPrefs.getUuid(app));

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.et_username)).setText("13800000002");
		((TextView) login.findViewById(R.id.et_password)).setText("abcdef");
		login.findViewById(R.id.tv_login).performClick();
		waitFor(login::isFinishing);
		// Logging in sends the stored uuid, which the server saves on the user's row.
		assertEquals("8812*4401", row("users", "id", 2).getString("uuid"));
	}

	@Test
	public void updateRequiredDialogExitLogsOutAndClosesEveryActivity() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		Robolectric.buildActivity(MainActivity.class).setup().get();
		// A copy taken before the push, so the loop checks exactly the activities open at that
		// moment.
		ArrayList<Activity> open = new ArrayList<Activity>(((UILApplication) app).activities);
		assertTrue(open.size() > 1);
		push(1, "0");
		// The negative button is the exit choice: it logs out and finishes every activity.
		click(forcedLogoutDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(UserSession.isLoggedIn(app));
		for (Activity activity : open) {
			assertTrue(activity.isFinishing());
		}
		// The server side of the logout may arrive later, so it is waited for.
		waitFor(() -> row("users", "id", 1).getInt("islogin") == 0);
	}

	@Test
	public void reloginUsesTheStoredAccountAndOfflineShowsTheDialogAgain() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		bind(0, "9001", "9002");
		push(1, "0");
		AlertDialog dialog = forcedLogoutDialog();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the positive button cannot log in again.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("网络连接失败，请联网后重新登录", ShadowToast.getTextOfLatestToast());
		// A new dialog replaces the dismissed one, so the user can retry.
		AlertDialog again = forcedLogoutDialog();
		assertNotSame(dialog, again);

		shadowOf(cm).setActiveNetworkInfo(online);
		click(again, DialogInterface.BUTTON_POSITIVE);
		// The relogin uses the stored account and sends the uuid from the earlier bind.
		waitFor(() -> "9001*9002".equals(row("users", "id", 1).getString("uuid")));
		assertTrue(UserSession.isLoggedIn(app));
	}

	@Test
	public void noUpdateRequiredLogsOut() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		// With this installed version, the type-1 push logs out at once, without the dialog step.
		installedVersion("1.10");
		push(1, "0");
		assertFalse(UserSession.isLoggedIn(app));
		waitFor(() -> row("users", "id", 1).getInt("islogin") == 0);
	}

	private Activity openNotice(int type, String orderNo, Class<?> screen) throws Exception {
		push(type, orderNo);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notice is posted under the order number parsed as an int, so the number must fit in
		// an int; 7000001 does.
		Notification notice = shadowOf(manager).getNotification(Integer.parseInt(orderNo));
		assertEquals("订单号" + orderNo, notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent intent = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Starts the screen from the saved intent, as a tap on the notice would.
		Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		ListView items = (ListView) activity.findViewById(R.id.lv_commodity);
		// The order's items load from the server, so the adapter appears later.
		waitFor(() -> items.getAdapter() != null);
		assertEquals("订单号：" + orderNo, ((TextView) activity.findViewById(R.id.tv_order_no)).getText().toString());
		return activity;
	}

	@Test
	public void orderNoticesOpenTheOrderOnlyForALoggedInUser() throws Exception {
		push(2, "7000001");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Nobody is logged in, so the type-2 push posts nothing.
		assertEquals(0, shadowOf(manager).size());

		AppTestRunner.login("13800000001", "123456");
		Activity done = openNotice(2, "7000001", ConsumeOKActivity.class);
		assertEquals("订单完成", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
		ListView items = (ListView) done.findViewById(R.id.lv_commodity);
		assertEquals(2, items.getAdapter().getCount());
		View first = items.getAdapter().getView(0, null, items);
		assertEquals("鲜牛奶", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
		// The total is shown with two decimals.
		assertEquals("10.05", ((TextView) first.findViewById(R.id.tv_total)).getText().toString());

		Activity cancelled = openNotice(3, "7000002", ConsumeCancelActivity.class);
		assertEquals("订单取消", ((TextView) cancelled.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(1, ((ListView) cancelled.findViewById(R.id.lv_commodity)).getAdapter().getCount());
	}

	@Test
	public void type4StopsTheNextStartAtTheLoginFormUntilALoginAndAMalformedMessageChangesNothing() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		AppConfig.forceRelogin = false;
		// A non-numeric type and text that is not JSON are both ignored, and neither sets
		// forceRelogin.
		send(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).putExtra("message", "{\"type\":\"x\"}"));
		send(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE).putExtra("message", "not json"));
		assertFalse(AppConfig.forceRelogin);
		push(4, "0");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// After a type-4 push, a logged-in user's login screen stays open instead of forwarding to
		// main.
		assertFalse(login.isFinishing());
		// The saved name is still filled in; only the password has to be retyped.
		assertEquals("13800000001", text(login, R.id.et_username));
		((TextView) login.findViewById(R.id.et_password)).setText("123456");
		login.findViewById(R.id.tv_login).performClick();
		waitFor(login::isFinishing);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// One successful login clears the forced stop, so the next login screen forwards straight
		// on again.
		assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
	}
}
