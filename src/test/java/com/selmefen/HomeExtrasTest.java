/*
 * Exercises the home screen's background work against the stub app server: the banner carousel
 * with its timer and image caches, the version check that forces an update and installs the
 * downloaded package, a download that fails, push binding with click logging, and sharing a screen
 * to WeChat. Each test starts home through home(), which stores a logged-in account and one
 * followed category before launch. Most tests then call awaitStartRequests so that the startup's
 * requests finish before the test drives the app further. A test that needs another server swaps
 * the selmefen.server system property and puts it back in finally, so later tests see the shared
 * stub again.
 */
package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.selmefen.category.Category;
import com.selmefen.category.CategoryDao;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.push.BindHelper;
import com.selmefen.share.wxapi.WXEntryActivity;
import com.zenlator.ImageFileCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import appserver.AppServer;

/** The home screen's banner carousel, update check and download, push binding, and sharing to WeChat. */
public class HomeExtrasTest extends AppTestBase {

	/**
	 * Stores a customer id, name and password in the "main" preferences and inserts one followed
	 * category before launching. MainActivity therefore starts as a logged-in user who already
	 * follows something, rather than with the empty-follow dialog that HomeTest checks.
	 */
	MainActivity home() {
		AccountTest.prefs("main").edit().putString("CID", "C10001").putString("name", "13800000000").putString("passwd", "123456").commit();
		CategoryDao.insertCategory(RuntimeEnvironment.getApplication(), new Category("彩电", 0));
		return launch(MainActivity.class);
	}

	@Test
	public void bannersLoadIntoTheCarouselWhichScrollsItselfUntilTouched() {
		MainActivity home = home();
		// the carousel's timer runs from the start: the first dot is read before its tick can run
		awaitExact("the banner list", () -> MainActivity.gallery.getAdapter() != null);
		assertEquals(R.drawable.ic_dot_focused, shadowOf(((ImageView) home.findViewById(R.id.dot_1)).getDrawable()).getCreatedFromResId());

		// The timer's tick moves the gallery selection from 0 to 1, and the focused dot must
		// follow it from dot_1 to dot_2 while dot_1 falls back to normal.
		await("the carousel to move on", () -> MainActivity.gallery.getSelectedItemPosition() == 1);
		assertEquals(R.drawable.ic_dot_focused, shadowOf(((ImageView) home.findViewById(R.id.dot_2)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_dot_normal, shadowOf(((ImageView) home.findViewById(R.id.dot_1)).getDrawable()).getCreatedFromResId());

		// The first banner is read third from the end of bannerImageUrls rather than at index 0,
		// since that is where the list holds b1.
		String first = (String) MainActivity.bannerImageUrls.get(MainActivity.bannerImageUrls.size() - 3);
		assertTrue(first.endsWith("/img/b1.png"));
		// The image must reach the in-memory bitmapCache first, and ImageFileCache must then hold
		// its bytes too, so both cache layers are checked for the same URL.
		await("the first banner image", () -> MainActivity.bitmapCache.get(first) != null);
		assertTrue(ImageFileCache.hasBytes(first));
		awaitStartRequests();

		// Both events share the downTime t. ACTION_DOWN must stop the carousel and leave
		// MainActivity.timer null, and ACTION_UP 50 ms later must create a new timer. The carousel
		// therefore pauses only while a finger is down.
		long t = SystemClock.uptimeMillis();
		MainActivity.gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertNull(MainActivity.timer);
		MainActivity.gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		assertNotNull(MainActivity.timer);
	}

	@Test
	public void aNewerVersionForcesTheUpdateWhichDownloadsAndInstalls() throws Exception {
		// Copies the stub data into target/update-data and rewrites only version.properties there
		// with version 1.1.0. A second AppServer then offers a newer version than the installed
		// 1.0 without changing the data the other tests share.
		Path data = Paths.get("target/update-data");
		copy(Paths.get("stubs/server/data"), data);
		Files.writeString(data.resolve("version.properties"), "AppName=家电市场数据\nApkName=app.apk\nVersionName=1.1\nappVersion=1.1.0\nnewFucntion=价格指数\n");
		// start(0) lets the system choose a free port; the port it returns is built into the
		// server URL the app reads.
		AppServer newer = new AppServer(data, Paths.get("target/feedback.log"));
		// The old property value is kept, so finally can restore it and stop the extra server even
		// when an assertion fails.
		String server = System.getProperty("selmefen.server");
		System.setProperty("selmefen.server", "http://127.0.0.1:" + newer.start(0));
		try {
			home();
			awaitStartRequests();
			await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
					&& "软件升级".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
			AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
			// The message is built from AppName, appVersion and newFucntion on fixed lines.
			// VersionName does not appear in it.
			assertEquals("发现新版本建议立即更新使用\n软件名称:家电市场数据\n新版本号:1.1.0\n新功能介绍:价格指数", shadowOf(update).getMessage().toString());
			// On this forced update the negative button does more than dismiss: once the host
			// steps, the app must ask to exit.
			assertTrue(asksToExit(() -> {
				update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
				host.step();
			}));

			// The positive button starts the download. stepUntil with a condition that never holds
			// keeps stepping until its 10000 limit, and the app must ask to exit within that time.
			update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
			assertTrue(asksToExit(() -> host.stepUntil(10000, () -> false)));
			host.step();
			// The last started intent must be the package install view. Its data file must be
			// exactly as long as the served app.apk, so a truncated download fails here.
			Intent install = host.started.get(host.started.size() - 1);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(Files.size(data.resolve("app.apk")), new File(install.getData().getPath()).length());
			// After the install, the progress bar must stand at 100 and the download notification
			// must be gone.
			assertEquals(100, MainActivity.progressBar.getProgress());
			await("the download notification to end", () -> shadowOf(notifications).getAllNotifications().isEmpty());
		} finally {
			System.setProperty("selmefen.server", server);
			newer.stop();
		}
	}

	@Test
	public void aFailedDownloadSaysWhy() {
		home();
		awaitStartRequests();
		// The server property points at an address that refuses connections only while downloadApk
		// is called. The toast is awaited after the property is restored.
		String server = System.getProperty("selmefen.server");
		System.setProperty("selmefen.server", "http://127.0.0.1:9");
		try {
			new com.selmefen.updatedemo.ApkUpdater().downloadApk("http://203.0.113.10:8099/ashx/GetAPPData.ashx?action=GetAPK");
		} finally {
			System.setProperty("selmefen.server", server);
		}
		// The toast must start with the failure prefix and carry the error text, which has to
		// mention the refusal.
		await("the failure's toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("下载失败：.*refused.*"));
	}

	@Test
	public void pushBindsAtStartAndLogsClicks() {
		// A fresh application starts unbound, so a later true can only come from the bind this
		// start performs.
		assertFalse(BindHelper.isBound(RuntimeEnvironment.getApplication()));
		home();
		await("the bind result", () -> BindHelper.isBound(RuntimeEnvironment.getApplication()));
		assertTrue(BindHelper.logText.contains("onBind errorCode=0"));

		// Both broadcasts use the push service's action names and are limited to the app's
		// package. Only the click's title and description are required to appear in logText.
		Intent message = new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage("com.selmefen.main");
		RuntimeEnvironment.getApplication().sendBroadcast(message.putExtra("message_string", "价格下调"));
		Intent click = new Intent("com.baidu.android.pushservice.action.notification.CLICK").setPackage("com.selmefen.main");
		RuntimeEnvironment.getApplication().sendBroadcast(click.putExtra("title", "周报").putExtra("description", "彩电").putExtra("custom_content", "{\"mykey\":\"1\"}"));
		await("the click in the log", () -> BindHelper.logText.contains("通知点击 title=\"周报\" description=\"彩电\""));
		awaitStartRequests();
	}

	@Test
	public void aScreenIsSharedToWeChatWhichAnswers() {
		home();
		awaitStartRequests();
		click(host.current, R.id.main_price_index);
		HomeActivity screens = awaitScreen(HomeActivity.class);
		click(screens, R.id.share);
		AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
		GridView grid = (GridView) share.findViewById(R.id.share_gridview);
		// populateItems makes the shadow grid build its child views without a layout pass, so
		// getChildAt(0) returns the first share target.
		shadowOf(grid).populateItems();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Sharing to the first target writes the screenshot gh.png into external storage before
		// WXEntryActivity opens and reports success.
		assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "gh.png").exists());
		awaitScreen(WXEntryActivity.class);
		assertTrue(ShadowToast.showedToast("分享成功"));

		// WXEntryActivity chooses its toast from the errCode extra: -2 gives the cancelled toast
		// and -4 gives the denied toast.
		host.launch(WXEntryActivity.class, new Intent().putExtra("errCode", -2));
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		host.launch(WXEntryActivity.class, new Intent().putExtra("errCode", -4));
		assertEquals("分享被拒绝", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Files.walk lists a directory before its entries, so createDirectories always runs before any
	 * file inside it is copied. relativize keeps the tree's shape under the target, and
	 * REPLACE_EXISTING lets a rerun overwrite an earlier copy. The stream is closed by the try
	 * block.
	 */
	static void copy(Path from, Path to) throws IOException {
		try (Stream<Path> files = Files.walk(from)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				Path target = to.resolve(from.relativize(f).toString());
				if (Files.isDirectory(f)) {
					Files.createDirectories(target);
				} else {
					Files.copy(f, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
