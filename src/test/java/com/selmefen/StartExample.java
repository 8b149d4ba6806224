/*
 * main runs one JUnit class in-process: the seconds go into a system property, the CPU
 * architecture picks Drawn or Run, failure traces are printed and the exit code is 0 or 1.
 * Run.start launches WelcomeActivity through AppHost and steps it every 50 ms until the deadline,
 * reporting each time host.current changes. Drawn adds only native graphics mode, and start tells
 * it apart by its runtime class to also save a PNG.
 */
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
 * with its visible texts, and on x86_64, where Robolectric draws real pixels, a PNG of it in
 * target/. Point it at the server replacement with -Dselmefen.server.
 */
public final class StartExample {
	public static void main(String[] args) {
		// Set before runClasses because start reads it back with Long.getLong; with no argument
		// the walk lasts 6 seconds.
		System.setProperty("startexample.seconds", args.length > 0 ? args[0] : "6");
		boolean pixels = System.getProperty("os.arch").matches("amd64|x86_64");
		Result result = JUnitCore.runClasses(pixels ? Drawn.class : Run.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	static void save(Activity activity, String path) {
		android.view.View view = activity.getWindow().getDecorView();
		// createBitmap needs a laid-out view: a width or height of 0 makes it throw
		// IllegalArgumentException.
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(bitmap));
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
			// PNG is lossless, so the quality 100 is ignored.
			bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			System.out.println("(" + path + ")");
		} catch (java.io.IOException e) {
			System.out.println("no PNG: " + e);
		}
	}

	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public static class Drawn extends Run {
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
					if (getClass() == Drawn.class) {
						save(shown, "target/start-" + shown.getClass().getSimpleName() + ".png");
					}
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
