/*
 * Reacts to push service callbacks. On bind it stores the push identity, and each incoming message
 * is parsed from JSON and handled by its type: a relogin flag, a logout, a forced-logout dialog or
 * an order notification. The dialog connects this receiver to its listener classes. Relogin calls
 * autoLogin, whose LoginCallback either saves the user or reopens the dialog on failure. Exit logs
 * out and finishes the tracked activities.
 */
package com.solranex.neighbors.receiver;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.ConsumeCancelActivity;
import com.solranex.neighbors.activity.ConsumeOKActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.AppVersion;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.LoginFlag;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.util.UserSession;
import com.solranex.neighbors.vo.PushMessage;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	/**
	 * Base notification shared by both order notifications. DEFAULT_ALL turns on the default
	 * sound, vibration and lights, and FLAG_AUTO_CANCEL removes the notification once it is
	 * tapped.
	 */
	private Notification buildNotification(Context context) {
		Notification notification = new Notification();
		notification.icon = R.drawable.logo;
		notification.tickerText = "新消息";
		notification.when = System.currentTimeMillis();
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		return notification;
	}

	/**
	 * Show a dialog window to inform the user that he has to relogin
	 * 
	 * @param context
	 *            Current context
	 * @param msg
	 *            Message shown in the dialog
	 */
	final void showForceLogoutDialog(Context context, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		AlertDialog dialog = builder.create();
		dialog.setTitle(R.string.app_name);
		dialog.setMessage(msg);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "退出",
				new ExitClickListener(this, context));
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "重新登录",
				new RelogClickListener(this, context, msg));
		dialog.setCancelable(false);
		// The system-alert window type lets the dialog appear from a receiver context that has no
		// activity window. On Android this needs the overlay permission.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	private void showOrderDoneNotification(Context context, String message,
			int msgId, String orderNo) {
		NotificationManager notificationMgr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = buildNotification(context);
		Intent actionIntent = new Intent(context, ConsumeOKActivity.class);
		actionIntent.putExtra("orderNo", orderNo);
		// Using the order number as the action makes each order's intent distinct. Without it,
		// PendingIntent.getActivity with request code 0 and no flags would hand back an earlier
		// order's intent along with its old extra.
		actionIntent.setAction(orderNo);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				actionIntent, 0);
		notification = Notification.Builder.recoverBuilder(context, notification)
				.setContentTitle("订单完成").setContentText("订单号" + orderNo)
				.setContentIntent(pendingIntent).build();
		// The id is the order number cut to an int. For example, "42" gives 42, and "4294967338"
		// keeps only its low 32 bits, so it also gives 42 and replaces the first notification. A
		// non-numeric order number throws, and onMessage catches that.
		notificationMgr.notify((int) Long.parseLong(orderNo), notification);
	}

	/**
	 * Logs in again with the stored credentials; when offline the dialog is
	 * shown again.
	 */
	final void autoLogin(Context context, String msg) {
		if (HttpUtils.isNetworkAvailable(context)) {
			Map<String, String> parameters = new HashMap<String, String>();
			// The login name, uuid and the fixed ios flag go into the query string built by
			// buildUrl. Only the password goes into the POST body.
			parameters.put("longname", AppPrefs.getLoginName(context));
			RequestParams params = new RequestParams();
			params.put("password", AppPrefs.getPassword(context));
			parameters.put("uuid", AppPrefs.getUuid(context));
			parameters.put("ios", "1");
			try {
				String url = HttpUtils.buildUrl("userinfo/login.json",
						parameters, "UTF-8");
				AsyncHttpClient client = new AsyncHttpClient();
				client.post(AppConfig.BASE_URL + url, params,
						new LoginCallback(this, context, msg));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			// When offline, the same dialog is shown again at once and a login tip toast is added.
			showForceLogoutDialog(context, msg);
			ToastUtils.showLoginTip(context);
		}
	}

	private void showOrderCancelNotification(Context context, String message,
			int msgId, String orderNo) {
		NotificationManager notificationMgr = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = buildNotification(context);
		Intent actionIntent = new Intent(context, ConsumeCancelActivity.class);
		actionIntent.putExtra("orderNo", orderNo);
		actionIntent.setAction(orderNo);
		actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				actionIntent, 0);
		notification = Notification.Builder.recoverBuilder(context, notification)
				.setContentTitle("订单取消").setContentText("订单号" + orderNo)
				.setContentIntent(pendingIntent).build();
		notificationMgr.notify((int) Long.parseLong(orderNo), notification);
	}

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		// Only a zero error code sets the login flag. The identity below is stored whatever the
		// error code.
		if (errorCode == 0) {
			LoginFlag.setLogin(true);
		}
		// stored as "userId*channelId"
		AppConfig.pushTag = userId + "*" + channelId;
		// autoLogin later sends this value as the uuid. For example, userId u1 and channelId c9
		// give u1*c9.
		AppPrefs.setUuid(context, userId + "*" + channelId);
	}

	/**
	 * Tag callbacks, notification clicks and unbinding are received and ignored.
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> successTags, List<String> failTags, String requestId) {

	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {

	}

	@SuppressLint("NewApi")
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// If the JSON does not parse, or any branch below throws, the exception is printed and the
		// message is dropped.
		JsonMapper mapper = JsonMapper.getInstance();
		try {
			PushMessage msg = mapper.fromJson(message, PushMessage.class);
			int actionType = msg.getType();
			String alertMsg = msg.getAlertMsg();
			String orderNo = msg.getK();
			// Any type other than 1 to 4 matches no case and is ignored.
			switch (actionType) {
			case 4:
				AppConfig.forceRelogin = true;
				AppPrefs.setLastLoginName(context, AppPrefs.getLoginName(context));
				break;
			case 1:
				// Type 1 acts only for a logged-in user. If an update is required, it shows the
				// alert text in the forced-logout dialog; otherwise it clears the session without
				// any notice.
				if (UserSession.isLoggedIn(context)) {
					if (AppVersion.isUpdateRequired(context)) {
						showForceLogoutDialog(context, alertMsg);
					} else {
						UserSession.logout(context);
					}
				}
				break;
			case 2:
				if (UserSession.isLoggedIn(context)) {
					// Types 2 and 3 notify only when the user is logged in.
					showOrderDoneNotification(context, message,
							new Random().nextInt(), orderNo);
				}
				break;
			case 3:
				if (UserSession.isLoggedIn(context)) {
					showOrderCancelNotification(context, message,
							new Random().nextInt(), orderNo);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {

	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> successTags, List<String> failTags, String requestId) {

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {

	}

}
