/*
 * Turns a best-selling ranking into list rows showing rank, name, model, a volume or sales figure,
 * and a change count with a rise, fall or flat arrow. Every row reads from items.get(0), a
 * BestSellingData whose parallel lists are indexed by row position, so items must be non-empty.
 * getView inflates a row once, keeps its views in a BestSellingViewHolder set as the view tag, and
 * rebinds every field on each call because rows are recycled.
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

import com.selmefen.data.BestSellingData;
import com.selmefen.fragment.BestSellingModels_Fragment;
import com.selmefen.main.R;

import java.util.List;

public final class BestSellingModelAdapter extends BaseAdapter {
    private Context context;
    private List items;
    Drawable riseIcon, fallIcon, flatIcon;

    public BestSellingModelAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // The models list sets the row count, so the names, volumes, sales and changes lists must
        // be at least as long, since getView reads them at the same position.
        return ((BestSellingData)items.get(0)).getModels().size();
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
        BestSellingViewHolder holder = null;
        if (view == null) {
            holder = new BestSellingViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_bestselling_model, null);
            holder.indexText  = (TextView) view.findViewById(R.id.item_bestsellingmodel_tv01);
            holder.nameText   = (TextView) view.findViewById(R.id.item_bestsellingmodel_tv02);
            holder.modelText  = (TextView) view.findViewById(R.id.item_bestsellingmodel_tv03);
            holder.volumeText = (TextView) view.findViewById(R.id.item_bestsellingmodel_tv04);
            holder.changeText = (TextView) view.findViewById(R.id.item_bestsellingmodel_tv05);
            holder.rowLayout  = (LinearLayout) view.findViewById(R.id.item_bestsellingmodel_ll);
            view.setTag(holder);
        } else {
            holder = (BestSellingViewHolder) view.getTag();
        }

        // The arrow drawables are set while binding row 0, or the first row bound, and are then
        // reused by every later row.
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
        holder.indexText.setText(position + 1 + "");
        holder.nameText.setText(((BestSellingData)items.get(0)).getNames().get(position));
        holder.modelText.setText(((BestSellingData)items.get(0)).getModels().get(position));
        // The static flag is read only while a row is bound, so rows already on screen keep their
        // figure until they are bound again.
        if (BestSellingModels_Fragment.isVolume) {
            holder.volumeText.setText(((BestSellingData)items.get(0)).getVolumes().get(position) + "台");
        } else {
            // Sales text is truncated to int and integer-divided by 10000: "123456.7" becomes
            // 123456 and shows "12万", and anything under 10000 shows "0万".
            Double tempDouble = Double.parseDouble(((BestSellingData)items.get(0)).getSales().get(position));
            int temp = tempDouble.intValue();
            holder.volumeText.setText(temp / 10000 + "万");
        }
        // "999" marks missing change data; clearing the arrow keeps a recycled row from showing
        // one left over from its previous binding.
        if (((BestSellingData)items.get(0)).getChanges().get(position).equals("999")) {
            holder.changeText.setText("无数据");
            holder.changeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Any other value must parse as int; the sign picks the icon and the magnitude is
            // shown, so "-5" shows 5 with the fall icon and "0" shows the flat one.
            int temp = Integer.parseInt(((BestSellingData)items.get(0)).getChanges().get(position));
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
