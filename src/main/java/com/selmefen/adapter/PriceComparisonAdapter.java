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
	 * The four lists are matched by index; the same i gives both brands' model names and prices
	 * in one row.
	 */
	private List firstNames;
	private List firstPrices;
	private List secondNames;
	private List secondPrices;
	private Context context;

	/**
	 * Parameter order (prices, names, ...) differs from the field order; callers must pass the
	 * first brand's prices first.
	 */
	public PriceComparisonAdapter(List firstPrices, List firstNames, List secondNames, List secondPrices, Context context) {
		// 初始化列表数据
		this.firstNames = firstNames;
		this.firstPrices = firstPrices;
		this.secondPrices = secondPrices;
		this.secondNames = secondNames;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The count is the longer of the two brands' lists, so the shorter one may run out before
		// the last row.
		return this.firstPrices.size() > this.secondNames.size() ? this.firstPrices.size()
				: this.secondNames.size();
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
			holder.firstNameText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv01));
			holder.firstPriceText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv02));
			holder.secondNameText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv03));
			holder.secondPriceText = ((TextView) itemView.findViewById(R.id.item_pricecomparison_tv04));

			itemView.setTag(holder);
		} else {
			holder = (PriceComparisonHolder) itemView.getTag();
		}

		// 产品名称和价格
		try {
			holder.firstNameText.setTextColor(Color.rgb(0, 151, 238));
			holder.firstPriceText.setTextColor(Color.rgb(0, 151, 238));
			holder.firstNameText.setText((CharSequence) this.firstNames.get(i));
			holder.firstPriceText.setText((CharSequence) this.firstPrices.get(i));
		} catch (Exception e) {
			holder.firstNameText.setText("-");
			holder.firstPriceText.setText("-");
		}
		// 产品涨跌额和涨跌幅度
		try {
			holder.secondNameText.setTextColor(Color.rgb(247, 90, 83));
			holder.secondPriceText.setTextColor(Color.rgb(247, 90, 83));
			holder.secondNameText.setText((CharSequence) this.secondNames.get(i));
			holder.secondPriceText.setText((CharSequence) this.secondPrices.get(i));
		} catch (Exception e) {
			holder.secondNameText.setText("-");
			holder.secondPriceText.setText("-");
		}

		return itemView;
	}
}
