/*
 * Plays the parts of the Android system the tests need: a back stack of activity controllers, a
 * main looper run against a hand-moved clock, and a step that hands started services and
 * activities to Robolectric. Each round runs due looper work, then starts services, then
 * activities, then destroys finished ones and brings the new top back.
 */
package com.selmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Android itself would do and Robolectric does not: run the main looper,
 * create each activity the app starts, and run each service it starts (resolved through the
 * manifest's intent filters) so that its thread can post back to the screen.
 */
public final class AppHost {
	public Activity current;
	/**
	 * Every service created so far, kept after its start so tests can read its fields; none is
	 * destroyed here.
	 */
	public final List<Service> services = new ArrayList<>();
	/** Every activity intent the app fired, also those the host does not open (a browser, an installer). */
	public final List<Intent> started = new ArrayList<>();
	/**
	 * Wall time of the previous step; the next step runs the looper for the real time passed since
	 * then.
	 */
	private long lastStep = System.currentTimeMillis();
	/** The back stack, the top last. */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	/**
	 * Starts an activity on top, pausing and stopping the one below as Android does. Robolectric
	 * runs the whole main looper when a window shows, at a standing clock: a banner still sliding
	 * would never end, so the one below is stopped (the carousel with it) and let finish first.
	 */
	public <T extends Activity> T launch(Class<T> cls, Intent intent) {
		if (!stack.isEmpty()) {
			ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
			// Only the top is running, so only it needs pausing; those below were stopped when
			// they were covered.
			below.pause().stop();
			runMainLooper(1000, () -> false);
		}
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		stack.add(controller);
		current = controller.get();
		return controller.get();
	}

	/** Destroys the activities that finished; the one that comes on top again is shown again. */
	private void closeFinished() {
		boolean topGone = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> done = stack.remove(i);
				// After the removal, i equals the new size only if the removed entry was the top:
				// in a stack of 3, removing index 2 leaves size 2.
				if (i == stack.size()) {
					done.pause().stop();
					topGone = true;
				}
				done.destroy();
			}
		}
		if (topGone && !stack.isEmpty()) {
			ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
			// The uncovered activity was stopped when covered, so it goes back through restart,
			// start and resume.
			top.restart().start().resume();
			current = top.get();
		}
	}

	/** One round: runs what is due on the main looper and starts the services and activities asked for. */
	public void step() {
		step(() -> false);
	}

	/** One round that ends at the first task of the main looper after which the halt condition holds. */
	void step(BooleanSupplier halt) {
		long now = System.currentTimeMillis();
		// At least 1 ms, so two steps in the same millisecond still run due tasks; 120 ms of real
		// time moves the clock up to 120 ms.
		runMainLooper(Math.max(1, now - lastStep), halt);
		lastStep = now;
		if (halt.getAsBoolean()) {
			return;
		}
		Application app = RuntimeEnvironment.getApplication();
		Intent service;
		// Services before activities, so a service started together with a screen is already
		// running when that screen is created.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			runService(service);
		}
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			started.add(next);
			if (next.getComponent() != null) {
				startActivity(next);
			}
		}
		closeFinished();
		runMainLooper(1, halt);
	}

	/**
	 * Runs the main looper while moving Robolectric's clock (which stands still by itself) on by the
	 * given time, a millisecond a task, so that views that animate by posting themselves get on. It
	 * stops early at the first task after which the halt condition holds.
	 */
	static void runMainLooper(long millis, BooleanSupplier halt) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		// Capped at 5000 rounds so a looper that keeps posting cannot hang the test.
		for (int i = 0; i < 5000 && !halt.getAsBoolean(); i++) {
			if (!main.isIdle()) {
				main.runOneTask();
				ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			} else if (SystemClock.uptimeMillis() < end) {
				// When idle, the clock jumps at most 5 ms toward the end: 12 ms of idle time
				// advances 5, 5, then 2 and returns.
				ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(5, end - SystemClock.uptimeMillis())));
			} else {
				return;
			}
		}
	}

	@SuppressWarnings("unchecked")
	void runService(Intent intent) {
		// Found through the manifest's intent filters; an intent nothing matches gives null, and
		// the access below then throws NullPointerException.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
		try {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
			// Starts with flags 0 and start id 1; onStartCommand runs at once on this thread.
			services.add(Robolectric.buildService(cls, intent).create().startCommand(0, 1).get());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	void startActivity(Intent intent) {
		try {
			String name = intent.getComponent().getClassName();
			ResolveInfo alias = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			// An activity-alias resolves to its targetActivity, the class that is actually loaded.
			if (alias != null && alias.activityInfo.targetActivity != null) {
				name = alias.activityInfo.targetActivity;
			}
			launch((Class<? extends Activity>) Class.forName(name), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Closes every activity still open (stopping, for one, the home screen's carousel timer). */
	public void closeAll() {
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> controller = stack.get(i);
			if (i == stack.size() - 1) {
				controller.pause().stop();
			}
			controller.destroy();
		}
		stack.clear();
	}

	/** Steps until the condition holds; false when it still does not after the given time. */
	public boolean stepUntil(long millis, BooleanSupplier condition) {
		return stepUntil(millis, condition, () -> false);
	}

	/**
	 * Steps until the condition holds; the rounds also end at the first task of the main looper
	 * after which the halt condition holds, so that no later task (a timer's tick, say) has run then.
	 */
	boolean stepUntil(long millis, BooleanSupplier condition, BooleanSupplier halt) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			step(halt);
			if (condition.getAsBoolean()) {
				return true;
			}
			// Checked after the condition, so at least one round always runs and a condition that
			// holds then wins over an expired time.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** The texts a person can see in a window's view tree, in layout order. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts, true);
		return texts;
	}

	/** The texts a view tree shows, on screen or not (a list row that was made apart). */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts, false);
		return texts;
	}

	private static void collect(View view, List<String> texts, boolean onScreen) {
		// A view that is not VISIBLE hides its whole subtree, so its children are never visited.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// With onScreen, a text counts only if part of it lies in the visible window area; empty
		// texts never count.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts, onScreen);
			}
		}
	}
}
