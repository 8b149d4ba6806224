/*
 * At process start, reads this package's versionName and keeps it both as text and parsed as a
 * double, e.g. "1.5" becomes 1.5.
 */
package com.selmefen.applications;

import android.app.Application;
import android.content.pm.PackageManager;

public class MyApplications extends Application {
	// 当前安装的版本（versionName），文字与数字两种形式
	public String version;
	public double currentVersion;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			currentVersion = Double.parseDouble(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
