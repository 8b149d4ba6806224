package com.selmefen;

import com.selmefen.main.WelcomeActivity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app's launcher activity under Robolectric and, for the given seconds,
 * plays the host (main looper, started activities and services), printing each screen that shows
 * with its visible texts. Point it at the server replacement with -Dselmefen.server.
 */
public final class StartExample {
	public static void main(String[] args) {
		System.setProperty("startexample.seconds", args.length > 0 ? args[0] : "6");
		Result result = JUnitCore.runClasses(Run.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void start() {
			AppHost host = new AppHost();
			host.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
			Activity shown = null;
			long end = System.currentTimeMillis() + 1000L * Long.getLong("startexample.seconds");
			while (System.currentTimeMillis() < end) {
				host.step();
				if (host.current != shown) {
					shown = host.current;
					System.out.println("== " + shown.getClass().getSimpleName());
					System.out.println(AppHost.visibleTexts(shown.getWindow().getDecorView()));
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
