/*
 * Draws the window's root view into a new full-size ARGB bitmap and writes it as PNG to a fixed
 * file, replacing any earlier one.
 */
package com.selmefen.share.wxapi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.FileOutputStream;

final class ScreenshotHelper {
	/**
	 * Saves the activity's current window as gh.png in external storage; false when that fails.
	 */
	static boolean captureScreenshot(Context context) {
		try {
			// The context must be an Activity; any other makes the cast throw, which the catch
			// turns into false.
			View view = ((Activity) context).getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gh.png");
			try {
				return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
