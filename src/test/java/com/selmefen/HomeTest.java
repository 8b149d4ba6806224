/*
 * Drives the home screen and each screen it opens, as a user would. home(cid, categories) stores
 * the account and the followed categories, launches MainActivity and waits for the startup
 * requests, so every test begins from a settled home. Most checks read the next started intent
 * from the shadow without running it; awaitScreen is used where the opened activity itself must be
 * driven. The feedback test points selmefen.server at a refusing address for its failure path and
 * restores it afterwards.
 */
package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selmefen.category.Category;
import com.selmefen.category.CategoryDao;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.main.WelcomeActivity;
import com.selmefen.setting.AboutActivity;
import com.selmefen.setting.AccountmanagementActivity;
import com.selmefen.setting.CollectionActivity;
import com.selmefen.setting.FeedbackActivity;
import com.selmefen.setting.LoginActivity;
import com.selmefen.setting.SettingActivity;
import com.selmefen.storage.StorageConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The home screen and what it opens: tiles, followed categories, feedback, about, settings, account. */
public class HomeTest extends AppTestBase {
	/**
	 * An empty cid stands for a user who is not logged in. Categories get positions 0, 1, 2 and so
	 * on, in the order they are passed.
	 */
	MainActivity home(String cid, String... categories) {
		AccountTest.prefs("main").edit().putString("CID", cid).putString("name", "13800000000").putString("passwd", "123456").commit();
		for (int i = 0; i < categories.length; i++) {
			CategoryDao.insertCategory(RuntimeEnvironment.getApplication(), new Category(categories[i], i));
		}
		MainActivity home = launch(MainActivity.class);
		awaitStartRequests();
		return home;
	}

	@Test
	public void eachTileOpensItsScreen() throws Exception {
		MainActivity home = home("C10001", "彩电");
		int[] screens = {R.id.main_price_comparison, R.id.main_promotion_models, R.id.main_negative_track, R.id.main_shop_contribution,
				R.id.main_new_arrivals, R.id.main_market_size, R.id.main_brand_competition, R.id.main_bestsell_models, R.id.main_hot_item,
				R.id.main_price_index};
		String[] loadFlags = {"Price_Comparison_Fragment.refreshPending", "Promotion_Models_Fragment.refreshPending",
				"Negative_Track_Fragment.refreshPending", "Shop_Contribution_Fragment.refreshPending", "New_Arrivals_Fragment.refreshPending",
				"Market_Size_Fragment.needsRefresh", "Brand_Competition_Fragment.pendingLoad", "BestSellingModels_Fragment.pendingLoad",
				"Hot_Item_Fragment.needsRefresh", "Price_Index_Fragment.refreshPending"};
		// Tile i must set HomeActivity.selectedIndex to i, so the order of screens must match the
		// order of the screens host's fragments; for example, price index is 9.
		for (int i = 0; i < screens.length; i++) {
			click(home, screens[i]);
			assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			assertEquals(i, HomeActivity.selectedIndex);
			// the screen loads when it is created; it is not created here, so the flag is put back
			Field flag = Class.forName("com.selmefen.fragment." + loadFlags[i].split("\\.")[0]).getField(loadFlags[i].split("\\.")[1]);
			assertTrue(flag.getBoolean(null));
			flag.setBoolean(null, false);
		}
		// These four tiles open their own activities instead of the screens host.
		int[] others = {R.id.main_personal_attention, R.id.main_feed_back, R.id.main_about, R.id.main_more};
		Class<?>[] opened = {CollectionActivity.class, FeedbackActivity.class, AboutActivity.class, SettingActivity.class};
		for (int i = 0; i < others.length; i++) {
			click(home, others[i]);
			assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void withoutACustomerIdATileOnlyAsksToLogIn() {
		// Without a CID, the market size tile only shows the login toast and starts no activity.
		MainActivity home = home("", "彩电");
		click(home, R.id.main_market_size);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExiting() {
		MainActivity home = home("C10001", "彩电");
		// onKeyDown is called directly with a back key down. The confirm dialog's positive button,
		// followed by a step, must lead to the exit.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("你确定退出吗？", shadowOf(dialog).getMessage().toString());
		assertTrue(asksToExit(() -> {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			host.step();
		}));
	}

	@Test
	public void followedCategoriesArePickedSavedAndListed() {
		// With no followed categories, home shows the "nothing followed" dialog, and its positive
		// button leads to CollectionActivity.
		MainActivity home = home("C10001");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("尚未关注数据", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		CollectionActivity collection = awaitScreen(CollectionActivity.class);
		((CheckBox) collection.findViewById(R.id.cb01)).setChecked(true);
		((CheckBox) collection.findViewById(R.id.cb08)).setChecked(true);
		click(collection, R.id.collection_submit);
		assertTrue(collection.isFinishing());

		List<?> saved = CategoryDao.queryCategories(RuntimeEnvironment.getApplication());
		assertEquals("彩电", ((Category) saved.get(0)).getTitle());
		assertEquals("电压力锅", ((Category) saved.get(1)).getTitle());
		assertEquals(7, ((Category) saved.get(1)).getPosition());
		// The step lets home refresh after the collection screen finishes, so attentionIds then
		// holds the saved positions 0 and 7 in order.
		host.step();
		assertEquals(List.of(0, 7), MainActivity.attentionIds);
	}

	@Test
	public void startupReLoginReachesTheServerWithTheStoredAccount() {
		home("C10001", "彩电");
		// The reply to the silent login at start must carry the stored customer id.
		await("the silent login's reply", () -> "C10001".equals(reLoginReply()));
	}

	@Test
	public void feedbackReachesTheServerAndReportsFailures() throws Exception {
		// An empty submit only shows the prompt toast.
		FeedbackActivity feedback = launch(FeedbackActivity.class);
		click(feedback, R.id.feedback_btn);
		assertEquals("请输入反馈的建议", ShadowToast.getTextOfLatestToast());

		String server = System.getProperty("selmefen.server");
		System.setProperty("selmefen.server", "http://127.0.0.1:9");
		try {
			// While the server refuses, the failure toast shows and the screen stays open with the
			// text kept. The next click, once the server is restored, sends the same text, and
			// that send succeeds and closes the screen.
			type(feedback, R.id.feedback_et01, "价格 指数");
			click(feedback, R.id.feedback_btn);
			awaitToast("网速不给力，请重新反馈");
			assertFalse(feedback.isFinishing());
		} finally {
			System.setProperty("selmefen.server", server);
		}
		click(feedback, R.id.feedback_btn);
		awaitToast("反馈成功");
		assertTrue(feedback.isFinishing());
		// The stub server writes each feedback to target/feedback.log, with the text following a
		// tab and ending the line.
		assertTrue(Files.readString(Paths.get("target/feedback.log"), StandardCharsets.UTF_8).contains("\t价格 指数\n"));
	}

	@Test
	public void aboutShowsTheInstalledVersion() {
		AboutActivity about = launch(AboutActivity.class);
		assertEquals("当前版本:1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
	}

	@Test
	public void settingsClearTheCacheAndOpenFeedbackAndAccount() throws Exception {
		MainActivity home = home("C10001", "彩电");
		click(home, R.id.main_more);
		SettingActivity settings = awaitScreen(SettingActivity.class);
		// The cache check uses a folder below AVC in external storage. Clearing must remove the
		// AVC folder itself, not only its contents.
		File cache = new File(StorageConfig.externalStoragePath + "/AVC/old");
		cache.mkdirs();
		click(settings, R.id.setting_clean_cache);
		assertEquals("清空缓存成功", ShadowToast.getTextOfLatestToast());
		assertFalse(cache.getParentFile().exists());
		click(settings, R.id.feedback_rl);
		assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		click(settings, R.id.account_management_rl);
		AccountmanagementActivity account = awaitScreen(AccountmanagementActivity.class);
		click(account, R.id.account_management_quit);
		assertTrue(account.isFinishing());
		// The "x" default shows that quitting leaves CID and passwd stored as empty strings rather
		// than removing them.
		assertEquals("", AccountTest.prefs("main").getString("CID", "x"));
		assertEquals("", AccountTest.prefs("main").getString("passwd", "x"));
		// With display1 set in the login preferences and the account cleared, WelcomeActivity must
		// lead to LoginActivity.
		AccountTest.prefs("login").edit().putBoolean("display1", true).commit();
		launch(WelcomeActivity.class);
		awaitScreen(LoginActivity.class);
	}
}
