/*
 * Follows the map button on a merchant's detail screen to MapActivity. That screen shows the
 * merchant's name and address, reports the map as unavailable, and the map SDK logs an
 * authentication error. A second test drives BMapManager directly. It accepts only the Application
 * as context and reports a failed init on the permission callback. It routes engine messages to
 * the two MKGeneralListener callbacks in a fixed order and unregisters one connectivity receiver
 * on destroy.
 */
package com.solranex.neighbors.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Message;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.solranex.neighbors.AppTestRunner;
import com.solranex.neighbors.R;
import com.solranex.neighbors.vo.CountityMerchantinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static com.solranex.neighbors.AppTestRunner.text;
import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's map behind the map key check, and the map manager's rules. */
@RunWith(AppTestRunner.class)
public class MapTest {

	@Test
	public void mapFromTheMerchantDetailShowsTheMerchantAndThatTheMapIsUnavailable() throws Exception {
		// Only the name and address are set, which is all the map screen is asserted to show.
		CountityMerchantinfo merchant = new CountityMerchantinfo();
		merchant.setMName("老王面馆");
		merchant.setAddress("阳光小区 3 号楼");
		FoodStoreDetailActivity detail = Robolectric.buildActivity(FoodStoreDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FoodStoreDetailActivity.class)
						.putExtra("data", merchant)).setup().get();
		detail.findViewById(R.id.tv_showmap).performClick();
		// The intent is taken from the detail activity's own shadow and then used to build the map
		// screen.
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());

		ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, next).setup();
		MapActivity map = controller.get();
		waitFor(() -> true);
		assertEquals("老王面馆", text(map, R.id.tv_map_name));
		assertEquals("阳光小区 3 号楼", text(map, R.id.tv_map_address));
		assertEquals(map.getString(R.string.map_unavailable), text(map, R.id.tv_map_state));
		assertTrue(ShadowLog.getLogsForTag("baidumapsdk").stream()
				.anyMatch(item -> item.msg.startsWith("Authentication Error")));
		// Taking the controller through pause, stop and destroy runs the map screen's teardown
		// within the test.
		controller.pause().stop().destroy();
	}

	@Test
	public void managerTakesOnlyTheApplicationAndRoutesEngineMessages() throws Exception {
		try {
			// An activity context must be refused with IllegalArgumentException; reaching fail
			// means it was accepted.
			new BMapManager(Robolectric.buildActivity(MapActivity.class).get());
			fail("an activity context was taken");
		} catch (IllegalArgumentException expected) {
		}
		Application app = RuntimeEnvironment.getApplication();
		final List<String> heard = new ArrayList<String>();
		BMapManager manager = new BMapManager(app);
		// init returns false at once, and its outcome reaches the permission callback later, so
		// the list is waited on.
		assertFalse(manager.init("", new MKGeneralListener() {
			public void onGetNetworkState(int iError) {
				heard.add("network " + iError);
			}

			public void onGetPermissionState(int iError) {
				heard.add("permission " + iError);
			}
		}));
		waitFor(() -> heard.size() == 1);
		assertEquals("permission 300", heard.get(0));

		// These two messages add only one entry between them, which is why the wait is for two
		// entries in total.
		manager.handleEngineMessage(Message.obtain(null, 2010, 0, 2));
		manager.handleEngineMessage(Message.obtain(null, 2010, 0, 4));
		waitFor(() -> heard.size() == 2);
		manager.handleEngineMessage(Message.obtain(null, 2012, -200, 7));
		manager.handleEngineMessage(Message.obtain(null, 2012, -300, 8));
		manager.handleEngineMessage(Message.obtain(null, 2000, 0, 3));
		manager.handleEngineMessage(Message.obtain(null, 2000, 0, 404));
		manager.handleEngineMessage(Message.obtain(null, 2000, 0, 1));
		waitFor(() -> true);
		// The expected string fixes which callback each handled message reaches, with which code,
		// and in what order.
		assertEquals("[permission 300, permission 300, permission 7, network 2, permission 8, network 3, network 2]",
				heard.toString());

		Intent networkChange = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
		// The receivers are counted before destroy, so the test checks that exactly one
		// connectivity receiver is removed.
		int receivers = shadowOf(app).getReceiversForIntent(networkChange).size();
		manager.destroy();
		assertEquals(receivers - 1, shadowOf(app).getReceiversForIntent(networkChange).size());
		// a manager never initialised is destroyed without a receiver or an engine to release
		new BMapManager(app).destroy();
	}
}
