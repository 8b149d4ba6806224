/*
 * Fills brand-comparison rows, each with a name, two side-by-side figures and a change count with
 * a rise, fall or flat arrow. All rows read from items.get(0), a BrandCompetitionData whose
 * parallel lists share the row position, so items must be non-empty. getView inflates a row once,
 * caches its views in a BrandCompetitionViewHolder held as the view tag, and rebinds every field
 * on each call. Two static flags on Brand_Competition_Fragment, read at bind time, choose whether
 * the figures are proportions, volumes or sales.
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

import com.selmefen.data.BrandCompetitionData;
import com.selmefen.fragment.Brand_Competition_Fragment;
import com.selmefen.main.R;

import java.util.List;

public final class BrandCompetitionAdapter extends BaseAdapter {
    private Context context;
    private List items;
    Drawable riseIcon, fallIcon, flatIcon;

    public BrandCompetitionAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // Names set the row count; the proportion, value and change lists are indexed by the same
        // position and must be at least as long.
        return ((BrandCompetitionData)items.get(0)).getNames().size();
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
        BrandCompetitionViewHolder holder = null;
        if (view == null) {
            holder = new BrandCompetitionViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_brand_competition, null);
            holder.nameText        = (TextView) view.findViewById(R.id.item_brandcompetition_tv01);
            holder.firstValueText  = (TextView) view.findViewById(R.id.item_brandcompetition_tv03);
            holder.secondValueText = (TextView) view.findViewById(R.id.item_brandcompetition_tv04);
            holder.changeText      = (TextView) view.findViewById(R.id.item_brandcompetition_tv05);
            holder.rowLayout       = (LinearLayout) view.findViewById(R.id.item_brandcompetition_ll);
            view.setTag(holder);
        } else {
            holder = (BrandCompetitionViewHolder) view.getTag();
        }

        // The arrow drawables are set while binding row 0, or the first row bound, and are reused
        // by all later rows.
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
        if (Brand_Competition_Fragment.isProportion) {
            holder.firstValueText.setText(((BrandCompetitionData)items.get(0)).getFirstProportions().get(position) + "%");
            holder.secondValueText.setText(((BrandCompetitionData)items.get(0)).getSecondProportions().get(position) + "%");
        } else {
            if (Brand_Competition_Fragment.isVolume) {
                holder.firstValueText.setText(((BrandCompetitionData)items.get(0)).getFirstValues().get(position) + "台");
                holder.secondValueText.setText(((BrandCompetitionData)items.get(0)).getSecondValues().get(position) + "台");

            } else {
                // Sales strings are parsed, truncated to int and integer-divided by 10000, so
                // "250000.9" becomes 250000 and shows "25万", while values under 10000 show "0万".
                int bikeSales, carSales;
                Double tempDouble;
                tempDouble = Double.parseDouble(((BrandCompetitionData)items.get(0)).getFirstValues().get(position));
                bikeSales  = tempDouble.intValue();
                tempDouble = Double.parseDouble(((BrandCompetitionData)items.get(0)).getSecondValues().get(position));
                carSales   = tempDouble.intValue();
                holder.firstValueText.setText(bikeSales / 10000 + "万");
                holder.secondValueText.setText(carSales / 10000 + "万");
            }
        }
        holder.nameText.setText(((BrandCompetitionData)items.get(0)).getNames().get(position));
        // "999" means no change data: the text reads 无数据 and the arrow is removed, which a
        // recycled row needs so it does not keep an old icon.
        if (((BrandCompetitionData)items.get(0)).getChanges().get(position).equals("999")) {
            holder.changeText.setText("无数据");
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Any other value must parse as int; its sign picks the arrow and its magnitude is
            // shown, so "7" shows 7 with the rise icon.
            int temp = Integer.parseInt(((BrandCompetitionData)items.get(0)).getChanges().get(position));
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
