/*
 * Opens five HomeActivity screens, checks the texts, list rows and chart values each first shows
 * against the JSON object expected returns, then switches from volume to sales or to another
 * platform and checks again. values and floats turn a chart's first data set and a JSON array into
 * float arrays so Arrays.equals can match them exactly. Whatever the screen fills in after a
 * switch is polled with await instead of asserted at once.
 */
package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.selmefen.adapter.BestSellingModelAdapter;
import com.selmefen.fragment.BestSellingModels_Fragment;
import com.selmefen.main.HomeActivity;
import com.selmefen.main.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/** Market size, brand competition, best-selling models, hot items and price index. */
public class ScreensPart2Test extends ScreenTestBase {

	/** The values a chart was handed, as its data set holds them. */
	static float[] values(HomeActivity screens, int chart) throws Exception {
		// Chart has no getter for its data field, so reflection reads it; a chart with no data yet
		// gives null and the lines below throw NullPointerException.
		Field data = Chart.class.getDeclaredField("data");
		data.setAccessible(true);
		ChartData chartData = (ChartData) data.get(screens.findViewById(chart));
		// Only the first data set is read, in entry order, so a chart with several sets is
		// compared on its first alone.
		float[] out = new float[chartData.dataSets.get(0).entries.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = chartData.dataSets.get(0).entries.get(i).val;
		}
		return out;
	}

	static float[] floats(JSONArray array) throws Exception {
		float[] out = new float[array.length()];
		for (int i = 0; i < out.length; i++) {
			// Each double narrows to float, the type chart entries hold, so both sides are
			// compared at the same precision.
			out[i] = (float) array.getDouble(i);
		}
		return out;
	}

	@Test
	public void marketSizeChartsFiveWeeksByVolumeOrSalesAndPlatform() throws Exception {
		HomeActivity screens = open(R.id.main_market_size);
		JSONObject all = expected("ShiChangGuiMo", TV, "全部电商", "all");
		// The charts are read only once the date label shows its value, so the checks below wait
		// for the screen to be filled.
		await("the charts", () -> text(screens, R.id.market_size_date).equals("2015-06-07"));
		// Index 4 is the fifth week, which the fifth label, tv05, shows.
		assertEquals(all.getJSONArray("Weeks").getString(4), text(screens, R.id.market_size_week_tv05));
		assertEquals("销量(台)", text(screens, R.id.market_size_name));
		// Arrays.equals on float arrays checks length and every element exactly, so one missing,
		// extra or rounded value fails.
		assertTrue(java.util.Arrays.equals(floats(all.getJSONArray("VolumeV")), values(screens, R.id.market_size_volume)));
		assertTrue(java.util.Arrays.equals(floats(all.getJSONArray("VolumeMomV")), values(screens, R.id.market_size_average)));
		assertTrue(java.util.Arrays.equals(floats(all.getJSONArray("VolumeAnS")), values(screens, R.id.market_size_an)));

		click(screens, R.id.market_size_s);
		assertEquals("销额(万元)", text(screens, R.id.market_size_name));
		assertTrue(java.util.Arrays.equals(floats(all.getJSONArray("SalesV")), values(screens, R.id.market_size_volume)));
		assertTrue(java.util.Arrays.equals(floats(all.getJSONArray("SalesAnV")), values(screens, R.id.market_size_an)));

		click(screens, R.id.market_size_choice);
		pick(R.id.dialog_price_comparison_lv, 2);
		JSONObject tmall = expected("ShiChangGuiMo", TV, "天猫商城", "all");
		float[] tmallSales = floats(tmall.getJSONArray("SalesV"));
		await("the Tmall figures", () -> {
			try {
				// values throws while the chart has no data; the catch turns that into false so
				// await keeps polling instead of failing.
				return java.util.Arrays.equals(tmallSales, values(screens, R.id.market_size_volume));
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void brandCompetitionSharesAndValuesByVolumeOrSales() throws Exception {
		HomeActivity screens = open(R.id.main_brand_competition);
		JSONObject v = expected("BrandCompetitionV", TV, "all", "全部电商");
		ListAdapter list = awaitList(screens, R.id.brand_competition_lv);
		assertEquals(v.getJSONArray("Weeks").getString(1), text(screens, R.id.brand_competition_tv03));
		assertEquals("本周平台占比:" + v.getJSONArray("MarkeW").getString(0) + "%", text(screens, R.id.brand_competition__platform_proportion));
		List<String> first = row(list, 0, screens);
		// Shares print as float plus "%": a JSON 12.5 gives "12.5%" and 30 gives "30.0%", so the
		// row must format them the same way.
		assertEquals(List.of(v.getJSONArray("Band").getString(0), (float) v.getJSONArray("BandCompety_1").getDouble(0) + "%",
				(float) v.getJSONArray("BandCompety_2").getDouble(0) + "%"), first.subList(0, 3));

		click(screens, R.id.brand_competition_absolute);
		// The adapter is read again after the toggle, so the one now on the list is checked rather
		// than the one fetched before.
		ListAdapter absolute = list(screens, R.id.brand_competition_lv).getAdapter();
		assertEquals(v.getJSONArray("Week").getString(0) + "台", row(absolute, 0, screens).get(2));

		click(screens, R.id.brand_competition_s);
		JSONObject s = expected("BrandCompetitionS", TV, "all", "全部电商");
		// The int cast binds before the division, so this is integer division: "1234567.8" gives
		// 1234567, then 123, shown as "123万".
		String sales = (int) Double.parseDouble(s.getJSONArray("Week").getString(0)) / 10000 + "万";
		await("the sales figures", () -> firstRow(screens, R.id.brand_competition_lv).get(2).equals(sales));
	}

	@Test
	public void bestSellingModelsRankTheTopTenByVolumeOrSales() throws Exception {
		HomeActivity screens = open(R.id.main_bestsell_models);
		JSONObject v = expected("ChangXiaoModels_V", TV, "all", "全部电商");
		ListAdapter list = awaitList(screens, R.id.bestselling_model_lv);
		assertEquals("全网线上·" + v.getJSONArray("Weeks").getString(0) + "TOP10畅销型号", text(screens, R.id.bestselling_model_notes));
		assertEquals(v.getJSONArray("model").length(), list.getCount());
		// Ranks are 1-based, so the first row reads "1", and volume carries the "台" unit.
		assertEquals(List.of("1", v.getJSONArray("brand").getString(0), v.getJSONArray("model").getString(0), v.getJSONArray("Volume").getString(0) + "台"),
				row(list, 0, screens).subList(0, 4));
		// a list whose first bound row is not row 0 (a restored scroll) still draws the arrows
		android.view.View second = new BestSellingModelAdapter(BestSellingModels_Fragment.dataList, screens).getView(1, null, new ListView(screens));
		// Index 0 of getCompoundDrawables is the left drawable.
		assertNotNull(((android.widget.TextView) second.findViewById(R.id.item_bestsellingmodel_tv05)).getCompoundDrawables()[0]);

		click(screens, R.id.bestselling_model_s);
		JSONObject s = expected("ChangXiaoModels_S", TV, "all", "全部电商");
		String top = s.getJSONArray("model").getString(0);
		await("the sales ranking", () -> firstRow(screens, R.id.bestselling_model_lv).get(2).equals(top));
	}

	@Test
	public void hotItemsListSubcategoriesWhoseBrandsOpenInAPopup() throws Exception {
		HomeActivity screens = open(R.id.main_hot_item);
		JSONObject all = expected("ReDianPinXiang", TV, "all", "全部电商");
		ListAdapter list = awaitList(screens, R.id.hot_item_lv);
		assertEquals(all.getJSONArray("week").getString(0), text(screens, R.id.hot_item_tv02));
		assertEquals(List.of(all.getJSONArray("Model").getString(0), (float) all.getJSONArray("PermeabilityL").getDouble(0) + "%",
				(float) all.getJSONArray("PermeabilityW").getDouble(0) + "%"), row(list, 0, screens).subList(0, 3));

		click(screens, R.id.hot_item_s);
		assertEquals((float) all.getJSONArray("PermeabilityWS").getDouble(0) + "%",
				firstRow(screens, R.id.hot_item_lv).get(2));

		list(screens, R.id.hot_item_lv).performItemClick(null, 0, 0);
		String subcategory = all.getJSONArray("Model").getString(0);
		// The brand JSON is fetched for the subcategory of row 0, the row just clicked.
		JSONObject brands = expected("ReDianPinXiang_S", TV, subcategory, "全部电商");
		await("the brand popup", () -> popupShows(R.id.hot_item_brill_lv));
		PopupWindow popup = latestPopup();
		ListAdapter brandList = ((ListView) popup.getContentView().findViewById(R.id.hot_item_brill_lv)).getAdapter();
		assertEquals(brands.getJSONArray("Brand").length(), brandList.getCount());
		assertEquals(brands.getJSONArray("Brand").getString(0), row(brandList, 0, screens).get(0));
		popup.dismiss();
		assertFalse(popup.isShowing());
	}

	@Test
	public void priceIndexListsBrandsForThePlatform() throws Exception {
		HomeActivity screens = open(R.id.main_price_index);
		JSONObject all = expected("PriceIndex_New", TV, "all", "全部电商");
		ListAdapter list = awaitList(screens, R.id.price_index_lv);
		assertEquals(all.getJSONArray("Weeks").getString(0), text(screens, R.id.price_index_tv02));
		// Price indexes are compared as the JSON's own strings, with no float formatting or unit.
		assertEquals(List.of(all.getJSONArray("Brand_1").getString(0), all.getJSONArray("PriceIndex_1").getString(0), all.getJSONArray("PriceIndex_2").getString(0)),
				row(list, 0, screens).subList(0, 3));

		click(screens, R.id.price_index_choice);
		pick(R.id.dialog_price_comparison_lv, 1);
		JSONObject pro = expected("PriceIndex_New", TV, "all", "专业电商");
		String index = pro.getJSONArray("PriceIndex_2").getString(0);
		await("the platform's indexes", () -> firstRow(screens, R.id.price_index_lv).get(2).equals(index));
		assertEquals("专业电商", text(screens, R.id.price_index_choice));
	}
}
