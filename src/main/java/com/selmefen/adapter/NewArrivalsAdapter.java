/*
 * Shows new products as rows with an image, a brand--name title, a price and four store buttons.
 * Each element of items is a Map read by fixed keys, and every key used must be present and
 * non-null, since each value is converted with toString(). Images come from an ImageLoader: a
 * returned drawable is shown at once, otherwise a placeholder is set, and
 * NewArrivalsImageCallback, passed to the loader, can set the image later by finding the ImageView
 * tagged with the URL on listView. Button taps go to per-row listeners that read the store link
 * from the same map when clicked.
 */
package com.selmefen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmefen.main.R;
import com.zenlator.ImageLoader;

import java.util.List;
import java.util.Map;

public final class NewArrivalsAdapter extends BaseAdapter {
    Context context;
    List items;
    /**
     * Kept so NewArrivalsImageCallback can search this list's children for the ImageView tagged
     * with a loaded URL.
     */
    ListView listView;
    private ImageLoader imageLoader;

    public NewArrivalsAdapter(Context context, List items, ListView listView) {
        this.context = context;
        this.items = items;
        this.listView = listView;
        imageLoader = new ImageLoader();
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
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        NewArrivalsHolder holder = null;
        if (view == null) {
            holder = new NewArrivalsHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_newarrivals, null);
            holder.image        = (ImageView) view.findViewById(R.id.item_newarrivals_iv01);
            holder.title        = (TextView) view.findViewById(R.id.item_newarrivals_tv01);
            holder.subtitle     = (TextView) view.findViewById(R.id.item_newarrivals_tv02);
            holder.container    = (LinearLayout) view.findViewById(R.id.item_newarrivals_ll);
            holder.jdButton  = (Button) view.findViewById(R.id.item_newarrivals_btn_jd);
            holder.tmButton = (Button) view.findViewById(R.id.item_newarrivals_btn_tm);
            holder.snButton  = (Button) view.findViewById(R.id.item_newarrivals_btn_sn);
            holder.gmButton = (Button) view.findViewById(R.id.item_newarrivals_btn_gm);
            view.setTag(holder);
        } else {
            holder = (NewArrivalsHolder) view.getTag();
        }

        // 加载图片
        String url = ((Map)items.get(position)).get("ImageUrl").toString();
        // Tagging must happen before loadDrawable: the tag is how a loaded image finds its view,
        // and a recycled view retagged with another URL no longer matches the old one.
        holder.image.setTag(url);
        Drawable cacheImage = imageLoader.loadDrawable(url, new NewArrivalsImageCallback(this));
        if (cacheImage != null) {
            holder.image.setImageDrawable(cacheImage);
        } else {
            holder.image.setImageResource(R.drawable.big_bg);
        }

        String jdUrl = ((Map)items.get(position)).get("JDpingtai").toString();
        String tmUrl = ((Map)items.get(position)).get("TMpingtai").toString();
        String gmUrl = ((Map)items.get(position)).get("GMpingtai").toString();
        String snUrl = ((Map)items.get(position)).get("SNpingtai").toString();

        Log.i("JDpingtai", jdUrl);

        // A "-" value greys the button text and uses the plain background; any other value gives
        // white text on the store's own background. Each branch sets both properties because
        // buttons are recycled with their rows.
        if (jdUrl.equals("-")) {
            holder.jdButton.setTextColor(Color.rgb(128, 128, 128));
            holder.jdButton.setBackgroundResource(R.drawable.newarrivals_item_bg);
        } else {
            holder.jdButton.setTextColor(Color.WHITE);
            holder.jdButton.setBackgroundResource(R.drawable.newarrivals_item_jd_bg);
        }
        if (tmUrl.equals("-")) {
            holder.tmButton.setTextColor(Color.rgb(128, 128, 128));
            holder.tmButton.setBackgroundResource(R.drawable.newarrivals_item_bg);
        } else {
            holder.tmButton.setTextColor(Color.WHITE);
            holder.tmButton.setBackgroundResource(R.drawable.newarrivals_item_tm_bg);
        }
        if (gmUrl.equals("-")) {
            holder.gmButton.setTextColor(Color.rgb(128, 128, 128));
            holder.gmButton.setBackgroundResource(R.drawable.newarrivals_item_bg);
        } else {
            holder.gmButton.setTextColor(Color.WHITE);
            holder.gmButton.setBackgroundResource(R.drawable.newarrivals_item_gm_bg);
        }
        if (snUrl.equals("-")) {
            holder.snButton.setTextColor(Color.rgb(128, 128, 128));
            holder.snButton.setBackgroundResource(R.drawable.newarrivals_item_bg);
        } else {
            holder.snButton.setTextColor(Color.WHITE);
            holder.snButton.setBackgroundResource(R.drawable.newarrivals_item_sn_bg);
        }

        // 加载数据
        holder.title.setText(((Map)items.get(position)).get("brand").toString() + "--" + ((Map)items.get(position)).get("spname").toString());
        holder.subtitle.setText("￥" + ((Map)items.get(position)).get("price").toString());
        // Fresh listeners are attached on each bind, replacing those from the view's earlier row,
        // so a tap acts on the position now shown.
        holder.jdButton.setOnClickListener(new NewArrivalsJdClickListener(this, position));
        holder.tmButton.setOnClickListener(new NewArrivalsTmClickListener(this, position));
        holder.gmButton.setOnClickListener(new GmUrlClickListener(this, position));
        holder.snButton.setOnClickListener(new SnUrlClickListener(this, position));

        return view;
    }
}
