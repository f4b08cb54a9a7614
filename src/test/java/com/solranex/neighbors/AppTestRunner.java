package com.solranex.neighbors;

import android.content.Context;
import android.os.Looper;

import com.solranex.neighbors.util.UserSession;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.util.function.BooleanSupplier;

import neighbour.NeighbourServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement on loopback: the server is
 * started once for the whole run (outside the sandbox, so every test sees the same state) and the
 * app's server setting points at it.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public static final NeighbourServer server;

	static {
		try {
			server = NeighbourServer.start(0);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("neighbors.server", server.url());
	}

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("neighbour").build();
	}

	/** Runs the main looper until the condition holds (requests answer on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out waiting", condition.getAsBoolean());
	}

	/** Logs the user in through the app's own login (UserSession.login) and waits for it. */
	public static void login(String name, String password) {
		final Context context = RuntimeEnvironment.getApplication();
		UserSession.login(name, password, "", context, null);
		waitFor(() -> UserSession.isLoggedIn(context));
	}
}
