/*
 * Lists hot items as rows of brand, volume and sales, all read from the parallel lists of a
 * HotItemData at items.get(0), so items must be non-empty. getView inflates each row once, keeps
 * its three text views in a HotItemViewHolder stored as the view tag, and rebinds them on every
 * call; these rows have no striping or arrows.
 */
package com.selmefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selmefen.data.HotItemData;
import com.selmefen.main.R;

import java.util.List;

public final class HotItemAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public HotItemAdapter(List items, Context context) {
        this.items   = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Brands set the row count; the volumes and sales lists must be at least as long.
        return ((HotItemData)items.get(0)).getBrands().size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        HotItemViewHolder holder = null;
        if (view == null) {
            holder = new HotItemViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_hot_item, null);
            holder.brandText  = (TextView) view.findViewById(R.id.item_hot_item_brill_brand);
            holder.volumeText = (TextView) view.findViewById(R.id.item_hot_item_brill_volume);
            holder.saleText   = (TextView) view.findViewById(R.id.item_hot_item_brill_sale);
            view.setTag(holder);
        } else {
            holder = (HotItemViewHolder) view.getTag();
        }

        // 填充数据
        holder.brandText.setText(((HotItemData)items.get(0)).getBrands().get(position));
        holder.volumeText.setText(((HotItemData)items.get(0)).getVolumes().get(position));
        // Sales are truncated to int and integer-divided by 10000 with no unit suffix, so "98765"
        // shows "9".
        Double tempDouble = Double.parseDouble(((HotItemData)items.get(0)).getSales().get(position));
        int temp = tempDouble.intValue();
        holder.saleText.setText(temp / 10000 + "");

        return view;
    }
}
