/*
 * Covers the screens host and its first five analysis screens, each opened through
 * ScreenTestBase.open and checked against what expected() returns from the stub data. The tests
 * drive the sliding menu, the platform, brand and category pickers in popups, and row clicks that
 * open product links or chart popups. HomeActivity.fragments is indexed in tile order, and
 * inScreen reads views from it. A few tests bind adapters directly to check row reuse.
 */
package com.selmefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import com.selmefen.adapter.NegativeTrackAdapter;
import com.selmefen.adapter.ShopContributionAdapter;
import com.selmefen.category.Category;
import com.selmefen.data.BadReviewRecord;
import com.selmefen.fragment.Shop_Contribution_Fragment;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.R;
import com.selmefen.setting.CollectionActivity;
import com.selmefen.setting.FeedbackActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The screens host with its sliding menu, and price comparison, promotion models, negative track, shop contribution, new arrivals. */
public class ScreensPart1Test extends ScreenTestBase {

	/**
	 * Index follows tile order (2 is negative track, 9 is price index). getView is only present
	 * once that fragment has been created.
	 */
	static View inScreen(int index, int id) {
		return HomeActivity.fragments[index].getView().findViewById(id);
	}

	@Test
	public void theMenuOpensClosesAndSwitchesScreens() {
		HomeActivity screens = open(R.id.main_price_index);
		assertTrue(HomeActivity.fragments[9].isVisible());
		awaitList(screens, R.id.price_index_lv);
		View menu = screens.findViewById(R.id.slide_back_home_tv);
		assertFalse(menu.isShown());
		// The screen's left button opens the sliding menu that holds slide_back_home_tv.
		assertTrue(inScreen(9, R.id.left_button).performClick());
		assertTrue(menu.isShown());

		// Choosing negative track in the menu swaps fragment 9 for fragment 2 after a step. The
		// menu closes only once the new list has data.
		click(screens, R.id.slide_negative_track_tv);
		host.step();
		assertTrue(HomeActivity.fragments[2].isVisible());
		assertFalse(HomeActivity.fragments[9].isVisible());
		awaitList(screens, R.id.negative_track_lv);
		await("the menu to close with the data", () -> !menu.isShown());

		inScreen(2, R.id.left_button).performClick();
		// The personal attention menu item starts CollectionActivity and finishes the screens
		// host.
		click(screens, R.id.slide_personal_attention_tv);
		assertEquals(CollectionActivity.class.getName(), shadowOf(screens).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screens.isFinishing());
	}

	@Test
	public void priceComparisonComparesTwoBrandsByAttributeAndPlatform() throws Exception {
		HomeActivity screens = open(R.id.main_price_comparison);
		JSONObject tv = expected("PriceComparison", TV, "all", "all");
		// The type picker shows DshuxingFrist once data arrive, and the platform picker starts on
		// the all-platforms entry.
		await("the pickers", () -> text(screens, R.id.price_comparison_tv_type).equals(tv.optString("DshuxingFrist")));
		assertEquals("全部电商", text(screens, R.id.price_comparison_tv_online));
		// Comparing before choosing brands only shows the brand prompt toast.
		click(screens, R.id.price_comparison_vs);
		assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());

		click(screens, R.id.price_comparison_brand01);
		// Brand 1 takes Dbrand[0] and brand 2 takes Dbrand[1] from the brand popup.
		pick(R.id.dialog_price_comparison_lv, 0);
		click(screens, R.id.price_comparison_brand02);
		pick(R.id.dialog_price_comparison_lv, 1);
		JSONArray brands = tv.getJSONArray("Dbrand");
		assertEquals(brands.getString(1), text(screens, R.id.price_comparison_brand02));
		click(screens, R.id.price_comparison_vs);
		assertRows(screens, tv, brands.getString(0), brands.getString(1), null);

		click(screens, R.id.price_comparison_ll_online);
		// The platform popup lists the Dmodel array, so the wanted platform's row is found there
		// by its name.
		int jd = indexOf(tv.getJSONArray("Dmodel"), "京东商城");
		pick(R.id.dialog_price_comparison_lv, jd);
		assertEquals("京东商城", text(screens, R.id.price_comparison_tv_online));
		click(screens, R.id.price_comparison_vs);
		assertRows(screens, tv, brands.getString(0), brands.getString(1), "京东商城");

		click(screens, R.id.price_comparison_ll_category);
		// Row 1 of the category popup is the second followed category. Loading it resets brand 1
		// to the prompt.
		pick(R.id.more_lv, 1);
		JSONObject fridge = expected("PriceComparison", FRIDGE, "all", "all");
		await("the other category", () -> text(screens, R.id.price_comparison_tv_type).equals(fridge.optString("DshuxingFrist")));
		assertEquals(FRIDGE, text(screens, R.id.price_comparison_category));
		assertEquals("请选择品牌", text(screens, R.id.price_comparison_brand01));

		// a reload that fails takes the earlier load's pickers with it, since their lists are gone
		String server = System.getProperty("selmefen.server");
		System.setProperty("selmefen.server", "http://127.0.0.1:9");
		try {
			click(screens, R.id.price_comparison_ll_category);
			pick(R.id.more_lv, 0);
			awaitToast("网速不给力，请重新加载");
		} finally {
			System.setProperty("selmefen.server", server);
		}
		// After the failed reload, the brand 1 picker's popup must not be showing.
		click(screens, R.id.price_comparison_brand01);
		assertFalse(latestPopup().isShowing());
	}

	/**
	 * Fails the test with the missing value as the message instead of returning -1.
	 */
	static int indexOf(JSONArray array, String value) throws Exception {
		for (int i = 0; i < array.length(); i++) {
			if (array.getString(i).equals(value)) {
				return i;
			}
		}
		throw new AssertionError(value);
	}

	/** Brand 1's models and prices in the first two columns, brand 2's in the last two. */
	void assertRows(HomeActivity screens, JSONObject data, String brand1, String brand2, String platform) throws Exception {
		// For each brand, collects the Model and CJPrice of every record whose ShuXing equals
		// DshuxingFrist, whose Brand matches and, when platform is not null, whose PingTai
		// matches. The list must have as many rows as the longer brand, with "-" in the shorter
		// one's cells: 3 models against 1 gives 3 rows, and rows 1 and 2 show "-" in columns 2 and
		// 3.
		List<List<String>> columns = new ArrayList<>();
		for (String brand : new String[] {brand1, brand2}) {
			List<String> models = new ArrayList<>(), prices = new ArrayList<>();
			for (int i = 0; i < data.getJSONArray("PingTai").length(); i++) {
				if (data.getJSONArray("ShuXing").getString(i).equals(data.getString("DshuxingFrist")) && data.getJSONArray("Brand").getString(i).equals(brand)
						&& (platform == null || data.getJSONArray("PingTai").getString(i).equals(platform))) {
					models.add(data.getJSONArray("Model").getString(i));
					prices.add(data.getJSONArray("CJPrice").getString(i));
				}
			}
			columns.add(models);
			columns.add(prices);
		}
		ListAdapter adapter = list(screens, R.id.price_comparison_lv01).getAdapter();
		assertEquals(Math.max(columns.get(0).size(), columns.get(2).size()), adapter.getCount());
		for (int r = 0; r < adapter.getCount(); r++) {
			List<String> cells = row(adapter, r, screens);
			for (int c = 0; c < 4; c++) {
				assertEquals(r < columns.get(c).size() ? columns.get(c).get(r) : "-", cells.get(c));
			}
		}
	}

	@Test
	public void promotionModelsListCutsByPlatformAndOpenTheProduct() throws Exception {
		HomeActivity screens = open(R.id.main_promotion_models);
		// An empty band with the all-platforms models value is the promotion screen's first
		// request.
		JSONObject all = expected("PrinceMonitor_New", TV, "", "全部电商");
		ListAdapter list = awaitList(screens, R.id.promotion__models_lv);
		assertEquals(all.getJSONArray("Brand").length(), list.getCount());
		// A row reads "brand---model", then yesterday's, today's and the difference price each
		// with the yuan sign, then "platform---shop part".
		assertEquals(List.of(all.getJSONArray("Brand").getString(0) + "---" + all.getJSONArray("Model").getString(0),
				"昨日:", "￥" + all.getJSONArray("LastdayPrice").getString(0), "今日:", "￥" + all.getJSONArray("TodayPrice").getString(0),
				"差价:", "￥" + all.getJSONArray("Chajia").getString(0),
				all.getJSONArray("PingTai").getString(0) + "---" + all.getJSONArray("ShopPart").getString(0)), row(list, 0, screens));
		assertEquals("2015-06-07", text(screens, R.id.promotion__models_date));

		click(screens, R.id.promotion__models_choice);
		// Row 2 of the platform popup reloads the list for that platform, and the choice button
		// then shows its name.
		pick(R.id.dialog_price_comparison_lv, 2);
		JSONObject tmall = expected("PrinceMonitor_New", TV, "", "天猫商城");
		await("the Tmall list", () -> list(screens, R.id.promotion__models_lv).getCount() == tmall.optJSONArray("Brand").length());
		assertEquals("天猫商城", text(screens, R.id.promotion__models_choice));

		list(screens, R.id.promotion__models_lv).performItemClick(null, 0, 0);
		Intent open = shadowOf(screens).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://" + tmall.getJSONArray("Url").getString(0), open.getDataString());
	}

	@Test
	public void negativeTrackListsBrandsAndChartsOneBrand() throws Exception {
		HomeActivity screens = open(R.id.main_negative_track);
		JSONObject all = expected("ChaPingZhuiZhong_New", TV, "", "全部电商");
		ListAdapter list = awaitList(screens, R.id.negative_track_lv);
		int change = Integer.parseInt(all.getJSONArray("BadReviewDrop").getString(0));
		// BadReviewDrop is parsed as an int. 999 shows the no-data text, and any other value shows
		// its absolute value, so "-3" shows "3". The rate gets a "%" suffix.
		assertEquals(List.of(all.getJSONArray("Brand").getString(0), String.valueOf(all.getJSONArray("BadReviewToday").getInt(0)),
				change == 999 ? "无数据" : String.valueOf(Math.abs(change)), all.getJSONArray("BadAppraisal").getDouble(0) + "%"), row(list, 0, screens));

		click(screens, R.id.negative_track_choice);
		pick(R.id.dialog_price_comparison_lv, 1);
		JSONObject jd = expected("ChaPingZhuiZhong_New", TV, "", "京东商城");
		await("the JD list", () -> text(screens, R.id.negative_track_choice).equals("京东商城"));
		await("the JD rows", () -> firstRow(screens, R.id.negative_track_lv).get(0)
				.equals(jd.optJSONArray("Brand").optString(0)));

		String brand = jd.getJSONArray("Brand").getString(0);
		list(screens, R.id.negative_track_lv).performItemClick(null, 0, 0);
		// A row click opens a chart popup for that brand on the chosen platform. It shows the
		// first dateTime with the day suffix, a title that starts with the brand, and a close
		// icon.
		await("the brand's chart", () -> popupShows(R.id.dialog_linechart));
		PopupWindow chart = latestPopup();
		JSONObject trend = expected("BrandCPZZ_New", TV, brand, "京东商城");
		assertEquals(trend.getJSONArray("dateTime").getString(0) + "日", ((android.widget.TextView) chart.getContentView().findViewById(R.id.dialog_tv01)).getText().toString());
		assertTrue(((android.widget.TextView) chart.getContentView().findViewById(R.id.dialog_tv_brill)).getText().toString().startsWith(brand));
		chart.getContentView().findViewById(R.id.dialog_iv01).performClick();
		assertFalse(chart.isShowing());

		// a row that showed an arrow, bound again to a brand without a change, shows none
		NegativeTrackAdapter adapter = new NegativeTrackAdapter(List.of(new BadReviewRecord("", "3", "A", 1, 1), new BadReviewRecord("", "999", "B", 1, 1)), screens);
		View row = adapter.getView(0, null, new android.widget.ListView(screens));
		adapter.getView(1, row, new android.widget.ListView(screens));
		assertArrayEquals(new Drawable[4], ((android.widget.TextView) row.findViewById(R.id.item_negativetrack_tv03)).getCompoundDrawables());
	}

	@Test
	public void shopContributionRanksShopsPerBrandAndChartsOneShop() throws Exception {
		HomeActivity screens = open(R.id.main_shop_contribution);
		// The shop contribution screen starts with the band "全部" and lists every shop ranked from
		// 1, with Change shown as a percent.
		JSONObject all = expected("DianPuGXL_New", TV, "全部", "all");
		ListAdapter list = awaitList(screens, R.id.shop_contribution_lv);
		assertEquals("全部", text(screens, R.id.shop_contribution_choice));
		assertEquals(all.getJSONArray("Shop").length(), list.getCount());
		List<String> first = row(list, 0, screens);
		assertEquals(List.of("1", all.getJSONArray("Shop").getString(0), all.getJSONArray("Change").getString(0) + "%"), first.subList(0, 3));

		click(screens, R.id.shop_contribution_choice);
		pick(R.id.dialog_price_comparison_lv, 1);
		// The "allBrands" request gives the brand popup's list, so row 1 picks Brands[1], and that
		// brand's shops must then fill the list.
		String brand = expected("DianPuGXL_New", TV, "全部", "allBrands").getJSONArray("Brands").getString(1);
		JSONObject one = expected("DianPuGXL_New", TV, brand, "all");
		await("the brand's shops", () -> list(screens, R.id.shop_contribution_lv).getCount() == one.optJSONArray("Shop").length());
		assertEquals(brand, text(screens, R.id.shop_contribution_choice));

		list(screens, R.id.shop_contribution_lv).performItemClick(null, 0, 0);
		await("the shop's chart", () -> popupShows(R.id.dialog_shop_contribution_linechart));
		PopupWindow chart = latestPopup();
		// The shop chart requests daily data by brand and shop name and shows the first Day with
		// the day suffix.
		JSONObject days = expected("DianPuGXLZQ", TV, brand, one.getJSONArray("Shop").getString(0));
		assertEquals(days.getJSONArray("Day").getString(0) + "日", ((android.widget.TextView) chart.getContentView().findViewById(R.id.dialog_shop_contribution_tv07)).getText().toString());
		chart.getContentView().findViewById(R.id.dialog_shop_contribution_iv01).performClick();
		assertFalse(chart.isShowing());

		// a list whose first bound row is not row 0 (a restored scroll) still draws the arrows
		View second = new ShopContributionAdapter(Shop_Contribution_Fragment.dataList, screens).getView(1, null, new android.widget.ListView(screens));
		assertNotNull(((android.widget.TextView) second.findViewById(R.id.item_shopcontribution_tv04)).getCompoundDrawables()[0]);
	}

	@Test
	public void newArrivalsShowCardsWhoseButtonsOpenTheShops() throws Exception {
		HomeActivity screens = open(R.id.main_new_arrivals);
		JSONObject all = expected("NewProduct05_New", TV, "all", "全部电商");
		ListAdapter list = awaitList(screens, R.id.new__arrivals_lv);
		assertEquals(all.getJSONArray("GM").length(), list.getCount());
		// Each index ends as the last row of its kind. Both kinds must exist in the data, or the
		// -1 left over would fail getView.
		int noJd = -1, jd = -1;
		for (int i = 0; i < list.getCount(); i++) {
			if (all.getJSONArray("JDUrl").getString(i).equals("-")) {
				noJd = i;
			} else {
				jd = i;
			}
		}
		View card = list.getView(jd, null, new android.widget.ListView(screens));
		assertEquals(all.getJSONArray("Band").getString(jd) + "--" + all.getJSONArray("Model").getString(jd),
				((android.widget.TextView) card.findViewById(R.id.item_newarrivals_tv01)).getText().toString());
		card.findViewById(R.id.item_newarrivals_btn_jd).performClick();
		assertEquals("http://" + all.getJSONArray("JDUrl").getString(jd), shadowOf(screens).getNextStartedActivity().getDataString());
		list.getView(noJd, null, new android.widget.ListView(screens)).findViewById(R.id.item_newarrivals_btn_jd).performClick();
		assertEquals("京东无数据", ShadowToast.getTextOfLatestToast());

		click(screens, R.id.new__arrivals_choice);
		// Row 3 of the platform popup reloads the cards for that platform.
		pick(R.id.dialog_price_comparison_lv, 3);
		JSONObject suning = expected("NewProduct05_New", TV, "all", "苏宁易购");
		await("the Suning cards", () -> list(screens, R.id.new__arrivals_lv).getCount() == suning.optJSONArray("GM").length());
	}

	@Test
	public void theCategoryPopupListsTheFollowedCategoriesWithTheirIcons() {
		// Three followed categories at positions 0, 5 and 7 must appear in the category popup in
		// that order, each row's photo being the icon for its category and its name the category's
		// title.
		HomeActivity screens = open(R.id.main_price_index, new Category(TV, 0), new Category("电饭煲", 5), new Category("电压力锅", 7));
		awaitList(screens, R.id.price_index_lv);
		click(screens, R.id.price_index_imageview);
		android.widget.ListView categories = (android.widget.ListView) latestPopup().getContentView().findViewById(R.id.more_lv);
		assertEquals(3, categories.getAdapter().getCount());
		int[] icons = {R.drawable.morepopopwindow_tv, R.drawable.morepopopwindow_rice_cooker, R.drawable.morepopopwindow_electric_pressure_cooker};
		for (int i = 0; i < 3; i++) {
			java.util.Map<?, ?> row = (java.util.Map<?, ?>) categories.getAdapter().getItem(i);
			assertEquals(icons[i], row.get("photo"));
		}
		assertEquals("电压力锅", ((java.util.Map<?, ?>) categories.getAdapter().getItem(2)).get("name"));
	}
}
