/*
 * Tests PayClient against CyberPayService, with each binder wrapped in ProcessBoundary so that
 * calls cross AIDL stub and proxy marshalling instead of returning the local object. The first
 * test registers the wrapped service for bindService, pays on another thread and waits for the
 * callback's answer. The second sends raw transactions with another interface's token and expects
 * every one to be refused.
 */
package com.lanvelix.cyberpay.util;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.lanvelix.cyberpay.aidl.ICyberPayRegister;
import com.lanvelix.cyberpay.aidl.ICyberPayRegister$Stub;
import com.lanvelix.cyberpay.service.CyberPayService;
import com.solranex.neighbors.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.solranex.neighbors.AppTestRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A payment through PayClient to the pay service, which runs in its own process. */
@RunWith(AppTestRunner.class)
public class PayClientTest {

	/** What the binder driver is between two processes: the far side's object is never local. */
	static class ProcessBoundary extends Binder {
		final IBinder far;

		ProcessBoundary(IBinder far) {
			this.far = far;
		}

		/**
		 * No interface is attached to this Binder, so queryLocalInterface returns null and
		 * asInterface builds a proxy. Each call then passes through a Parcel here before reaching
		 * far.
		 */
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			return far.transact(code, data, reply, flags);
		}
	}

	@Test
	public void paymentCrossesStubAndProxyAndTheCallbackHearsTheAnswer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// onBind(null) yields the service's own binder, and wrapping it makes PayClient treat it
		// as remote.
		IBinder service = new ProcessBoundary(Robolectric.setupService(CyberPayService.class).onBind(null));
		// Robolectric hands this wrapped binder to any bindService call for this component.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CyberPayService.class), service);
		final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
		// The callback is wrapped too, so the service gets a proxy and the result string is read
		// back from a Parcel.
		final ICyberPayRegister callback = ICyberPayRegister$Stub.asInterface(new ProcessBoundary(new ICyberPayRegister$Stub() {
			public void payEnd(String result) {
				answers.add(result);
			}
		}));
		final PayClient client = new PayClient(app);
		final boolean[] sent = new boolean[1];
		// pay runs on its own thread, which leaves the test thread free to wait for the answer.
		Thread payer = new Thread() {
			public void run() {
				try {
					sent[0] = client.pay("order=1001;amount=12.50", callback);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		payer.start();
		waitFor(() -> answers.size() == 1);
		// join makes the payer's write to sent visible to this thread before it is read.
		payer.join();
		assertTrue(sent[0]);
		// pay also started the service, so the next started intent resolves to CyberPayService.
		assertEquals(CyberPayService.class.getName(), app.getPackageManager()
				.resolveService(shadowOf(app).getNextStartedService(), 0).serviceInfo.name);
		// The one answer delivered for this order is "unpaid".
		assertEquals("unpaid", answers.get(0));
	}

	@Test
	public void theServiceRefusesCallsForAnotherInterface() throws Exception {
		IBinder service = new ProcessBoundary(Robolectric.setupService(CyberPayService.class).onBind(null));
		// Codes 1 to 3 each carry ICyberPayRegister's descriptor instead of the service's own. The
		// catch accepts the SecurityException whether transact throws it or readException rethrows
		// it.
		for (int code = 1; code <= 3; code++) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			data.writeInterfaceToken("com.lanvelix.cyberpay.aidl.ICyberPayRegister");
			data.writeString("order=1004");
			try {
				service.transact(code, data, reply, 0);
				// readException rethrows an exception that was written into the reply.
				reply.readException();
				fail("code " + code + " took another interface's call");
			} catch (SecurityException expected) {
			}
		}
	}
}
