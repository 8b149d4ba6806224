/*
 * Fills brand-comparison rows from a FloatCompetitionData at items.get(0): a name, two percentage
 * figures and a fractional change with a rise, fall or flat arrow. The constructor's isProportion
 * argument, fixed for the adapter's life, picks either the proportion lists or the rate lists
 * together with their matching change list. Rows reuse the item_brand_competition layout, and
 * their views are cached in a BrandCompetitionFloatViewHolder kept as the view tag.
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

import com.selmefen.data.FloatCompetitionData;
import com.selmefen.main.R;

import java.util.List;

public final class BrandCompetitionFloatAdapter extends BaseAdapter {
    private Context context;
    private List items;
    private boolean usePercent;
    Drawable riseIcon, fallIcon, flatIcon;

    public BrandCompetitionFloatAdapter(List items, Context context, boolean isProportion) {
        this.items = items;
        this.context = context;
        // Stored once at construction, so switching between proportions and rates needs a new
        // adapter.
        usePercent = isProportion;
    }

    @Override
    public final int getCount() {
        // Names set the row count; the proportion, rate and change lists must be at least as long,
        // since getView reads them at the same position.
        return ((FloatCompetitionData)items.get(0)).getNames().size();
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
        BrandCompetitionFloatViewHolder holder = null;
        if (view == null) {
            holder = new BrandCompetitionFloatViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_brand_competition, null);
            holder.nameText        = (TextView) view.findViewById(R.id.item_brandcompetition_tv01);
            holder.firstValueText  = (TextView) view.findViewById(R.id.item_brandcompetition_tv03);
            holder.secondValueText = (TextView) view.findViewById(R.id.item_brandcompetition_tv04);
            holder.changeText      = (TextView) view.findViewById(R.id.item_brandcompetition_tv05);
            holder.rowLayout       = (LinearLayout) view.findViewById(R.id.item_brandcompetition_ll);
            view.setTag(holder);
        } else {
            holder = (BrandCompetitionFloatViewHolder) view.getTag();
        }

        // The arrow drawables are set when row 0, or the first row, is bound, then shared by later rows.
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
        holder.nameText.setText(((FloatCompetitionData)items.get(0)).getNames().get(position));
        float tmp;
        // Both figures carry a % suffix in either mode; only the source lists and the change list
        // differ.
        if (usePercent) {
            holder.firstValueText.setText(((FloatCompetitionData)items.get(0)).getFirstProportions().get(position) + "%");
            holder.secondValueText.setText(((FloatCompetitionData)items.get(0)).getSecondProportions().get(position) + "%");
            tmp = ((FloatCompetitionData)items.get(0)).getProportionChanges().get(position);
        } else {
            holder.firstValueText.setText(((FloatCompetitionData)items.get(0)).getFirstRates().get(position) + "%");
            holder.secondValueText.setText(((FloatCompetitionData)items.get(0)).getSecondRates().get(position) + "%");
            tmp = ((FloatCompetitionData)items.get(0)).getRateChanges().get(position);
        }
        // There is no no-data sentinel here: the magnitude is shown with %, so -1.5 shows "1.5%"
        // with the fall icon and 0.0 shows "0.0%" with the flat one.
        holder.changeText.setText(Math.abs(tmp) + "%");
        if (tmp > 0) {
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(riseIcon, null, null, null);
        } else if (tmp < 0) {
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(fallIcon, null, null, null);
        } else {
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(flatIcon, null, null, null);
        }

        return view;
    }
}
