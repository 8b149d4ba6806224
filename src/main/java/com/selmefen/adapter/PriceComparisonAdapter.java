package com.selmefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmefen.main.R;

import java.util.List;

/**
 * 描述：单品比价适配器
 */

public final class PriceComparisonAdapter extends BaseAdapter {
	/**
	 * The four lists are matched by index; the same i gives name, price and both rate values of
	 * one row.
	 */
	private List names;
	private List prices;
	private List firstRates;
	private List secondRates;
	private Context context;

	/**
	 * Parameter order (price, name, ...) differs from the field order; callers must pass prices
	 * first.
	 */
	public PriceComparisonAdapter(List price, List name, List rate1, List rate2, Context context) {
		// 初始化列表数据
		this.names = name;
		this.prices = price;
		this.secondRates = rate2;
		this.firstRates = rate1;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The count is the longer of prices and firstRates, so the shorter list may run out before
		// the last row.
		return this.prices.size() > this.firstRates.size() ? this.prices.size()
				: this.firstRates.size();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View itemView, ViewGroup viewGroup) {
		PriceComparisonHolder holder;
		if (itemView == null) {
			// 获取Item布局文件
			holder = new PriceComparisonHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.item_price_comparison, null);
			holder.nameText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv01));
			holder.priceText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv02));
			holder.changeText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv03));
			holder.diffText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv04));

			itemView.setTag(holder);
		} else {
			holder = (PriceComparisonHolder) itemView.getTag();
		}

		// 产品名称和价格
		try {
			holder.nameText.setTextColor(Color.rgb(0, 151, 238));
			holder.priceText.setTextColor(Color.rgb(0, 151, 238));
			holder.nameText.setText((CharSequence) this.names.get(i));
			holder.priceText.setText((CharSequence) this.prices.get(i));
		} catch (Exception e) {
			holder.nameText.setText("-");
			holder.priceText.setText("-");
		}
		// 产品涨跌额和涨跌幅度
		try {
			holder.changeText.setTextColor(Color.rgb(247, 90, 83));
			holder.diffText.setTextColor(Color.rgb(247, 90, 83));
			holder.changeText.setText((CharSequence) this.firstRates.get(i));
			holder.diffText.setText((CharSequence) this.secondRates.get(i));
		} catch (Exception e) {
			holder.changeText.setText("-");
			holder.diffText.setText("-");
		}

		return itemView;
	}
}
