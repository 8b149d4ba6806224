/*
 * Shows the price-index screen. onActivityCreated binds views into static fields and wires the
 * popups. It defaults the category to the first attention entry and the platform to the first
 * platform name. startDownload sends the encoded category and platform to the download service
 * under code 256 and shows a progress dialog. PriceIndexHandler receives the reply and relies on
 * refreshView, which fills the date and two value labels from the first record. Listeners in the
 * same package change the static categoryName, modelName and refreshPending, and then call
 * startDownload again.
 */
package com.selmefen.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selmefen.adapter.PriceIndexAdapter;
import com.selmefen.main.MainActivity;
import com.selmefen.main.MyNavigationText;
import com.selmefen.main.NetworkUtil;
import com.selmefen.main.R;
import com.selmefen.data.PriceIndexData;
import com.selmefen.popup.MorePopup;
import com.selmefen.popup.PlatformFilterPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class Price_Index_Fragment extends Fragment implements
		View.OnClickListener {
	private MyNavigationText navigationText;
	public static TextView categoryText;
	public static TextView dateText;
	ListView listView;
	PriceIndexAdapter adapter;
	TextView emptyView;
	Button choiceButton;
	public static ImageView categoryImage;
	public static MorePopup scalePopup;
	/**
	 * Has exactly two slots, so refreshView reads values 0 and 1 of the first record, and each
	 * record must carry at least two values.
	 */
	private static TextView[] valueTexts = new TextView[2];
	public static PlatformFilterPopup choicePopup;
	public static List priceList;
	public static Handler handler;
	static ProgressDialog progressDialog;
	public static Intent serviceIntent;
	public static String categoryName;
	public static String modelName;
	/**
	 * If set when the view is built, a download starts at once; startDownload clears it only after
	 * the service has been started.
	 */
	public static boolean refreshPending = false;

	/**
	 * With data, shows the date and first two values of record 0; with a null or empty list, shows
	 * the no-data text and attaches the empty view to the list.
	 */
	public final void refreshView() {
		if (priceList != null && priceList.size() != 0) {
			dateText.setText(((PriceIndexData) priceList.get(0)).getDate());
			for (int i = 0; i < valueTexts.length; i++) {
				valueTexts[i].setText((CharSequence) ((PriceIndexData) priceList.get(0))
						.getValues().get(i));
			}
		}
		else {
			dateText.setText("无数据");
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_price__index, container,
				false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		categoryText = (TextView) getActivity().findViewById(
				R.id.price_index_category);
		dateText = (TextView) getActivity().findViewById(R.id.price_index_date);
		listView = (ListView) getActivity().findViewById(R.id.price_index_lv);
		valueTexts[0] = (TextView) getActivity().findViewById(
				R.id.price_index_tv02);
		valueTexts[1] = (TextView) getActivity().findViewById(
				R.id.price_index_tv03);
		emptyView = (TextView) getActivity().findViewById(
				R.id.price_index_empty);
		choiceButton = (Button) getActivity().findViewById(
				R.id.price_index_choice);
		categoryImage = (ImageView) getActivity().findViewById(
				R.id.price_index_imageview);
		navigationText = (MyNavigationText) getActivity().findViewById(
				R.id.price_index_scale_text);
		navigationText.setTitle("价格指数");
		navigationText.setLeftListener(new PriceIndexDrawerCallback(this));
		navigationText.setShareListener(new PriceIndexShareCallback(this));
		// The default category is entry 0 of attentionList, with its icon picked through
		// attentionIds.get(0), so both lists must be non-empty at this point.
		categoryText.setText(MainActivity.attentionList.get(0).getTitle());
		categoryImage.setImageResource(MainActivity.categoryIcons[(Integer) MainActivity.attentionIds
				.get(0)]);
		// categoryName is read back from the trimmed label, so the request uses exactly the text
		// that is shown.
		categoryName = categoryText.getText().toString().trim();
		modelName = PlatformFilterPopup.platformNames[0];
		scalePopup = new MorePopup(getActivity(), new PriceIndexCategoryClickListener(this));
		choicePopup = new PlatformFilterPopup(getActivity(),
				new PriceIndexPlatformClickListener(this));
		categoryImage.setOnClickListener(this);
		choiceButton.setOnClickListener(this);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("刷新中，请稍候...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_style));
		// This runs before the handler below is created, and it uses the progress dialog built
		// just above.
		if (refreshPending) {
			startDownload(getActivity());
		}
		handler = new PriceIndexHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.price_index_imageview:
			// The offsets shift the category popup 50 pixels left and 10 down from the icon.
			scalePopup
					.showAsDropDown(categoryImage, -50, 10);
			break;
		case R.id.price_index_choice:
			choicePopup.showAsDropDown(choiceButton);
			break;
		}

	}

	/**
	 * Needs categoryName, modelName and progressDialog to be set, which onActivityCreated does.
	 * With no network, only a toast is shown and refreshPending is left unchanged.
	 */
	public static void startDownload(Activity activity) {
		NetworkUtil ut = new NetworkUtil();
		if (ut.isNetworkAvailable(activity)) {
			serviceIntent = new Intent();
			serviceIntent.setAction("com.selmefen.DownService");
			// The test-server flag picks which host the request goes to; the path and query are
			// the same for both.
			if(MainActivity.useTestServer){
				serviceIntent.putExtra("urlStr1",
						"http://203.0.113.20:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}else{
				serviceIntent.putExtra("urlStr1",
						"http://203.0.113.10:8099/ashx/App2015BigDate.ashx?action=GetJson&category=");
			}
			// the handler matches the reply against this code
			serviceIntent.putExtra("msgWhat", 256);
			try {
				String category = URLEncoder.encode(categoryName, "UTF-8");
				String band = URLEncoder.encode(modelName, "UTF-8");
				// urlStr1 ends at "category=", so urlStr2 continues the query. For example,
				// category "A B" and model "X" give "A+B&band=all&models=X&mark=PriceIndex_New".
				serviceIntent.putExtra("urlStr2", category + "&band=all" + "&models=" + band
						+ "&mark=PriceIndex_New");
				activity.startService(serviceIntent);
				progressDialog.show();
				refreshPending = false;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(activity, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// serviceIntent is static, so this stops the intent most recently started by any instance.
		if (serviceIntent != null) {
			getActivity().stopService(serviceIntent);
		}
	}
}
