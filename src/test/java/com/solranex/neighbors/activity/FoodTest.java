/*
 * Tests the food merchant screens reached through MainActivity, whose left menu swaps the current
 * child activity in its local activity manager. @Before logs in user 1 and sets up MainActivity.
 * The helpers open the food screen from the left menu, open a merchant's detail from its row and
 * reach the lists inside the detail fragments. Lists are counted with their header rows and the
 * load-more footer that loadMore scrolls to and taps. Comment counts are read from the server's
 * merchantComments table, since tests add comments.
 */
package com.solranex.neighbors.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.vo.CountityMerchantinfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solranex.neighbors.AppTestRunner.footer;
import static com.solranex.neighbors.AppTestRunner.pageText;
import static com.solranex.neighbors.AppTestRunner.rows;
import static com.solranex.neighbors.AppTestRunner.server;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Food merchants: the list (food screen and life tab), detail, comments, call, links. */
@RunWith(AppTestRunner.class)
public class FoodTest {

	/**
	 * The controller is kept so a test can pause and resume MainActivity.
	 */
	private ActivityController<MainActivity> mainController;
	private MainActivity main;

	@Before
	public void logInAndOpenMain() throws Exception {
		AppTestRunner.login("13800000001", "123456");
		mainController = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("version", "1.0"))
				.setup();
		main = mainController.get();
	}

	private FoodContentActivity openFood() throws Exception {
		// The left menu belongs to the LeftActivity child, which the local activity manager holds
		// under its class name.
		ListView leftMenu = (ListView) main.getLocalActivityManager()
				.getActivity(LeftActivity.class.getName()).findViewById(R.id.lv_leftMenu);
		// Menu position 2 opens the food screen, which becomes the current child.
		shadowOf(leftMenu).performItemClick(2);
		FoodContentActivity food = (FoodContentActivity) main.getLocalActivityManager().getCurrentActivity();
		// 12 rows are a header, 10 merchants and the footer.
		waitFor(() -> food.merchantList.getCount() == 12);
		return food;
	}

	/**
	 * Counts the comments whose merch_id is the given merchant.
	 */
	private static int comments(int merchant) throws Exception {
		JSONArray all = rows("merchantComments");
		int count = 0;
		for (int i = 0; i < all.length(); i++) {
			count += all.getJSONObject(i).getInt("merch_id") == merchant ? 1 : 0;
		}
		return count;
	}

	/** Scrolls to the load-more footer, as a user does, and taps it. */
	private static void loadMore(XListView list) {
		// Forty scrolls of 200 pixels move well past the last row, so the footer is on screen when
		// it is tapped.
		for (int i = 0; i < 40; i++) {
			list.scrollListBy(200);
		}
		footer(list).performClick();
	}

	/** Taps the merchant row and opens the detail screen it starts. */
	private FoodStoreDetailActivity openDetail(int position) throws Exception {
		FoodContentActivity food = openFood();
		// The position is passed as both position and id. Position 1 is the first merchant after
		// the header.
		food.merchantList.performItemClick(null, position, position);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		FoodStoreDetailActivity detail = Robolectric.buildActivity(FoodStoreDetailActivity.class, next).setup().get();
		// More than 3 rows means the two headers and the footer plus at least one comment have
		// loaded.
		waitFor(() -> detail.fragments.get(0).getView() != null && list(detail, 0).getCount() > 3);
		return detail;
	}

	private static XListView list(FoodStoreDetailActivity detail, int tab) {
		// Tab 0 holds the comments and tab 1 the menu; both lists use the id lv.
		return (XListView) detail.fragments.get(tab).getView().findViewById(R.id.lv);
	}

	private void checkMerchantList(final ListView list) throws Exception {
		// header, the newest 10 merchants of community 1 and the footer
		waitFor(() -> list.getCount() == 12);
		View first = list.getAdapter().getView(1, null, list);
		assertEquals("好味快餐", text(first, R.id.tv_zhuti));
		// The first listed merchant is id 11, and its count must match the server's comment rows.
		assertEquals(comments(11) + "", text(first, R.id.tv_count));
		loadMore((XListView) list);
		// the page after the last merchant (id 2): only merchant 1 (no image path, no city);
		// community 2's is not listed
		waitFor(() -> list.getCount() == 13);
		// The extra merchant lands at index 11, just before the footer.
		assertEquals("川味小厨", text(list.getAdapter().getView(11, null, list), R.id.tv_zhuti));
	}

	@Test
	public void foodScreenAndLifeTabListTheCommunitysMerchantsAndPageOn() throws Exception {
		// MainActivity opens on the life tab; the merchant list is in its second fragment.
		LifeContentActivity life = (LifeContentActivity) main.getLocalActivityManager().getCurrentActivity();
		waitFor(() -> life.fragments.get(1).getView() != null);
		checkMerchantList((ListView) life.fragments.get(1).getView().findViewById(R.id.lv_fragment));
		checkMerchantList(openFood().merchantList);
		assertEquals(main.getString(R.string.food_bt), ((TextView) main.getLocalActivityManager()
				.getCurrentActivity().findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void merchantRowOpensItsDetailWithCommentsAndMenu() throws Exception {
		FoodStoreDetailActivity detail = openDetail(1);
		assertEquals("好味快餐", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) detail.findViewById(R.id.vp);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(detail.getString(R.string.lab_food_menu), pager.getAdapter().getPageTitle(1));
		View page = detail.fragments.get(0).getView();
		assertEquals("好味快餐，小区门口，欢迎光临", text(page, R.id.tv_des));
		// two headers, a full page of 10 newest comments, footer; the rest come on load-more
		XListView comments = list(detail, 0);
		// 13 rows are two headers, the first page of 10 comments and the footer.
		assertEquals(13, comments.getCount());
		View newest = comments.getAdapter().getView(2, null, comments);
		assertEquals("第11次来，味道不错", text(newest, R.id.tv_content));
		assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_admin).getVisibility());
		loadMore(comments);
		// After load-more every comment of merchant 11 is listed, plus the two headers and the
		// footer.
		waitFor(() -> comments.getCount() == comments(11) + 3);
		assertEquals("第1次来，味道不错", text(comments.getAdapter().getView(comments.getCount() - 2, null, comments), R.id.tv_content));

		XListView menu = list(detail, 1);
		// Load-more on the menu must add nothing: the count stays 5 after one looper pass.
		waitFor(() -> menu.getCount() == 5);
		View dish = menu.getAdapter().getView(1, null, menu);
		assertEquals("凉拌黄瓜", text(dish, R.id.tv_name));
		assertEquals("￥8.5", text(dish, R.id.tv_price));
		loadMore(menu);
		waitFor(() -> true);
		assertEquals(5, menu.getCount());

		// the merchant handed to the detail keeps its comment count through a parcel
		Parcel parcel = Parcel.obtain();
		((CountityMerchantinfo) detail.getIntent().getParcelableExtra("data")).writeToParcel(parcel, 0);
		// The parcel is rewound so createFromParcel reads from the start.
		parcel.setDataPosition(0);
		assertEquals(comments(11), CountityMerchantinfo.CREATOR.createFromParcel(parcel).getCommcount());
	}

	@Test
	public void commentIsSavedShownAndCountedAndAnEmptyOneIsNotSent() throws Exception {
		// Row 2 is merchant 10, as the mid extra below shows.
		FoodStoreDetailActivity detail = openDetail(2);
		int before = comments(10);
		detail.fragments.get(0).getView().findViewById(R.id.tv_pinglun).performClick();
		Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("10", write.getStringExtra("mid"));
		FoodPinglunActivity pinglun = Robolectric.buildActivity(FoodPinglunActivity.class, write).setup().get();
		pinglun.sendButton.performClick();
		assertEquals(pinglun.getString(R.string.toast_pinglun_empty), ShadowToast.getTextOfLatestToast());
		// After the empty-text toast the send button stays clickable, so the user can retry.
		assertTrue(pinglun.sendButton.isClickable());

		// The surrounding spaces are trimmed before saving, as the stored text below shows.
		pinglun.commentInput.setText(" 饺子真香 ");
		pinglun.sendButton.performClick();
		waitFor(pinglun::isFinishing);
		assertEquals(before + 1, comments(10));
		JSONArray all = rows("merchantComments");
		// The newest row is last; its text is in the server's coentent field and username is the
		// commenter's nickname.
		JSONObject saved = all.getJSONObject(all.length() - 1);
		assertEquals("饺子真香", saved.getString("coentent"));
		assertEquals("张三", saved.getString("username"));

		// Delivering RESULT_OK to the detail makes it reload the comments, so the new one shows
		// first after the two headers.
		shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
		XListView comments = list(detail, 0);
		waitFor(() -> "饺子真香".equals(text(comments.getAdapter().getView(2, null, comments), R.id.tv_content)));
		assertEquals(before + 4, comments.getCount());

		// Pausing and resuming MainActivity makes the food list show the new count.
		// AppConfig.commentAdded must be false afterwards.
		mainController.pause().resume();
		FoodContentActivity food = (FoodContentActivity) main.getLocalActivityManager().getCurrentActivity();
		assertEquals(before + 1 + "", text(food.merchantList.getAdapter().getView(2, null, food.merchantList), R.id.tv_count));
		assertFalse(AppConfig.commentAdded);
	}

	@Test
	public void callDialogDialsWithoutDashesAndRecordsTheCallCancelDoesNothing() throws Exception {
		FoodStoreDetailActivity detail = openDetail(1);
		View call = detail.fragments.get(0).getView().findViewById(R.id.tv_call);
		int calls = server.count("calls");
		call.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must start nothing and record no call.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// One looper pass runs anything the cancel posted before the checks.
		waitFor(() -> true);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(calls, server.count("calls"));

		call.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// The number is dialled with its dashes removed.
		assertEquals("tel:01065000011", dial.getDataString());
		waitFor(() -> server.count("calls") == calls + 1);
		JSONArray all = rows("calls");
		JSONObject record = all.getJSONObject(all.length() - 1);
		// The call record stores way "1" and merchant 11.
		assertEquals("1", record.getString("way"));
		assertEquals("11", record.getString("mid"));
	}

	@Test
	public void pointsRuleAndMapLinksOpenTheirScreens() throws Exception {
		FoodStoreDetailActivity detail = openDetail(1);
		View page = detail.fragments.get(0).getView();
		page.findViewById(R.id.iv_jianyiyuan).performClick();
		Intent rule = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PointsRuleActivity.class.getName(), rule.getComponent().getClassName());
		PointsRuleActivity rules = Robolectric.buildActivity(PointsRuleActivity.class, rule).setup().get();
		assertEquals(rules.getString(R.string.title_pointsrule), ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(rules.getString(R.string.pointsrule_text), pageText(rules));
		page.findViewById(R.id.tv_showmap).performClick();
		Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		// The map screen receives the merchant itself as the POI extra.
		assertEquals("好味快餐", ((CountityMerchantinfo) map.getParcelableExtra("POI")).getmName());
	}
}
