/*
 * Base for the screen tests: one AppServer is shared by all test classes, each test gets its own
 * AppHost, and helpers wrap the host's stepping in assertions that fail after ten seconds. Every
 * wait goes through stepUntil, so the looper, services and new screens advance only while a test
 * waits.
 */
package com.selmefen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmefen.category.CategoryDao;
import com.selmefen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Runs the app under Robolectric against the server replacement, started in-process once. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static AppServer server;
	protected final AppHost host = new AppHost();

	@BeforeClass
	public static void startServer() throws IOException {
		// @BeforeClass runs for each class; the null check keeps a single server for the whole
		// run.
		if (server == null) {
			server = new AppServer(Paths.get("stubs/server/data"), Paths.get("target/feedback.log"));
			// Port 0 lets the server pick a free port, which start returns and the property then
			// carries.
			System.setProperty("selmefen.server", "http://127.0.0.1:" + server.start(0));
		}
	}

	@Before
	public void freshDatabase() {
		// CategoryDao keeps its handle open after a query: close the one an earlier test opened.
		CategoryDao.deleteCategory(RuntimeEnvironment.getApplication(), -1);
	}

	@After
	public void closeScreens() {
		host.closeAll();
	}

	protected <T extends Activity> T launch(Class<T> cls) {
		return host.launch(cls, new Intent());
	}

	/** Steps the host until the condition holds, failing after ten seconds. */
	protected void await(String what, BooleanSupplier condition) {
		assertTrue("timed out waiting for " + what, host.stepUntil(10000, condition));
	}

	/**
	 * Like await, but stops the main looper right after the task that makes the condition hold: no
	 * later task (a timer's tick, say) has run.
	 */
	protected void awaitExact(String what, BooleanSupplier condition) {
		assertTrue("timed out waiting for " + what, host.stepUntil(10000, condition, condition));
	}

	/**
	 * Waits for the requests the home screen makes when it starts: the banner list and the silent
	 * login. A test that opens home waits for them before it leaves home or ends, for a banner list
	 * that comes when home has stopped starts the carousel's timer behind it, which moves the static
	 * gallery into what follows.
	 */
	protected void awaitStartRequests() {
		await("the start requests", () -> MainActivity.gallery.getAdapter() != null && reLoginReply() != null);
	}

	/** The silent login's reply, once the home screen's start has fetched it. */
	protected String reLoginReply() {
		try {
			java.lang.reflect.Field result = com.selmefen.service.Data_Show_Service.class.getDeclaredField("result");
			result.setAccessible(true);
			for (android.app.Service service : host.services) {
				// The first created Data_Show_Service with a non-null result answers; the field is
				// private, hence the reflection.
				if (service instanceof com.selmefen.service.Data_Show_Service && result.get(service) != null) {
					// Trimmed so a reply with surrounding whitespace or line ends compares equal
					// to the bare text.
					return ((String) result.get(service)).trim();
				}
			}
			return null;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	protected void awaitToast(String text) {
		await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	protected <T extends Activity> T awaitScreen(Class<T> cls) {
		// Matches subclasses too, since it tests with isInstance.
		await(cls.getSimpleName(), () -> cls.isInstance(host.current));
		return cls.cast(host.current);
	}

	/** Runs the action with System.exit stopped; true when the action asked for it. */
	@SuppressWarnings("removal")
	protected static boolean asksToExit(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// A one-element array, since the anonymous class can only change captured state through an
		// object.
		boolean[] asked = {false};
		// The installed manager allows every permission, so only exit is refused while the action
		// runs.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				asked[0] = true;
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			action.run();
		} catch (SecurityException e) {
			// the exit, stopped
		} finally {
			// Restored in finally, so a failing action does not leave the exit block in place;
			// exceptions other than SecurityException still reach the caller.
			System.setSecurityManager(before);
		}
		return asked[0];
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// performClick is true only when a click listener ran, so a view without one fails the
		// test here.
		assertTrue(view.performClick());
	}

	protected static void type(Activity activity, int id, String text) {
		((android.widget.EditText) activity.findViewById(id)).setText(text);
	}
}
