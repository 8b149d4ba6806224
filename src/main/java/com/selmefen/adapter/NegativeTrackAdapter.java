/*
 * Shows one row per BadReviewRecord in items: brand name, volume, rate with a % suffix, and a
 * change count with a rise, fall or flat arrow. Unlike the other ranking adapters, each list
 * element is its own row, so the row count is items.size() and an empty list shows no rows.
 * getView inflates once per row, caches views in a NegativeTrackViewHolder set as the view tag,
 * and rebinds all fields on every call.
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

import com.selmefen.data.BadReviewRecord;
import com.selmefen.main.R;

import java.util.List;

public final class NegativeTrackAdapter extends BaseAdapter {
    private Context context;
    private List items;
    Drawable riseIcon, fallIcon, flatIcon;

    public NegativeTrackAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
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
        NegativeTrackViewHolder holder = null;
        if (view == null) {
            holder = new NegativeTrackViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_negative_track, null);
            holder.nameText   = (TextView) view.findViewById(R.id.item_negativetrack_tv01);
            holder.volumeText = (TextView) view.findViewById(R.id.item_negativetrack_tv02);
            holder.changeText = (TextView) view.findViewById(R.id.item_negativetrack_tv03);
            holder.rateText   = (TextView) view.findViewById(R.id.item_negativetrack_tv04);
            holder.rowLayout  = (LinearLayout) view.findViewById(R.id.item_negativetrack_ll);
            view.setTag(holder);
        } else {
            holder = (NegativeTrackViewHolder) view.getTag();
        }

        // The arrow drawables are set when row 0, or the first row, is bound and are reused by later rows.
        if (position == 0 || riseIcon == null) {
            // 加载箭头图标
            riseIcon = context.getResources().getDrawable(R.drawable.baseinformation_rose);
            fallIcon = context.getResources().getDrawable(R.drawable.baseinformation_fell);
            flatIcon = context.getResources().getDrawable(R.drawable.baseinformation_unchange);
        }

        // 设置背景
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else {
            holder.rowLayout.setBackgroundColor(Color.argb(126, 210, 210, 210));
        }

        // 填充数据
        holder.nameText.setText(((BadReviewRecord)items.get(position)).getBrandName());
        // volume and rate are read as fields directly and turned into text by string
        // concatenation.
        holder.volumeText.setText(((BadReviewRecord)items.get(position)).volume + "");
        holder.rateText.setText(((BadReviewRecord)items.get(position)).rate + "%");
        // "999" marks missing change data: 无数据 is shown and the arrow cleared so a recycled row
        // does not keep an old one.
        if (((BadReviewRecord)items.get(position)).getChange().equals("999")) {
            holder.changeText.setText("无数据");
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Any other value must parse as int; the sign picks the icon and the magnitude is
            // shown, so "-3" shows 3 with the fall icon.
            int temp = Integer.parseInt(((BadReviewRecord)items.get(position)).getChange());
            holder.changeText.setText(Math.abs(temp) + "");
            if (temp > 0) {
                holder.changeText.setCompoundDrawablesWithIntrinsicBounds(riseIcon, null, null, null);
            } else if (temp < 0) {
                holder.changeText.setCompoundDrawablesWithIntrinsicBounds(fallIcon, null, null, null);
            } else {
                holder.changeText.setCompoundDrawablesWithIntrinsicBounds(flatIcon, null, null, null);
            }
        }

        return view;
    }
}
