/*
 * Drives the life screen that MainActivity embeds, against the test server behind AppTestRunner.
 * It covers the supermarket list, the cart, placing an order, the public service numbers, a
 * commodity detail screen and the button drawables. Most tests start with openLife, which logs in
 * and stores the community id under "cid" in the "sp" preferences before MainActivity is built,
 * then waits for the commodity adapter; openCart builds on it to fill the cart. The cart is the
 * static AppConfig.shopCartItems, which clearCart empties before each test so that counts and
 * totals start from nothing. Screens the app starts are taken from the application's
 * started-intent queue through nextStarted and then built by hand.
 */
package com.solranex.neighbors.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.Md5Util;
import com.solranex.neighbors.vo.ShopCartItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import static com.solranex.neighbors.AppTestRunner.nextStarted;
import static com.solranex.neighbors.AppTestRunner.row;
import static com.solranex.neighbors.AppTestRunner.rows;
import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life screen inside the main screen: supermarket, cart, order, public services. */
@RunWith(AppTestRunner.class)
public class LifeContentTest {

	/**
	 * The content activity that MainActivity shows at start; openLife sets it and list and
	 * commodity read views through it.
	 */
	private LifeContentActivity life;

	@Before
	public void clearCart() {
		AppConfig.shopCartItems.clear();
	}

	/** Logs in as a user of the community cid, opens main on the life screen, waits for the commodities. */
	private void openLife(int cid) throws Exception {
		AppTestRunner.login("13800000001", "123456");
		// This is written before MainActivity is built, so the screen opened below belongs to
		// community cid. The tests pass 1 for an open supermarket and 2 for the closed one.
		RuntimeEnvironment.getApplication().getSharedPreferences("sp", 0).edit().putInt("cid", cid).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The life screen is the activity the main screen embeds at start, as MainMenuTest also
		// checks.
		life = (LifeContentActivity) main.getLocalActivityManager().getCurrentActivity();
		// The commodities load asynchronously, so this waits for both the list view and its
		// adapter before any row is read.
		waitFor(() -> list(R.id.lv_life_fragment) != null && list(R.id.lv_life_fragment).getAdapter() != null);
	}

	private ListView list(int id) {
		return (ListView) life.findViewById(id);
	}

	/** The commodity row at index (the list's header is position 0). */
	private View commodity(int index) {
		ListView list = list(R.id.lv_life_fragment);
		// A null convertView makes the adapter build a new, detached row on every call instead of
		// reusing one.
		return list.getAdapter().getView(index + 1, null, list);
	}

	private static void answerDialog(int button) {
		// Clicks a button on the newest alert dialog, then idles the main looper so the dialog's
		// listener has run before the test asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds commodities 1 and 3 (3 twice) and opens the cart through the cart icon. */
	private ShopCartActivity openCart() throws Exception {
		openLife(1);
		// Index 0 is the milk at ￥3.35 and index 2 is commodity id 3, the water at ￥2.5 as the
		// totals show. After these clicks the cart holds milk ×1 and water ×2, ￥8.35 in all.
		commodity(0).findViewById(R.id.iv_buy).performClick();
		commodity(2).findViewById(R.id.iv_buy).performClick();
		commodity(2).findViewById(R.id.iv_buy).performClick();
		life.findViewById(R.id.iv_showcart).performClick();
		// The cart screen is started asynchronously, so this waits until an intent is queued
		// before taking it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(ShopCartActivity.class, nextStarted()).setup().get();
	}

	@Test
	public void supermarketListsTheCommunitysCommoditiesCachedAndWithTheirDetail() throws Exception {
		// The cache file is named by the MD5 of this URL. Deleting it makes the list come from the
		// server, so the cache check below sees a page written during this run.
		String url = AppConfig.BASE_URL + "merchant/queryOlinCommdityByid.json?countid=1";
		new File(FileCache.cacheDir, Md5Util.md5(url)).delete();
		openLife(1);
		assertEquals(0, ((ViewPager) life.findViewById(R.id.vp_neighbors)).getCurrentItem());
		// The adapter holds a header and one more row besides the commodities, so three
		// commodities give a count of 5.
		assertEquals(3, list(R.id.lv_life_fragment).getAdapter().getCount() - 2);
		View milk = commodity(0);
		assertEquals("鲜牛奶", text(milk, R.id.tv_name));
		assertEquals("250ml/盒", text(milk, R.id.tv_standard));
		assertEquals("￥3.35", text(milk, R.id.tv_price_now));
		assertEquals("￥3.8", text(milk, R.id.tv_price));
		TextView oldPrice = (TextView) milk.findViewById(R.id.tv_price);
		// The old price is struck through by the paint's strike-through flag, not by its text.
		assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("已售出" + row("commodities", "id", 1).getInt("saleNum") + "件", text(milk, R.id.tv_detail));
		View bread = commodity(1);
		// The bread has no old price and no sales count, so both views are hidden rather than left
		// empty.
		assertEquals(View.GONE, bread.findViewById(R.id.tv_price).getVisibility());
		assertEquals(View.GONE, bread.findViewById(R.id.tv_detail).getVisibility());
		assertTrue(FileCache.readCache(url).contains("全麦面包"));

		// Tapping the sales text opens ShangpinDetailActivity for that commodity, with its title
		// and description.
		milk.findViewById(R.id.tv_detail).performClick();
		ShangpinDetailActivity detail = Robolectric.buildActivity(ShangpinDetailActivity.class,
				nextStarted()).setup().get();
		assertEquals("鲜牛奶", text(detail, R.id.tv_title));
		assertEquals("每日清晨送达的本地鲜牛奶", text(detail, R.id.tv_content));
	}

	@Test
	public void buyAddsOrCountsUpToNineHundredNinetyNineAndTheCartOpensOnlyWhenFilled() throws Exception {
		openLife(1);
		life.findViewById(R.id.iv_showcart).performClick();
		// With an empty cart the icon only shows the shopcart_empty toast and starts nothing.
		assertEquals(life.getString(R.string.shopcart_empty), ShadowToast.getTextOfLatestToast());
		View milk = commodity(0);
		milk.findViewById(R.id.iv_buy).performClick();
		assertEquals("鲜牛奶加入购物车", ShadowToast.getTextOfLatestToast());
		milk.findViewById(R.id.iv_buy).performClick();
		assertEquals(1, AppConfig.shopCartItems.size());
		// A second buy of the same commodity raises its count to 2 instead of adding a second
		// item.
		assertEquals(2, AppConfig.shopCartItems.get(0).getNum());
		// The count is set straight to the cap, so one more buy tests the limit: it stays at 999
		// and a toast reports the maximum.
		AppConfig.shopCartItems.get(0).setNum(999);
		milk.findViewById(R.id.iv_buy).performClick();
		assertEquals(999, AppConfig.shopCartItems.get(0).getNum());
		assertEquals("已达到单件商品最大数量999", ShadowToast.getTextOfLatestToast());
		life.findViewById(R.id.iv_showcart).performClick();
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		assertEquals(ShopCartActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void closedSupermarketDoesNotOpenTheCart() throws Exception {
		// Community 2 lists rice first. Even with rice in the cart, its cart does not open and the
		// shopcart_gone toast appears.
		openLife(2);
		assertEquals("大米", text(commodity(0), R.id.tv_name));
		commodity(0).findViewById(R.id.iv_buy).performClick();
		life.findViewById(R.id.iv_showcart).performClick();
		// The refusal comes after an asynchronous step, so the toast is waited for rather than
		// read at once.
		waitFor(() -> life.getString(R.string.shopcart_gone).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(nextStarted());
	}

	@Test
	public void cartQuantitiesChangeWithinTheirBoundsAndTheTotalFollows() throws Exception {
		ShopCartActivity cart = openCart();
		ListView list = (ListView) cart.findViewById(R.id.lv_shopcart);
		TextView total = (TextView) cart.findViewById(R.id.tv_total_price);
		// Starting total: 3.35 + 2 × 2.5 = 8.35.
		assertEquals("￥8.35", total.getText().toString());
		View milk = list.getAdapter().getView(0, null, list);
		milk.findViewById(R.id.iv_plus).performClick();
		// Milk ×2 gives 6.7 + 5 = 11.7; the minus click brings it back to 8.35.
		assertEquals("￥11.7", total.getText().toString());
		milk.findViewById(R.id.iv_minus).performClick();
		assertEquals("￥8.35", total.getText().toString());
		TextView water = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.ev_num);
		// A typed quantity updates the total at once: 3.35 + 10 × 2.5 = 28.35.
		water.setText("10");
		assertEquals("￥28.35", total.getText().toString());
		// Zero is below the minimum, so the field resets to 1 and the total becomes 3.35 + 2.5 =
		// 5.85.
		water.setText("0");
		assertEquals("1", water.getText().toString());
		assertEquals("￥5.85", total.getText().toString());

		// Minus on a count of 1 asks whether to remove the item; the negative button keeps both
		// items.
		milk.findViewById(R.id.iv_minus).performClick();
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, AppConfig.shopCartItems.size());
		// The water's delete link asks too; the positive button removes it, leaving the milk alone
		// at ￥3.35.
		list.getAdapter().getView(1, null, list).findViewById(R.id.tv_del).performClick();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, AppConfig.shopCartItems.size());
		assertEquals("鲜牛奶", AppConfig.shopCartItems.get(0).getName());
		assertEquals("￥3.35", total.getText().toString());
		// half a cent rounds up: 3.35 + 2.675 is 6.03
		AppConfig.shopCartItems.add(new ShopCartItem("散装花生", 2.675, 1, 0, 99));
		// The item goes straight into the static list, so the total is recomputed by calling
		// updateTotalPrice.
		cart.updateTotalPrice();
		assertEquals("￥6.03", total.getText().toString());
	}

	@Test
	public void placedOrderIsStoredEmptiesTheCartAndIsListedWithItsItems() throws Exception {
		ShopCartActivity cart = openCart();
		// Commodity 3's sales count is read before ordering, so the test can check that the order
		// raises it by the quantity bought.
		int sold = row("commodities", "id", 3).getInt("saleNum");
		cart.findViewById(R.id.tv_settle).performClick();
		// Settling shows the order form inside the cart screen instead of starting another
		// activity.
		assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_order).getVisibility());
		ListView order = (ListView) cart.findViewById(R.id.lv_order);
		// Order row 1 is the water line: 2 × 2.5 = 5.0.
		assertEquals("5.0", text(order.getAdapter().getView(1, null, order), R.id.tv_total));
		((TextView) cart.findViewById(R.id.et_mobile)).setText("13800000001");
		((TextView) cart.findViewById(R.id.et_address)).setText("1栋2单元301");
		// Submitting sends the order and finishes the cart screen once the server has answered, so
		// the test waits for finishing.
		cart.findViewById(R.id.tv_submit).performClick();
		waitFor(cart::isFinishing);
		assertEquals(0, AppConfig.shopCartItems.size());

		JSONArray orders = rows("orders");
		// New orders are appended, so the placed order is the last row of the orders table.
		JSONObject placed = orders.getJSONObject(orders.length() - 1);
		String orderNo = placed.getString("orderNo");
		assertEquals(cart.getString(R.string.order_success, orderNo), ShadowToast.getTextOfLatestToast());
		// The stored name is the logged-in user's; the form only supplies the mobile number and
		// the address.
		assertEquals("张三", placed.getString("name"));
		assertEquals("8.35", placed.getString("orderPrice"));
		assertEquals(2, placed.getJSONArray("commList").length());
		// The water was bought twice, so its saleNum rises by 2.
		assertEquals(sold + 2, row("commodities", "id", 3).getInt("saleNum"));

		// A new MyOrderActivity lists the order with its number and both lines; the water is the
		// second line.
		MyOrderActivity mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		LinearLayout list = (LinearLayout) mine.findViewById(R.id.ll_orders);
		waitFor(() -> list.getChildCount() > 0);
		View first = list.getChildAt(0);
		assertEquals(mine.getString(R.string.order_no, orderNo), text(first, R.id.tv_orderno));
		LinearLayout items = (LinearLayout) first.findViewById(R.id.ll_commodity);
		assertEquals(2, items.getChildCount());
		assertEquals("矿泉水", text(items.getChildAt(1), R.id.tv_name));
		assertEquals("5.0", text(items.getChildAt(1), R.id.tv_total));
	}

	@Test
	public void publicServiceTabListsTheCommunitysNumbers() throws Exception {
		openLife(1);
		((ViewPager) life.findViewById(R.id.vp_neighbors)).setCurrentItem(2);
		waitFor(() -> list(R.id.lv_publicser) != null && list(R.id.lv_publicser).getAdapter() != null);
		ListView list = list(R.id.lv_publicser);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("物业服务中心", text(first, R.id.tv_child));
		assertEquals("0871-65123456", text(first, R.id.tv_phone_num));
	}

	@Test
	public void shangpinDetailsShowsItsName() {
		// Built directly with only a "name" extra, the screen shows that name.
		ShangpinDetailsActivity details = Robolectric.buildActivity(ShangpinDetailsActivity.class,
				new Intent().putExtra("name", "鲜牛奶")).setup().get();
		assertEquals("鲜牛奶", text(details, R.id.tv_name));
	}

	/**
	 * Native graphics mode gives decoded drawables real pixel data, which the colour count below
	 * needs.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void imageButtonsShowAWordOnTheirShape() {
		int[] buttons = { R.drawable.ic_showleft, R.drawable.ic_showright, R.drawable.ic_back, R.drawable.ic_pen,
				R.drawable.ic_buy, R.drawable.ic_cart, R.drawable.ic_plus, R.drawable.ic_minus, R.drawable.bt_add_img };
		for (int button : buttons) {
			Bitmap art = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), button);
			Set<Integer> colours = new HashSet<Integer>();
			for (int x = 0; x < art.getWidth(); x++) {
				for (int y = 0; y < art.getHeight(); y++) {
					// Only fully opaque pixels are counted, so transparent and semi-transparent
					// edge pixels add no colours.
					if (Color.alpha(art.getPixel(x, y)) == 255) {
						colours.add(art.getPixel(x, y));
					}
				}
			}
			// More than one opaque colour means something is drawn on the button's shape. A
			// failure names the drawable by its resource entry name.
			assertTrue(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(button), colours.size() > 1);
		}
	}
}
