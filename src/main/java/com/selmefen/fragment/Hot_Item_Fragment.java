/*
 * Shows a list of hot items for one category and platform, with a value/sales toggle.
 * onActivityCreated binds the views and seeds categoryName and model from the first attention
 * entry and the first platform name. It then builds the category and platform popups and installs
 * a HotItemHandler into the static handler. refreshItems and refreshItemsWithBand start a download
 * service described by an Intent and show a shared progress dialog. The data, handler, views and
 * dialog sit in public or package-level static fields, so they point at the most recently created
 * instance and can be reached from other classes.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.adapter.BrandCompetitionFloatAdapter;
import com.selmefen.data.FloatCompetitionData;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.popup.HotItemPopup;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PlatformFilterPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Hot_Item_Fragment extends Fragment implements View.OnClickListener {
	@SuppressWarnings("rawtypes")
	public static List items;
	BrandCompetitionFloatAdapter adapter;
	public static Handler handler;
	public static Intent downloadIntent;
	public static TextView categoryText, dateText;
	public static ImageView categoryImage;
	/**
	 * Two week labels filled from the first item's week list, so that list needs at least two
	 * entries.
	 */
	private static TextView[] weekTexts = new TextView[2];
	@SuppressWarnings("rawtypes")
	public static List extraItems;
	public static MorePopup categoryPopup;
	public static String categoryName, model, band;
	/**
	 * valueMode picks the adapter mode and the _V or _S mark in band requests. needsRefresh makes
	 * onActivityCreated fetch at once and is cleared only when a plain refresh actually starts the
	 * service.
	 */
	public static boolean valueMode = true, needsRefresh = false;
	TextView emptyView;
	ListView listView;
	Button choiceButton;
	PlatformFilterPopup choicePopup;
	static ProgressDialog progressDialog;
	private LinearLayout rootLayout;
	private Button salesButton, valueButton;
	HotItemPopup sortPopup;
	private MyNavigationText navigationText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_hot__item, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		categoryText = (TextView) getActivity()
				.findViewById(R.id.hot_item_category);
		dateText = (TextView) getActivity().findViewById(R.id.hot_item_date);
		listView = (ListView) getActivity().findViewById(R.id.hot_item_lv);
		weekTexts[0] = (TextView) getActivity().findViewById(R.id.hot_item_tv02);
		weekTexts[1] = (TextView) getActivity().findViewById(R.id.hot_item_tv03);
		
		rootLayout = (LinearLayout) getActivity().findViewById(
				R.id.hot_item_ll);
		emptyView = (TextView) getActivity()
				.findViewById(R.id.hot_item_empty);
		choiceButton = (Button) getActivity().findViewById(
				R.id.hot_item_choice);
		salesButton = (Button) getActivity().findViewById(R.id.hot_item_s);
		valueButton = (Button) getActivity().findViewById(R.id.hot_item_v);
		
		categoryImage = (ImageView) getActivity().findViewById(R.id.hot_item_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(R.id.hot_item_scale_text);
		navigationText.setTitle("热点品项");
		navigationText.setLeftListener(new HotItemDrawerListener(this));
		navigationText.setShareListener(new HotItemShareListener(this));
		

		// Reads entry 0, so attentionList and attentionIds must be non-empty; the id, unboxed from
		// Integer, indexes categoryIcons.
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		categoryImage.setImageResource(MainActivity.categoryIcons[(Integer) MainActivity.attentionIds
				.get(0)]);
		// The category name is read back from the view and trimmed, and becomes the category value
		// in every request.
		categoryName = categoryText.getText().toString().trim();
		model = PlatformFilterPopup.platformNames[0];
		categoryPopup = new MorePopup(getActivity(),new HotItemCategoryClickListener(this));
		choicePopup = new PlatformFilterPopup(getActivity(),new HotItemPlatformClickListener(this));

		listView.setOnItemClickListener(new HotItemSubcategoryClickListener(this));
		categoryImage.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		salesButton.setOnClickListener(this);
		valueButton.setOnClickListener(this);

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(
				R.drawable.progressbar_style));
		// progressDialog has to exist before this call, because refreshItems shows it.
		if (needsRefresh) {
			refreshItems(getActivity());
		}

		handler = new HotItemHandler(this);
	}

	/**
	 * urlStr1 is the endpoint ending at the category parameter, chosen by
	 * MainActivity.useTestServer. urlStr2 carries the encoded category, a band fixed to all, the
	 * encoded model and this screen's mark. With no network only a toast is shown, and
	 * needsRefresh keeps its value.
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
			downloadIntent.putExtra("msgWhat", 1280);
			try {
				// UTF-8 percent-encoding turns Chinese category and platform names into query-safe
				// text. If encoding throws, the service is not started and the dialog is not
				// shown.
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String models = URLEncoder.encode(model, "UTF-8");
				downloadIntent.putExtra("urlStr2", category
						+ "&band=all&models=" + models + "&mark=ReDianPinXiang");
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

	/**
	 * Same request as refreshItems, but with the chosen band, a different msgWhat, and a mark
	 * suffix chosen by valueMode; it does not touch needsRefresh.
	 */
	public static void refreshItemsWithBand(Activity activity) {
		if (NetworkUtil.isNetworkConnected(activity)){
			downloadIntent = new Intent();
			downloadIntent.setAction("com.selmefen.DownService");
			if(MainActivity.useTestServer){
				downloadIntent.putExtra("urlStr1","http://203.0.113.245:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}else{
				downloadIntent.putExtra("urlStr1", "http://203.0.113.18:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}
			downloadIntent.putExtra("msgWhat",
					6400);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String models = URLEncoder.encode(model, "UTF-8");
				// band has no default in this class, so it must be set before this call;
				// URLEncoder.encode throws NullPointerException on a null string.
				String bands = URLEncoder.encode(band, "UTF-8");
				if (valueMode) {
					downloadIntent.putExtra("urlStr2", category + "&band="
							+ bands + "&models=" + models + "&mark=ReDianPinXiang_V");
				} else {
					downloadIntent.putExtra("urlStr2", category + "&band="
							+ bands + "&models=" + models + "&mark=ReDianPinXiang_S");
				}
				activity.startService(downloadIntent);
				progressDialog.show();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}

	}

	@SuppressWarnings("unchecked")
	public final void showFirstItem() {
		// The header comes from items.get(0): its date and its first two week labels. With no
		// items, the date shows the no-data text and the list falls back to emptyView.
		if (items != null && items.size() != 0) {
			dateText.setText(((FloatCompetitionData) items.get(0)).getDate());
			for (int i = 0; i < weekTexts.length; i++) {
				weekTexts[i].setText((CharSequence) ((FloatCompetitionData) items.get(0)).getWeek()
						.get(i));
			}
		} else {
			dateText.setText("无数据");
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hot_item_imageview:
			categoryPopup.showAsDropDown(categoryImage, -50, 10);
			break;
		case R.id.hot_item_choice:
			choicePopup.showAsDropDown(choiceButton);
			break;
		// Both toggles set valueMode, recolor the root and the two buttons, and rebuild the
		// adapter over the same items so the rows redraw in the chosen mode. Because valueMode is
		// static, it also steers the mark of the next band request.
		case R.id.hot_item_v:
			valueMode = true;
			rootLayout.setBackgroundColor(Color.rgb(0, 181, 236));
			salesButton.setTextColor(Color.rgb(161, 161, 161));
			valueButton.setTextColor(Color.rgb(32, 146, 218));
			adapter = new BrandCompetitionFloatAdapter(items, getActivity(),valueMode);
			listView.setAdapter(adapter);
			break;
		case R.id.hot_item_s:
			valueMode = false;
			rootLayout.setBackgroundColor(Color.rgb(246, 170, 0));
			salesButton.setTextColor(Color.rgb(32, 146, 218));
			valueButton.setTextColor(Color.rgb(161, 161, 161));
			adapter = new BrandCompetitionFloatAdapter(items, getActivity(),valueMode);
			listView.setAdapter(adapter);
			break;
		default:
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the service with the last intent built by either refresh method; null means no
		// request has been started.
		if (downloadIntent != null) {
			getActivity().stopService(downloadIntent);
		}
	}
}
