/*
 * Lists shop contribution rows drawn only from the first ShopContributionData in the list, whose
 * names, shares and changes are read by the same index. Each row shows its rank, name, share with
 * a percent sign, and the absolute change with a rise, fall or flat icon, on alternating
 * backgrounds. Views are reused through a ShopContributionHolder stored as the row's tag.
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
import com.selmefen.data.ShopContributionData;

import java.util.List;

public final class ShopContributionAdapter extends BaseAdapter {
	Drawable riseDrawable;
	Drawable fallDrawable;
	Drawable flatDrawable;
	private List data;
	private Context context;

	public ShopContributionAdapter(List data, Context context) {
		this.data = data;
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The row count is the size of the first element's names list, so an empty data list makes
		// get(0) throw.
		return ((ShopContributionData) this.data.get(0)).getNames().size();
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
		ShopContributionHolder holder;
		if (itemView == null) {
			holder = new ShopContributionHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.item_shopcontribution, null);
			holder.rankText = ((TextView) itemView.findViewById(R.id.item_shopcontribution_tv01));
			holder.nameText = ((TextView) itemView.findViewById(R.id.item_shopcontribution_tv02));
			holder.shareText = ((TextView) itemView.findViewById(R.id.item_shopcontribution_tv03));
			holder.changeText = ((TextView) itemView.findViewById(R.id.item_shopcontribution_tv04));
			holder.rowLayout = ((LinearLayout) itemView.findViewById(R.id.item_shopcontribution_ll));
			itemView.setTag(holder);
		} else {
			holder = (ShopContributionHolder) itemView.getTag();
		}

		// Icons are loaded when row 0, or the first row, is bound and reused for later rows.
		if (i == 0 || riseDrawable == null) {
			riseDrawable = context.getResources().getDrawable(R.drawable.baseinformation_rose);
			fallDrawable = context.getResources().getDrawable(R.drawable.baseinformation_fell);
			flatDrawable = context.getResources().getDrawable(R.drawable.baseinformation_unchange);
		}

		if (i % 2 == 0) {
			// Even rows get a fully transparent background and odd rows a half-opaque grey; for
			// example, row 3 gets alpha 126.
			holder.rowLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
		} else {
			holder.rowLayout.setBackgroundColor(Color.argb(126, 210, 210, 210));
		}

		// The rank is one-based, so position 0 shows 1.
		holder.rankText.setText(String.valueOf(i + 1));
		holder.nameText.setText((CharSequence) ((ShopContributionData) this.data.get(0)).getNames()
				.get(i));
		holder.shareText.setText(((ShopContributionData) this.data.get(0)).getShares().get(i) + "%");

		// A change of "999" is shown as no data, and the icon is cleared in case a reused row
		// still carries one.
		if (((String) ((ShopContributionData) this.data.get(0)).getChanges().get(i))
				.equals("999")) {
			holder.changeText.setText("无数据");
			holder.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		} else {
			// Any change other than "999" must parse as a double, or parseDouble throws
			// NumberFormatException.
			Double num = Double.parseDouble((String) ((ShopContributionData) this.data.get(0)).getChanges()
					.get(i));
			// The sign moves to the icon: "-2.5" shows as 2.5% with the fall icon, and "0" shows
			// 0.0% with the flat icon.
			holder.changeText.setText(Math.abs(num.doubleValue()) + "%");
			if (num.doubleValue() > 0) {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(riseDrawable, null, null, null);
			} else if (num.doubleValue() < 0) {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(fallDrawable, null, null, null);
			} else {
				holder.changeText.setCompoundDrawablesWithIntrinsicBounds(flatDrawable, null, null, null);
			}

		}

		return itemView;
	}
}
