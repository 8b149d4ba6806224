/*
 * Shows promotion rows from a list of maps, each with an image plus brand, price and platform
 * text. Views are inflated once and reused through a PromotionModelsHolder stored as the row's
 * tag. Images come from an ImageLoader, which either returns a drawable at once or reports it
 * later through a PromotionImageCallback that finds the view by its URL tag.
 */
package com.selmefen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selmefen.main.R;
import com.zenlator.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 描述：促销型号适配器
 */
public final class PromotionModelsAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private ImageLoader imageLoader;
	ListView listView;

	public PromotionModelsAdapter(Context context, List items, ListView listView) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		imageLoader = new ImageLoader();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View itemView, ViewGroup viewGroup) {
		PromotionModelsHolder holder;
		if (itemView == null) {
			holder = new PromotionModelsHolder(this);
			itemView = LayoutInflater.from(context).inflate(R.layout.item_promotion_models, null);
			holder.image = ((ImageView) itemView.findViewById(R.id.item_promotionmodels_iv01));
			holder.brand = ((TextView) itemView.findViewById(R.id.item_promotionmodels_brand));
			holder.model = ((TextView) itemView.findViewById(R.id.item_promotionmodels_model));
			holder.lastDayPrice = ((TextView) itemView.findViewById(R.id.item_promotionmodels_lowestprice));
			holder.todayPrice = ((TextView) itemView.findViewById(R.id.item_promotionmodels_pricedifference));
			holder.priceDifference = ((TextView) itemView.findViewById(R.id.item_promotionmodels_discount));
			holder.platform = ((TextView) itemView.findViewById(R.id.item_promotionmodels_tv03));
			holder.container = ((LinearLayout) itemView.findViewById(R.id.item_promotionmodels_ll));

			itemView.setTag(holder);
		} else {
			holder = (PromotionModelsHolder) itemView.getTag();
		}

		String imageUrl = ((Map) items.get(position)).get("ImageUrl").toString();
		// The URL tag must be set before loading, since the callback finds its target by this tag.
		// It also replaces the URL left from the row's earlier use, so late results for that URL
		// no longer match this view.
		holder.image.setTag(imageUrl);
		Drawable bitmap = imageLoader.loadDrawable(imageUrl, new PromotionImageCallback(this));// 调用异步加载类目图片
		if (bitmap != null)
			holder.image.setImageDrawable(bitmap);
		else {
			// A null return means the image is not ready yet, so the placeholder shows until the
			// callback replaces it.
			holder.image.setImageResource(R.drawable.big_bg);
		}
		// Every key read here must be present in the row's map; a missing one makes toString throw
		// a NullPointerException.
		holder.brand.setText(((Map) items.get(position)).get("brand").toString() + "---"
				+ ((Map) items.get(position)).get("model").toString());
		// The model text is cleared because the model is already appended to the brand text.
		holder.model.setText("");
		holder.lastDayPrice.setText("￥"
				+ ((Map) items.get(position)).get("lastdayPrice").toString());
		holder.todayPrice.setText("￥"
				+ ((Map) items.get(position)).get("todayPrice").toString());
		holder.priceDifference.setText("￥"
				+ ((Map) items.get(position)).get("chajia").toString());
		holder.platform.setText(((Map) items.get(position)).get("pingtai").toString() + "---"
				+ ((Map) items.get(position)).get("shoppart").toString());

		return itemView;
	}
}
