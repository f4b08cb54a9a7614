/*
 * Drives the account screens end to end. Each test logs in a seeded user through
 * AppTestRunner.login, builds one activity, types into and clicks its views, then checks both what
 * the screen shows and the rows the loopback server holds. Checks that need a server answer go
 * through waitFor, because answers arrive on other threads. Input checks that stop before any
 * request read the latest toast at once. The server lives for the whole run, so counts are taken
 * before and after instead of assumed. The password, number and community changes each log in as a
 * user no other test here uses.
 */
package com.solranex.neighbors.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.CountityPrivateMsg;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.solranex.neighbors.AppTestRunner.click;
import static com.solranex.neighbors.AppTestRunner.login;
import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.pageText;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.rows;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.type;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens of the right menu and the user screens posts open. */
@RunWith(AppTestRunner.class)
public class AccountTest {

	/**
	 * Only for input rejected before any request: the toast is expected to exist as soon as the
	 * click returns, so it is read without waiting.
	 */
	private static void clickAndToast(Activity activity, int id, int toast) {
		click(activity, id);
		assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Counts private messages between two users in either direction. For example, rows 1→2, 2→1
	 * and 1→7 give messagesBetween(1, 2) = 2.
	 */
	private static int messagesBetween(int a, int b) throws Exception {
		JSONArray msgs = rows("privateMsgs");
		int n = 0;
		for (int i = 0; i < msgs.length(); i++) {
			JSONObject m = msgs.getJSONObject(i);
			int from = m.getInt("senduid"), to = m.getInt("receiveuid");
			// && binds tighter than ||, so this reads (a to b) or (b to a).
			n += from == a && to == b || from == b && to == a ? 1 : 0;
		}
		return n;
	}

	@Test
	public void myInfoShowsTheSavedProfileAndLeadsToTheConversations() throws Exception {
		// login returns only after UserSession reports a login, so the profile fields are read
		// without polling.
		login("13800000001", "123456");
		MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
		View root = info.getWindow().getDecorView();
		assertEquals("张三", text(root, R.id.tv_nick));
		assertEquals("13800000001", text(root, R.id.tv_loginname));
		assertEquals("远亲不如近邻", text(root, R.id.tv_signature));
		assertEquals("阳光小区", text(root, R.id.tv_erea));
		click(info, R.id.tv_mymsg);
		// A click only records the intent in Robolectric; nextStarted removes it, so the next call
		// sees the following one.
		assertEquals(MyMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void anotherUserIsShownFromTheServerAndOffersAMessage() throws Exception {
		login("13800000001", "123456");
		Intent intent = new Intent().putExtra("receiveID", 2).putExtra("title", "李四");
		UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
		View root = user.getWindow().getDecorView();
		// The screen fetches the user by receiveID, so the age field is polled until the server's
		// answer fills it.
		waitFor(() -> "28".equals(text(root, R.id.tv_age)));
		assertEquals("李四", text(root, R.id.tv_nick));
		assertEquals(View.GONE, user.findViewById(R.id.iv_admin).getVisibility());
		click(user, R.id.tv_send_msg);
		Intent msg = nextStarted();
		assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
		// The message screen must receive the same id and title this screen was opened with.
		assertEquals(2, msg.getIntExtra("receiveID", 0));
		assertEquals("李四", msg.getStringExtra("title"));
	}

	@Test
	public void conversationsShowLastMessageAndUnreadCountAndDeleteRemovesTheTappedRows() throws Exception {
		login("13800000001", "123456");
		MyMsgActivity my = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
		ListView list = (ListView) my.findViewById(R.id.lv_mymsg);
		// count is kept here so the end of the test can check that exactly two rows went away.
		waitFor(() -> list.getAdapter().getCount() >= 2);
		int count = list.getAdapter().getCount();
		int zhao = 0;
		// The row is found by item id, the conversation partner's id, because row order comes from
		// the server. The chat intent below confirms this with receiveID 7.
		while (list.getAdapter().getItemId(zhao) != 7) {
			zhao++;
		}
		View row = list.getAdapter().getView(zhao, null, list);
		assertEquals("赵六", text(row, R.id.tv_nick));
		assertEquals("快递帮我代收一下，谢谢", text(row, R.id.tv_content));
		assertEquals("2014-06-02 08:00:00", text(row, R.id.tv_msg_date));
		// One unread message must show as a visible count of "1".
		assertEquals("1", text(row, R.id.tv_msg_num));
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_msg_num).getVisibility());

		// The tap goes to the content area, not the delete button, and opens the chat.
		row.findViewById(R.id.ll_content).performClick();
		Intent chat = nextStarted();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(7, chat.getIntExtra("receiveID", 0));

		// the first two rows deleted, the second tap before the first answer is handled
		View second = list.getAdapter().getView(1, null, list);
		// The second row's view is built before anything is deleted. first is the partner in row
		// 0, so messagesBetween(1, first) reaching 0 shows the server has done the delete.
		int first = (int) list.getAdapter().getItemId(0);
		list.getAdapter().getView(0, null, list).findViewById(R.id.tv_del).performClick();
		// The server is polled directly and the main looper is not idled. The app's handling of
		// the first answer is therefore still pending when the second tap runs.
		while (messagesBetween(1, first) > 0) {
			Thread.sleep(20);
		}
		Thread.sleep(300);
		second.findViewById(R.id.tv_del).performClick();
		// Both rows disappear only if the second tap still deletes its own conversation after the
		// first answer is handled.
		waitFor(() -> list.getAdapter().getCount() == count - 2);
		// Zero for partners 7 and 2 shows these were the two conversations deleted.
		assertEquals(0, messagesBetween(1, 7) + messagesBetween(1, 2));
	}

	@Test
	public void chatShowsOwnMessagesRightTheirsLeftAndSendsOnlyNonEmptyText() throws Exception {
		login("13800000001", "123456");
		Intent intent = new Intent().putExtra("receiveID", 2).putExtra("title", "李四");
		MsgActivity chat = Robolectric.buildActivity(MsgActivity.class, intent).setup().get();
		ListView list = (ListView) chat.findViewById(R.id.lv_msg);
		// The expected count is read from the server, since other tests add messages between users
		// 1 and 2.
		int before = messagesBetween(1, 2);
		waitFor(() -> list.getAdapter().getCount() == before);
		for (int i = 0; i < before; i++) {
			LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
			boolean own = ((CountityPrivateMsg) list.getAdapter().getItem(i)).getSenduid() == 1;
			// Masking keeps only the horizontal gravity bits. Messages sent by user 1, the
			// logged-in user, must sit right and all others left.
			assertEquals(own ? Gravity.RIGHT : Gravity.LEFT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}

		// Whitespace-only text counts as empty and must only toast.
		type(chat, R.id.et_msg, "  ");
		clickAndToast(chat, R.id.tv_send, R.string.toast_content_empty);
		type(chat, R.id.et_msg, "明天见");
		click(chat, R.id.tv_send);
		waitFor(() -> list.getAdapter().getCount() == before + 1);
		// One more row both in the list and on the server shows the blank text was never sent.
		assertEquals(before + 1, messagesBetween(1, 2));
		assertEquals("", text(chat, R.id.et_msg));
		LinearLayout last = (LinearLayout) list.getAdapter().getView(before, null, list);
		assertEquals("明天见", text(last, R.id.tv_msg_info));
		assertEquals(Gravity.RIGHT, last.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}

	@Test
	public void pointsListTheUsersRecords() throws Exception {
		login("13800000001", "123456");
		MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
		ListView list = (ListView) points.findViewById(R.id.lv_points);
		// The logged-in user has exactly two point records, and the first row is checked.
		waitFor(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("每日签到红包", text(row, R.id.tv_content));
		assertEquals("+5", text(row, R.id.tv_points));
	}

	@Test
	public void choosingACommunityStoresItAndItsTermsLoad() throws Exception {
		login("13800000007", "qiehuan7");
		ChangeAreaActivity change = Robolectric.buildActivity(ChangeAreaActivity.class).setup().get();
		ListView list = (ListView) change.findViewById(R.id.lv_area);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("翠竹园", text(list.getAdapter().getView(1, null, list), R.id.tv_erea));
		// Position 1 picks the second community listed. The screen finishes only after the choice
		// is saved.
		shadowOf(list).performItemClick(1);
		waitFor(change::isFinishing);
		// The choice must land in the local prefs (id 2 and its name) and in the user's isdefault
		// column on the server.
		assertEquals(2, AppPrefs.getCid(change));
		assertEquals("翠竹园", AppPrefs.getEreaName(change));
		assertEquals(2, row("users", "id", 7).getInt("isdefault"));
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// MainActivity is restarted with CLEAR_TOP, so screens above it close.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		ServiceRuleActivity rule = Robolectric.buildActivity(ServiceRuleActivity.class).setup().get();
		// The terms now load for the new community, so their text starts with its name.
		waitFor(() -> text(rule, R.id.tv_rule).startsWith("翠竹园"));
	}

	@Test
	public void passwordChangeChecksEachEntryAndTheServerChecksTheOldOne() throws Exception {
		login("13800000009", "mima99");
		SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
		// Each click hits the first failing check in order: old password missing, new password
		// missing, repeat missing, length, mismatch. The five-character "short" fails the length
		// check while the eight-character "newpass9" passes it.
		clickAndToast(security, R.id.tv_ok, R.string.toast_enter_password);
		type(security, R.id.et_password, "wrong1");
		clickAndToast(security, R.id.tv_ok, R.string.toast_enter_newpassword);
		type(security, R.id.et_new_password, "short");
		clickAndToast(security, R.id.tv_ok, R.string.toast_enter_newpassword2);
		type(security, R.id.et_new_password2, "short");
		clickAndToast(security, R.id.tv_ok, R.string.toast_password_len);
		type(security, R.id.et_new_password, "newpass9");
		type(security, R.id.et_new_password2, "newpass9x");
		clickAndToast(security, R.id.tv_ok, R.string.toast_password_different);
		type(security, R.id.et_new_password2, "newpass9");
		click(security, R.id.tv_ok);
		// This rejection comes only after a round trip, and the stored password must stay
		// unchanged.
		waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("mima99", row("users", "id", 9).getString("password"));

		type(security, R.id.et_password, "mima99");
		click(security, R.id.tv_ok);
		waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("newpass9", row("users", "id", 9).getString("password"));
		// On success the new password is stored on the server and in the local prefs.
		assertEquals("newpass9", AppPrefs.getPassword(security));
	}

	@Test
	public void numberChangeNeedsTheCodeSentToTheCurrentNumber() throws Exception {
		login("13800000008", "shouji8");
		SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
		click(security, R.id.tv_change_num);
		clickAndToast(security, R.id.tv_checkcode, R.string.toast_phone_empty);
		// A ten-digit number is rejected as wrong locally; the eleven-digit current number is
		// accepted and a code is requested.
		type(security, R.id.et_moblie, "1380000000");
		clickAndToast(security, R.id.tv_checkcode, R.string.toast_phone_wrong);
		type(security, R.id.et_moblie, "13800000008");
		click(security, R.id.tv_checkcode);
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// The code is read from the server's verificationCodes row for the current number,
		// standing in for the text message.
		String code = row("verificationCodes", "longname", "13800000008").getString("code");

		type(security, R.id.et_icode, code);
		type(security, R.id.et_new_moblie, "13800000018");
		click(security, R.id.tv_num_ok);
		waitFor(() -> "手机号修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("13800000018", row("users", "id", 8).getString("loginname"));
		// Both the server row and the saved login name must hold the new number.
		assertEquals("13800000018", AppPrefs.getLoginName(security));
	}

	@Test
	public void feedbackIsStoredAndEmptyTextIsNotSent() throws Exception {
		login("13800000002", "abcdef");
		ResponseActivity response = Robolectric.buildActivity(ResponseActivity.class).setup().get();
		// The feedback table is shared across the run, so the count before is recorded.
		int before = rows("feedback").length();
		type(response, R.id.et_response, " ");
		clickAndToast(response, R.id.tv_ok, R.string.toast_content_empty);
		type(response, R.id.et_response, "3栋路灯坏了");
		click(response, R.id.tv_ok);
		waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before + 1, rows("feedback").length());
		// The stored row carries the logged-in user's id (2) as userid.
		assertEquals("2", row("feedback", "opinion", "3栋路灯坏了").getString("userid"));
		assertEquals("", text(response, R.id.et_response));
	}

	@Test
	public void moreOpensHelpFeedbackTermsAndTheGuideThatClosesBack() throws Exception {
		login("13800000001", "123456");
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// rows and screens are parallel arrays: clicking rows[i] must start screens[i]. The
		// intents are kept so the screens are opened exactly as started.
		int[] rows = { R.id.tv_help, R.id.tv_response, R.id.tv_servicerule };
		Class<?>[] screens = { HelpActivity.class, ResponseActivity.class, ServiceRuleActivity.class };
		Intent[] next = new Intent[rows.length];
		for (int i = 0; i < rows.length; i++) {
			click(more, rows[i]);
			next[i] = nextStarted();
			assertEquals(screens[i].getName(), next[i].getComponent().getClassName());
		}
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next[0]).setup().get();
		assertEquals(help.getString(R.string.help_text), pageText(help));
		ServiceRuleActivity rule = Robolectric.buildActivity(ServiceRuleActivity.class, next[2]).setup().get();
		// The terms open for user 1's community and start with its name.
		waitFor(() -> text(rule, R.id.tv_rule).startsWith("阳光小区"));

		// With first-open cleared, the guide is expected to stay open and its go button only to
		// close it, starting nothing.
		AppPrefs.setFirstOpen(more, false);
		click(more, R.id.tv_guide);
		assertTrue(more.isFinishing());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted()).setup().get();
		assertFalse(guide.isFinishing());
		((android.support.v4.view.ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
		// The go button sits on the third page and exists only once the pager has created that
		// page.
		waitFor(() -> guide.findViewById(R.id.tv_go) != null);
		click(guide, R.id.tv_go);
		assertTrue(guide.isFinishing());
		assertNull(nextStarted());
	}
}
