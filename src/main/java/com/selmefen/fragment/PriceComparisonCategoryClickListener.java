package com.selmefen.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.selmefen.main.MainActivity;

/**
 * position indexes attentionList and attentionIds in parallel, and the id picks icons from both
 * category01Icons and category02Icons. Brand picks and results belong to the previous category, so
 * they are cleared before requestData reloads.
 */
final class PriceComparisonCategoryClickListener implements AdapterView.OnItemClickListener {
	final Price_Comparison_Fragment fragment;
	
	PriceComparisonCategoryClickListener(Price_Comparison_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.categoryText.setText(MainActivity.attentionList.get(position).getTitle());
		fragment.category01Image.setImageResource(fragment.category01Icons[MainActivity.attentionIds.get(position)]);
		fragment.category02Image.setImageResource(fragment.category02Icons[MainActivity.attentionIds.get(position)]);
		Price_Comparison_Fragment.categoryValue = MainActivity.attentionList.get(position).getTitle();
		Price_Comparison_Fragment.brandValue1 = null;
		Price_Comparison_Fragment.brandValue2 = null;
		fragment.brand01Text.setText("请选择品牌");
		fragment.brand02Text.setText("请选择品牌");
		fragment.listView.setAdapter(null);
		Log.i("category_text", Price_Comparison_Fragment.categoryValue);
		Price_Comparison_Fragment.categoryPopup.dismiss();
		Price_Comparison_Fragment.requestData(fragment.getActivity());
	}
}
