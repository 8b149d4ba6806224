package com.selmefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part that Android itself would do and Robolectric does not: run the main looper,
 * create each activity the app starts, and run each service it starts (resolved through the
 * manifest's intent filters) so that its thread can post back to the screen.
 */
public final class AppHost {
	public Activity current;
	public final List<Service> services = new ArrayList<>();
	private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

	public <T extends Activity> T launch(Class<T> cls, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		controllers.add(controller);
		current = controller.get();
		return controller.get();
	}

	/** One round: runs what is due on the main looper and starts the services and activities asked for. */
	public void step() {
		shadowOf(Looper.getMainLooper()).idle();
		Application app = RuntimeEnvironment.getApplication();
		Intent service;
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			runService(service);
		}
		Intent next = shadowOf(app).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			startActivity(next);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	void runService(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
		try {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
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
		for (ActivityController<? extends Activity> controller : controllers) {
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished or destroyed
			}
		}
		controllers.clear();
	}

	/** Steps until the condition holds; false when it still does not after the given time. */
	public boolean stepUntil(long millis, java.util.function.BooleanSupplier condition) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			step();
			if (condition.getAsBoolean()) {
				return true;
			}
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

	/** The texts a person can see in a view tree, in layout order. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
