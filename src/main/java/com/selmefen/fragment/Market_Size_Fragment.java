/*
 * Shows market-size figures for one category and platform band as two line charts and one bar
 * chart, with a volume/sales toggle. onActivityCreated binds the views and seeds categoryName and
 * band from the first attention entry and the first platform name. It then configures the three
 * charts and installs a MarketSizeHandler into the static handler. refreshItems starts the
 * download service and shows a progress dialog. Each draw method reads only items.get(0) and fills
 * one chart from one of its lists, indexed by week. onClick picks the volume set or the sales set,
 * animates the charts and refreshes the date and the five week labels.
 */
package com.selmefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.data.MarketSize;
import com.selmefen.format.DecimalValueFormatter;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PlatformFilterPopup;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.XLabels.XLabelPosition;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Market_Size_Fragment extends Fragment implements View.OnClickListener {

	/**
	 * Five week labels, so the first item's week list needs at least five entries for
	 * showFirstItem.
	 */
	private static TextView[] weekTexts = new TextView[5];
	/**
	 * Raw list of MarketSize, of which only element 0 is read. Public and static, so it can be
	 * replaced from outside the fragment.
	 */
	public static List items;
	public static Handler handler;
	public static Intent downloadIntent;
	public static TextView categoryText, dateText, unitText;
	public static MorePopup categoryPopup;
	public static ImageView categoryImage;
	public static String categoryName, band;
	/**
	 * When true, onActivityCreated fetches at once; refreshItems clears it only after the service
	 * has been started.
	 */
	public static boolean needsRefresh = false;
	PlatformFilterPopup choicePopup;
	Button choiceButton;
	private Button salesButton, valueButton;
	LineChart averageChart, trendChart;
	BarChart volumeChart;
	boolean isVolumeMode = true;
	static ProgressDialog progressDialog;
	private MyNavigationText navigationText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_market_size, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		categoryText = (TextView) getActivity()
				.findViewById(R.id.market_size_category);
		unitText = (TextView) getActivity().findViewById(R.id.market_size_name);
		dateText = (TextView) getActivity().findViewById(R.id.market_size_date);
		choiceButton = (Button) getActivity().findViewById(
				R.id.market_size_choice);
		valueButton = (Button) getActivity().findViewById(R.id.market_size_v);
		salesButton = (Button) getActivity().findViewById(R.id.market_size_s);
		weekTexts[0] = (TextView) getActivity().findViewById(
				R.id.market_size_week_tv01);
		weekTexts[1] = (TextView) getActivity().findViewById(
				R.id.market_size_week_tv02);
		weekTexts[2] = (TextView) getActivity().findViewById(
				R.id.market_size_week_tv03);
		weekTexts[3] = (TextView) getActivity().findViewById(
				R.id.market_size_week_tv04);
		weekTexts[4] = (TextView) getActivity().findViewById(
				R.id.market_size_week_tv05);
		categoryImage = (ImageView) getActivity().findViewById(R.id.market_size_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(R.id.market_size_scale_text);
		navigationText.setTitle("销售规模");
		navigationText.setLeftListener(new MarketSizeDrawerListener(this));
		navigationText.setShareListener(new MarketSizeShareListener(this));
		

		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		// attentionIds.get(0) unboxes to the index into categoryIcons, so both attention lists
		// must be non-empty.
		categoryImage.setImageResource(MainActivity.categoryIcons[MainActivity.attentionIds.get(0)]);
		categoryName = categoryText.getText().toString().trim();
		// band defaults to the first platform name and is sent as the band query value.
		band = PlatformFilterPopup.platformNames[0];
		categoryPopup = new MorePopup(getActivity(),new MarketSizeCategoryClickListener(this));
		choicePopup = new PlatformFilterPopup(getActivity(),new MarketSizePlatformClickListener(this));
		categoryImage.setOnClickListener(this);
		salesButton.setOnClickListener(this);
		valueButton.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		// The average and trend line charts share one setup: touch, drag and pinch zoom on, no
		// grids, axis labels or legend, and y values drawn on the points. setStartAtZero(false)
		// lets the y range follow the data rather than start at zero.
		averageChart = (LineChart) getActivity().findViewById(
				R.id.market_size_average);
		averageChart.setDrawBorder(true);
		averageChart.setDescription("");
		averageChart.setNoDataText("无数据");
		averageChart.setHighlightEnabled(true);
		DecimalValueFormatter dvf1 = new DecimalValueFormatter();
		averageChart.setValueFormatter(dvf1);
		averageChart.setTouchEnabled(true);
		averageChart.setStartAtZero(false);
		averageChart.setDragEnabled(true);
		averageChart.setScaleEnabled(true);
		averageChart.setDrawYValues(true);
		averageChart.setDrawVerticalGrid(false);
		averageChart.setDrawHorizontalGrid(false);
		averageChart.setDrawGridBackground(false);
		averageChart.setPinchZoom(true);
		averageChart.setHighlightIndicatorEnabled(false);
		XLabels xl1 = averageChart.getXLabels();
		xl1.setPosition(XLabelPosition.BOTTOM);
		xl1.setSpaceBetweenLabels(0);
		xl1.setAvoidFirstLastClipping(true);
		averageChart.setDrawYLabels(false);
		averageChart.setDrawXLabels(false);
		averageChart.setDrawLegend(false);
		averageChart.setDrawBorder(false);

		trendChart = (LineChart) getActivity().findViewById(
				R.id.market_size_an);
		trendChart.setDrawBorder(true);
		trendChart.setDescription("");
		trendChart.setNoDataText("无数据");
		trendChart.setHighlightEnabled(true);
		DecimalValueFormatter dvf2 = new DecimalValueFormatter();
		trendChart.setValueFormatter(dvf2);
		trendChart.setTouchEnabled(true);
		trendChart.setStartAtZero(false);
		trendChart.setDragEnabled(true);
		trendChart.setScaleEnabled(true);
		trendChart.setDrawYValues(true);
		trendChart.setDrawVerticalGrid(false);
		trendChart.setDrawHorizontalGrid(false);
		trendChart.setDrawGridBackground(false);
		trendChart.setPinchZoom(true);
		trendChart.setHighlightIndicatorEnabled(false);
		XLabels xl2 = trendChart.getXLabels();
		xl2.setPosition(XLabelPosition.BOTTOM);
		xl2.setSpaceBetweenLabels(0);
		xl2.setAvoidFirstLastClipping(true);
		trendChart.setDrawYLabels(false);
		trendChart.setDrawXLabels(false);
		trendChart.setDrawLegend(false);
		trendChart.setDrawBorder(false);

		// The bar chart ignores touch and highlight. setMaxVisibleValueCount(60) makes the library
		// hide the value text when more than 60 entries are visible.
		volumeChart = (BarChart) getActivity().findViewById(
				R.id.market_size_volume);
		volumeChart.setDescription("");
		volumeChart.setDrawYValues(true);
		volumeChart.setMaxVisibleValueCount(60);
		volumeChart.set3DEnabled(false);
		volumeChart.setNoDataText("无数据");
		volumeChart.setPinchZoom(false);
		volumeChart.setDrawBarShadow(false);
		volumeChart.setSelected(true);
		volumeChart.setTouchEnabled(false);
		volumeChart.setHighlightEnabled(false);
		volumeChart.setDrawVerticalGrid(false);
		volumeChart.setDrawHorizontalGrid(false);
		volumeChart.setDrawGridBackground(false);
		XLabels xl = volumeChart.getXLabels();
		xl.setPosition(XLabelPosition.BOTTOM);
		xl.setCenterXLabelText(true);
		xl.setSpaceBetweenLabels(0);
		volumeChart.setDrawXLabels(false);
		volumeChart.setDrawYLabels(false);
		volumeChart.setDrawLegend(false);
		volumeChart.setDrawBorder(false);

		// progressDialog has to exist before refreshItems runs below, because refreshItems shows
		// it.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.progressbar_style));
		if (needsRefresh) {
			refreshItems(getActivity());
		}

		handler = new MarketSizeHandler(this);
	}

	/**
	 * urlStr1 ends at the category parameter and is chosen by useTestServer. urlStr2 adds the
	 * encoded category and band, with models fixed to all and this screen's mark. With no network
	 * only a toast appears, and needsRefresh stays set.
	 */
	public static void refreshItems(Activity activity) {
		if (NetworkUtil.isNetworkConnected(activity)){
			downloadIntent = new Intent();
			downloadIntent.setAction("com.selmefen.DownService");
			if(MainActivity.useTestServer){
				downloadIntent.putExtra("urlStr1","http://203.0.113.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}else{
				downloadIntent.putExtra("urlStr1", "http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}
			downloadIntent.putExtra("msgWhat", 512);
			try {
				// UTF-8 percent-encoding makes Chinese category and band names safe in a query. If
				// encoding throws, nothing starts and the dialog stays hidden.
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String bands = URLEncoder.encode(band, "UTF-8");
				downloadIntent.putExtra("urlStr2", category + "&band=" + bands
						+ "&models=all&mark=ShiChangGuiMo");
				activity.startService(downloadIntent);
				progressDialog.show();
				needsRefresh = false;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@SuppressWarnings("unchecked")
	public static void showFirstItem() {
		if (items != null && items.size() != 0) {
			dateText.setText(((MarketSize) items.get(0)).getDate());
			for (int i = 0; i < weekTexts.length; i++) {
				weekTexts[i].setText((CharSequence) ((MarketSize) items.get(0)).getWeek().get(
						i));
			}
		} else {
			dateText.setText("无数据");
		}

	}

	/**
	 * Fills trendChart from getVolumeAnV of the first item, one Entry per week index, with the
	 * week strings as x labels. items must be non-empty, and the value list must be at least as
	 * long as the week list. Each element must be a Float, since it is cast and unboxed.
	 */
	final void drawTrendValues() {

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getVolumeAnV()
					.get(i);
			yVals.add(new Entry(mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
		set1.setLineWidth(1.5f);
		set1.setCircleSize(4f);
		set1.setColor(Color.rgb(231, 84, 84));
		set1.setCircleColor(Color.rgb(231, 84, 84));
		LineData data = new LineData(xVals, set1);
		trendChart.setData(data);
	}

	/**
	 * Same pattern as drawTrendValues, but reads getVolumeMomV and writes into averageChart.
	 */
	final void drawAverageValues() {

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getVolumeMomV()
					.get(i);
			yVals.add(new Entry(mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
		set1.setLineWidth(1.5f);
		set1.setCircleSize(4f);
		set1.setColor(Color.rgb(231, 84, 84));
		set1.setCircleColor(Color.rgb(231, 84, 84));
		LineData data = new LineData(xVals, set1);
		averageChart.setData(data);
	}

	/**
	 * Sales counterpart of drawTrendValues: reads getSalesAnV and replaces whatever data
	 * trendChart held.
	 */
	final void drawTrendSecondaryValues() {

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getSalesAnV()
					.get(i);
			yVals.add(new Entry(mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 2");
		set1.setLineWidth(1.5f);
		set1.setCircleSize(4f);
		set1.setColor(Color.rgb(231, 84, 84));
		set1.setCircleColor(Color.rgb(231, 84, 84));
		LineData data = new LineData(xVals, set1);
		trendChart.setData(data);
	}

	/**
	 * Sales counterpart of drawAverageValues: reads getSalesMomV into averageChart.
	 */
	final void drawAverageSecondaryValues() {

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getSalesMomV()
					.get(i);
			yVals.add(new Entry(mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		LineDataSet set1 = new LineDataSet(yVals, "DataSet 2");
		set1.setLineWidth(1.5f);
		set1.setCircleSize(4f);
		set1.setColor(Color.rgb(231, 84, 84));
		set1.setCircleColor(Color.rgb(231, 84, 84));
		LineData data = new LineData(xVals, set1);
		averageChart.setData(data);
	}

	/**
	 * Bar values come from getVolume and are cast to int, so the fraction is dropped. For example,
	 * 1234.8 plots as 1234, and -2.5 as -2, since the cast truncates toward zero.
	 */
	final void drawVolumeBars() {
		ArrayList<BarEntry> values = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getVolume()
					.get(i);
			values.add(new BarEntry((int) mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		BarDataSet set = new BarDataSet(values, "Data Set");
		set.setColor(Color.rgb(1, 149, 255));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set);
		BarData data = new BarData(xVals, dataSets);
		volumeChart.setData(data);
	}

	/**
	 * Like drawVolumeBars, but reads getSales and uses a different color. The int cast truncates
	 * here too, so a sales value of 0.9 plots as 0.
	 */
	final void drawAmountBars() {
		ArrayList<BarEntry> values = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < ((MarketSize) items.get(0)).getWeek().size(); i++) {
			((MarketSize) items.get(0)).getWeek().size();
			float mult = (Float) ((MarketSize) items.get(0)).getSales().get(i);
			values.add(new BarEntry((int) mult, i));
			xVals.add((String) ((MarketSize) items.get(0)).getWeek().get(i));
		}
		BarDataSet set = new BarDataSet(values, "Data Set");
		set.setColor(Color.rgb(246, 170, 0));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set);
		BarData data = new BarData(xVals, dataSets);
		volumeChart.setData(data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.market_size_imageview:
			categoryPopup.showAsDropDown(categoryImage, -50, 10);
			break;
		case R.id.market_size_choice:
			choicePopup.showAsDropDown(choiceButton);
			break;
		// Volume view: redraws all three charts from the volume lists, sets the unit label, and
		// animates the lines along x and the bars along y over 1500 ms. When items is null or
		// empty, the first draw call throws and the catch ends the branch, so the unit label and
		// date keep their earlier content.
		case R.id.market_size_v:
			salesButton.setTextColor(Color.rgb(161, 161, 161));
			valueButton
					.setTextColor(Color.rgb(32, 146, 218));
			try {
				isVolumeMode = true;
				drawAverageValues();
				drawTrendValues();
				drawVolumeBars();
				unitText.setText("销量(台)");
				averageChart.animateX(1500);
				averageChart.invalidate();
				trendChart.animateX(1500);
				trendChart.invalidate();
				volumeChart.animateY(1500);
				volumeChart.invalidate();
				showFirstItem();
			} catch (Exception e) {
			}
			break;
		// Sales view: the same steps using the sales lists and the sales unit label.
		case R.id.market_size_s:
			salesButton.setTextColor(Color.rgb(32, 146, 218));
			valueButton.setTextColor(Color.rgb(161, 161, 161));
			try {
				isVolumeMode = false;
				drawAverageSecondaryValues();
				drawTrendSecondaryValues();
				drawAmountBars();
				unitText.setText("销额(万元)");
				averageChart.animateX(1500);
				averageChart.invalidate();
				trendChart.animateX(1500);
				trendChart.invalidate();
				volumeChart.animateY(1500);
				volumeChart.invalidate();
				showFirstItem();
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the service using the last intent built by refreshItems; null means no request has
		// been started.
		if (downloadIntent != null) {
			getActivity().stopService(downloadIntent);
		}
	}
}
