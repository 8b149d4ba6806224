/*
 * Builds list rows from a single PriceIndexData record: the row count and every cell come from
 * element 0 of data, indexed by row position. getView inflates a row on first use and caches its
 * views in a PriceIndexHolder, then reuses that holder through the view tag. It then stripes the
 * background by row parity and fills the name, rate, price and change cells. The change cell shows
 * a magnitude with a rise, fall or flat icon, and the string "999" is shown as no data.
 */
package com.selmefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmefen.main.R;
import com.selmefen.data.PriceIndexData;

import java.util.List;

/**
 * 描述：品牌竞争适配器
 */

public final class PriceIndexAdapter extends BaseAdapter {
	/**
	 * Loaded when row 0 is bound; later rows reuse these instances.
	 */
	Drawable riseDrawable; // 上涨标志
	Drawable fallDrawable; // 下跌标志
	Drawable flatDrawable; // 持平标志
	/**
	 * Raw list; only element 0 is read, cast to PriceIndexData.
	 */
	private List data;
	private Context context;

	public PriceIndexAdapter(List data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Only the first element of data is read; every column list in it must be at least as long
		// as getNames().
		return ((PriceIndexData) data.get(0)).getNames().size();
	}

	@Override
	public Object getItem(int i) {
		// Rows are read from data directly, so no item object is exposed.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View itemView, ViewGroup viewGroup) {
		PriceIndexHolder holder;
		// A null itemView means no recycled row is available, so a new one is inflated and its
		// views are looked up once.
		if (itemView == null) {
			// 获取Item布局文件
			holder = new PriceIndexHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.item_brand_competition, null);
			holder.nameText = ((TextView) itemView.findViewById(R.id.item_brandcompetition_tv01));
			holder.rateText = ((TextView) itemView.findViewById(R.id.item_brandcompetition_tv03));
			holder.priceText = ((TextView) itemView.findViewById(R.id.item_brandcompetition_tv04));
			holder.changeText = ((TextView) itemView.findViewById(R.id.item_brandcompetition_tv05));
			holder.container = ((LinearLayout) itemView.findViewById(R.id.item_brandcompetition_ll));
			// The else branch reads this tag back; without it, a recycled row would yield no
			// holder.
			itemView.setTag(holder);
		} else {
			holder = (PriceIndexHolder) itemView.getTag();
		}

		// 设置涨跌幅度图标
		if (i == 0 || riseDrawable == null) {
			// 上涨标志
			riseDrawable = context.getResources().getDrawable(R.drawable.baseinformation_rose);
			// 下跌标志
			fallDrawable = context.getResources().getDrawable(R.drawable.baseinformation_fell);
			// 持平标志
			flatDrawable = context.getResources().getDrawable(R.drawable.baseinformation_unchange);
		}

		// 设置背景颜色
		if (i % 2 == 0) {
			// Alpha 0 makes even rows fully transparent; odd rows are grey at alpha 126 of 255.
			holder.container.setBackgroundColor(Color.argb(0, 255, 255, 255));
		} else {
			holder.container.setBackgroundColor(Color.argb(126, 210, 210, 210));
		}

		// 各列设置
		holder.nameText.setText((CharSequence) ((PriceIndexData) data.get(0)).getNames().get(i));
		holder.rateText.setText(String.valueOf(((PriceIndexData) data.get(0)).getRates().get(i)));
		holder.priceText.setText(String.valueOf(((PriceIndexData) data.get(0)).getPrices().get(i)));

		// 设置涨跌幅度
		if (((String) ((PriceIndexData) data.get(0)).getChanges().get(i)).equals("999")) {
			holder.changeText.setText("无数据");
			// Clearing the icon matters because a recycled row may still carry the icon from its
			// previous position.
			holder.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			// Any other value must be an integer string, or parseInt throws.
			int num = Integer.parseInt((String) ((PriceIndexData) data.get(0)).getChanges().get(i));
			// Only the magnitude is shown; the icon carries the sign, e.g. "-3" shows "3" with the
			// fall icon.
			holder.changeText.setText(String.valueOf(Math.abs(num)));
			if (num > 0) {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(riseDrawable, null, null, null);
			} else if (num < 0) {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(fallDrawable, null, null, null);
			} else if (num == 0) {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(flatDrawable, null, null, null);
			}
		}

		return itemView;
	}
}
