/*
 * Drives the neighbours circle that MainActivity shows after left menu entry 3. It covers five
 * radio tabs over a ViewPager of list fragments, post detail with paged comments, new posts with
 * an image, and the banners. open logs in, resets the static AppConfig.currentTab so the screen
 * starts on its first tab, and keeps the activity controller in main for later lifecycle calls.
 * Expected lists are computed from the test server's own tables through rows and newest, so
 * assertions follow whatever data the server holds. tab, detail and chooseImage chain clicks and
 * started intents the way a user moves between screens.
 */
package com.solranex.neighbors.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseListFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.CountityMerchantinfo;
import com.solranex.neighbors.vo.CountitySubject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.solranex.neighbors.AppTestRunner.footer;
import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.rows;
import static com.solranex.neighbors.AppTestRunner.server;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static com.solranex.neighbors.AppTestRunner.waitForPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The neighbours circle inside the main screen: tabs, post detail and comments, new post, banners. */
@RunWith(AppTestRunner.class)
public class NeighborsTest {

	/**
	 * Radio ids in pager order: index i is pager page i and screen.fragments.get(i).
	 */
	private static final int[] TABS = { R.id.tv_all, R.id.tv_kan, R.id.tv_hui, R.id.tv_xin, R.id.tv_tu };
	/**
	 * Kept as a controller rather than an activity, so a test can pause and resume the main
	 * screen.
	 */
	private ActivityController<MainActivity> main;

	private NeighborsContentActivity open(String name, String password) throws Exception {
		AppTestRunner.login(name, password);
		// The static tab would otherwise keep whatever tab an earlier test left selected.
		AppConfig.currentTab = 0;
		main = Robolectric.buildActivity(MainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("version", "1.0")).setup();
		ListView leftMenu = (ListView) main.get().getLocalActivityManager()
				.getActivity(LeftActivity.class.getName()).findViewById(R.id.lv_leftMenu);
		// Entry 3 of the left menu makes the neighbours screen the current embedded activity.
		shadowOf(leftMenu).performItemClick(3);
		return (NeighborsContentActivity) main.get().getLocalActivityManager().getCurrentActivity();
	}

	private static List<Object> ids(List<CountitySubject> items) {
		List<Object> ids = new ArrayList<Object>();
		// A null list yields an empty one, so waits can compare before a fragment has loaded
		// anything.
		for (int i = 0; items != null && i < items.size(); i++) {
			ids.add(items.get(i).getId());
		}
		return ids;
	}

	/** key of the newest n rows of the server's table whose field has the value (any when null) */
	private static List<Object> newest(String table, String field, Object value, int n, String key) throws Exception {
		List<Object> keys = new ArrayList<Object>();
		JSONArray rows = rows(table);
		// Rows are walked from the end, taking the last rows as the newest, and the walk stops
		// after n matches. For example, newest("subjects", "subject_type", 4, 5, "id") gives the
		// ids of the last five type-4 subjects.
		for (int i = rows.length() - 1; i >= 0 && keys.size() < n; i--) {
			JSONObject row = rows.getJSONObject(i);
			// A null value matches every row without reading the field at all.
			if (value == null || row.get(field).equals(value)) {
				keys.add(row.get(key));
			}
		}
		return keys;
	}

	private static BaseListFragment tab(NeighborsContentActivity screen, int index) {
		screen.findViewById(TABS[index]).performClick();
		// Clicking the radio selects its page; fragments is indexed the same way as TABS.
		return (BaseListFragment) screen.fragments.get(index);
	}

	private static void assertOnlyChecked(NeighborsContentActivity screen, int index) {
		for (int i = 0; i < TABS.length; i++) {
			// Exactly one radio, the one at index, may be checked.
			assertEquals(i == index, ((RadioButton) screen.findViewById(TABS[i])).isChecked());
		}
	}

	private static ListView list(BaseListFragment fragment) {
		// This needs the fragment's view, so it only works once the fragment has been created.
		return (ListView) fragment.getView().findViewById(R.id.lv_neighbor_fragment);
	}

	private static NeighborDetailActivity detail(NeighborsContentActivity screen, int tab, int subjectId) throws Exception {
		BaseListFragment list = tab(screen, tab);
		// The list fills asynchronously, so this waits until the subject is among the loaded
		// items.
		waitFor(() -> ids(list.items).contains(subjectId));
		// The list position is the item index plus one, because of the list header.
		shadowOf(list(list)).performItemClick(ids(list.items).indexOf(subjectId) + 1);
		return Robolectric.buildActivity(NeighborDetailActivity.class, nextStarted()).setup().get();
	}

	@Test
	public void tabsShowTheirPostsNewestFirstAndLoadOlderPages() throws Exception {
		NeighborsContentActivity screen = open("13800000001", "123456");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_pen).getVisibility());
		ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_neighbors);
		// The subject type listed by each tab; null lets the first tab list every subject.
		Integer[] types = { null, 4, 3, 1, 2 };
		for (int i = 0; i < TABS.length; i++) {
			BaseListFragment list = tab(screen, i);
			assertOnlyChecked(screen, i);
			assertEquals(i, pager.getCurrentItem());
			List<Object> want = newest("subjects", "subject_type", types[i], 5, "id");
			// Each tab shows one page: the five newest subjects of its type.
			waitFor(() -> want.equals(ids(list.items)));
		}
		// Moving the pager directly must also move the radio check and update
		// AppConfig.currentTab.
		pager.setCurrentItem(1);
		assertOnlyChecked(screen, 1);
		assertEquals(1, AppConfig.currentTab);

		BaseListFragment all = tab(screen, 0);
		List<Object> firstPage = newest("subjects", "id", null, 5, "id");
		waitFor(() -> firstPage.equals(ids(all.items)));
		// The footer loads the next page and appends five older subjects, for the ten newest in
		// all.
		footer(list(all)).performClick();
		List<Object> twoPages = newest("subjects", "id", null, 10, "id");
		waitFor(() -> twoPages.equals(ids(all.items)));
	}

	@Test
	public void detailShowsThePostAndPagesItsComments() throws Exception {
		NeighborsContentActivity screen = open("13800000002", "abcdef");
		// The second user gets no pen button, while the first user has one.
		assertEquals(View.GONE, screen.findViewById(R.id.iv_pen).getVisibility());
		NeighborDetailActivity detail = detail(screen, 1, 1);
		assertEquals(detail.getString(R.string.lab_kan), text(detail, R.id.tv_title));
		assertEquals("小区春季大扫除", text(detail, R.id.tv_theme));
		assertEquals("本周六上午9点在南门集合，大家一起来!", text(detail, R.id.tv_content));
		assertEquals("邻的小管家", text(detail, R.id.tv_nick));
		// The time is shown relative to now, so only its ending is checked.
		assertTrue(text(detail, R.id.tv_time).endsWith("年前"));
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_send_msg).getVisibility());

		ListView comments = (ListView) detail.findViewById(R.id.lv_neighbor_detail);
		List<Object> all = newest("feedinfos", "subject_id", 1, 100, "content");
		// The comment list holds two header rows, a first page of five comments and a footer.
		waitFor(() -> comments.getCount() == 2 + 5 + 1);
		// The count view shows every comment of the subject, not just the loaded page.
		assertEquals(all.size() + "", text(detail, R.id.tv_count));
		// The list is scrolled to the footer and the looper idled for a second before the footer
		// is clicked.
		comments.setSelection(comments.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		footer(comments).performClick();
		// The second page brings the comments up to ten; Math.min covers a subject that has fewer.
		waitFor(() -> comments.getCount() == 2 + Math.min(10, all.size()) + 1);
		for (int i = 0; i < comments.getCount() - 3; i++) {
			View row = comments.getAdapter().getView(i + 2, null, comments);
			// Comment rows start at position 2 and must match the server's comments, newest first.
			assertEquals(all.get(i), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		}
	}

	@Test
	public void commentIsSavedAndShownFirstButAnEmptyOneIsNotSent() throws Exception {
		NeighborDetailActivity detail = detail(open("13800000002", "abcdef"), 3, 3);
		TextView input = (TextView) detail.findViewById(R.id.et_msg_enter);
		// Comments are counted on the server, so a successful send shows up as exactly one more
		// row.
		int before = server.count("feedinfos");
		// Whitespace only is refused with a toast. The later wait for exactly one more row also
		// shows that it was never sent.
		input.setText("  ");
		detail.findViewById(R.id.tv_send_pinglun).performClick();
		assertEquals(detail.getString(R.string.toast_pinglun_empty), ShadowToast.getTextOfLatestToast());

		String words = "周末我也去 " + System.nanoTime(); // unlike any cached page of an earlier run
		input.setText(words);
		detail.findViewById(R.id.tv_send_pinglun).performClick();
		waitFor(() -> server.count("feedinfos") == before + 1);
		// The new comment is appended, so it sits at index before.
		JSONObject saved = rows("feedinfos").getJSONObject(before);
		assertEquals(words, saved.getString("content"));
		// The commenter name comes from the logged-in second user, not from the form.
		assertEquals("李四", saved.getString("feed_name"));
		ListView comments = (ListView) detail.findViewById(R.id.lv_neighbor_detail);
		// The new comment appears at position 2, the first row after the two headers.
		waitFor(() -> comments.getCount() > 3 && words.equals(((TextView) comments.getAdapter()
				.getView(2, null, comments).findViewById(R.id.tv_content)).getText().toString()));
		// A sent comment clears the input field.
		assertEquals("", input.getText().toString());
	}

	private static void chooseImage(NewPostActivity post, File jpg) {
		// The small image opens ChooseImgActivity2 for a result, and its album entry asks for a
		// picture, answered here with the file's Uri. The chooser's result code and intent are
		// then passed back to the post screen, as the system would pass them.
		post.findViewById(R.id.iv_img_small).performClick();
		Intent chooseIntent = shadowOf(post).getNextStartedActivityForResult().intent;
		ChooseImgActivity2 choose = Robolectric.buildActivity(ChooseImgActivity2.class, chooseIntent).setup().get();
		choose.findViewById(R.id.tv_album).performClick();
		Intent pick = shadowOf(choose).getNextStartedActivityForResult().intent;
		shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
		shadowOf(post).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		assertEquals(View.VISIBLE, post.findViewById(R.id.rl_del_img).getVisibility());
	}

	@Test
	public void newPostWithAnImageIsPublishedAndShownInItsTab() throws Exception {
		NeighborsContentActivity screen = open("13800000001", "123456");
		screen.findViewById(R.id.iv_pen).performClick();
		NewPostActivity post = Robolectric.buildActivity(NewPostActivity.class, nextStarted()).setup().get();
		int before = server.count("subjects");
		// An empty subject is checked before an empty content.
		post.findViewById(R.id.tv_newpost).performClick();
		assertEquals(post.getString(R.string.toast_zhuti_empty), ShadowToast.getTextOfLatestToast());
		String subject = "旧沙发免费送 " + System.nanoTime();
		((TextView) post.findViewById(R.id.et_zhuti)).setText(subject);
		post.findViewById(R.id.tv_newpost).performClick();
		assertEquals(post.getString(R.string.toast_content_empty), ShadowToast.getTextOfLatestToast());
		((TextView) post.findViewById(R.id.et_content)).setText("自提，3栋楼下");

		// An 8×8 JPEG written to the app's cache dir serves as the picture picked from the album.
		File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sofa.jpg");
		FileOutputStream out = new FileOutputStream(jpg);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		chooseImage(post, jpg);
		// Removing the image asks through IsDelImgActivity; confirming and passing its result code
		// back hides the preview.
		post.findViewById(R.id.rl_del_img).performClick();
		Intent delIntent = shadowOf(post).getNextStartedActivityForResult().intent;
		IsDelImgActivity del = Robolectric.buildActivity(IsDelImgActivity.class, delIntent).setup().get();
		del.findViewById(R.id.tv_ok).performClick();
		shadowOf(post).receiveResult(delIntent, shadowOf(del).getResultCode(), null);
		assertEquals(View.GONE, post.findViewById(R.id.rl_del_img).getVisibility());
		chooseImage(post, jpg);
		// Editing sends nothing, so the server's subject count is still unchanged.
		assertEquals(before, server.count("subjects"));
		((RadioButton) post.findViewById(R.id.rb_tufenxiang)).setChecked(true);
		post.findViewById(R.id.tv_newpost).performClick();
		waitFor(post::isFinishing);
		JSONObject saved = rows("subjects").getJSONObject(before);
		assertEquals(subject, saved.getString("subject_lab"));
		assertEquals(2, saved.getInt("subject_type"));
		// The stored image path is fetched from the server and must not be empty.
		assertTrue(new URL(server.url() + saved.getString("subject_img")).openStream().readAllBytes().length > 0);

		// After a pause and resume, the screen switches to tab 4, where type 2 subjects are listed
		// with the new post first.
		main.pause().resume();
		assertEquals(4, ((ViewPager) screen.findViewById(R.id.vp_neighbors)).getCurrentItem());
		assertOnlyChecked(screen, 4);
		BaseListFragment tu = (BaseListFragment) screen.fragments.get(4);
		waitFor(() -> tu.items != null && !tu.items.isEmpty() && subject.equals(tu.items.get(0).getSubject_lab()));
	}

	@Test
	public void imageAuthorAndMessageOpenTheirScreens() throws Exception {
		NeighborsContentActivity screen = open("13800000002", "abcdef");
		// The second user opens subject 4 from tab 4; its author is user 1.
		NeighborDetailActivity detail = detail(screen, 4, 4);
		detail.findViewById(R.id.iv_content).performClick();
		Intent zoom = nextStarted();
		// The zoom intent carries the image path relative to the server.
		assertEquals("upload/bike.jpg", zoom.getStringExtra("imgpath"));
		ZoomImageActivity image = Robolectric.buildActivity(ZoomImageActivity.class, zoom).setup().get();
		assertEquals("张三", text(image, R.id.tv_name));
		detail.findViewById(R.id.rl_head).performClick();
		Intent author = nextStarted();
		assertEquals(UserInfoActivity.class.getName(), author.getComponent().getClassName());
		// The avatar and the message button both address the author through receiveID 1.
		assertEquals(1, author.getIntExtra("receiveID", 0));
		detail.findViewById(R.id.tv_send_msg).performClick();
		Intent msg = nextStarted();
		assertEquals(MsgActivity.class.getName(), msg.getComponent().getClassName());
		assertEquals(1, msg.getIntExtra("receiveID", 0));

		// For subject 3 the avatar opens MyInfoActivity instead of UserInfoActivity.
		NeighborDetailActivity own = detail(screen, 3, 3);
		own.findViewById(R.id.rl_head).performClick();
		assertEquals(MyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void bannersOpenTheMerchantOrTheActivityAndReportTheClick() throws Exception {
		NeighborsContentActivity screen = open("13800000001", "123456");
		// The banner pager is read from the first fragment's view, which must exist, and is used
		// only once it has become visible.
		waitFor(() -> screen.fragments.get(0).getView() != null);
		ViewPager banners = (ViewPager) screen.fragments.get(0).getView().findViewById(R.id.vp_banner);
		waitFor(() -> banners.getVisibility() == View.VISIBLE);
		// Banner 0 opens the merchant, which is passed as a Parcelable under "data".
		banners.getChildAt(0).performClick();
		Intent merchant = nextStarted();
		assertEquals(FoodStoreDetailActivity.class.getName(), merchant.getComponent().getClassName());
		CountityMerchantinfo info = merchant.getParcelableExtra("data");
		assertEquals(1, info.getId());
		assertEquals(row("banners", "id", 1).getString("mName"), info.getmName());

		// Banner clicks are recorded on the server. Counting them first lets the new record be
		// found at index clicks.
		int clicks = server.count("bannerClicks");
		banners.getChildAt(1).performClick();
		Intent activity = nextStarted();
		BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, activity).setup().get();
		assertEquals("端午包粽子", text(banner, R.id.tv_title));
		waitFor(() -> server.count("bannerClicks") == clicks + 1);
		// The recorded click names banner 2, the one just tapped.
		assertEquals(2, rows("bannerClicks").getJSONObject(clicks).getInt("bannerid"));
	}

	/**
	 * Native graphics mode lets the pictures loaded from the server decode into real pixels.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void startingPicturesShowInTheBannerThePostTheAvatarAndTheCommodity() throws Exception {
		NeighborsContentActivity screen = open("13800000002", "abcdef");
		waitFor(() -> screen.fragments.get(0).getView() != null);
		ViewPager banners = (ViewPager) screen.fragments.get(0).getView().findViewById(R.id.vp_banner);
		waitFor(() -> banners.getVisibility() == View.VISIBLE);
		// Each image view is checked against the server path of the picture it should show.
		waitForPicture((ImageView) banners.getChildAt(0), "upload/banner1.jpg");
		NeighborDetailActivity detail = detail(screen, 4, 4);
		waitForPicture((ImageView) detail.findViewById(R.id.iv_content), "upload/bike.jpg");
		waitForPicture((ImageView) detail.findViewById(R.id.riv_head), "upload/head1.jpg");

		ListView leftMenu = (ListView) main.get().getLocalActivityManager()
				.getActivity(LeftActivity.class.getName()).findViewById(R.id.lv_leftMenu);
		// Left entry 1 switches to the life screen. Its list has a header and one more row, so
		// more than two rows means commodities have loaded.
		shadowOf(leftMenu).performItemClick(1);
		Activity life = main.get().getLocalActivityManager().getCurrentActivity();
		waitFor(() -> life.findViewById(R.id.lv_life_fragment) != null
				&& ((ListView) life.findViewById(R.id.lv_life_fragment)).getCount() > 2);
		ListView commodities = (ListView) life.findViewById(R.id.lv_life_fragment);
		// Adapter position 1 is the first commodity, just after the header.
		View milk = commodities.getAdapter().getView(1, null, commodities);
		waitForPicture((ImageView) milk.findViewById(R.id.iv_commodity), "upload/milk.jpg");
	}
}
