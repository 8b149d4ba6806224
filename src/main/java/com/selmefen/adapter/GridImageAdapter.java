/*
 * Binds two parallel lists, bitmaps and labels, to a grid with one cell per bitmap. It inflates
 * gridview_item only when no recycled view is passed in, and rebinds the image and label on every
 * call.
 */
package com.selmefen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmefen.main.R;

import java.util.List;

/**
 * 描述：自定义栏目Adapter
 */
public final class GridImageAdapter extends BaseAdapter {
	private List bitmaps;
	private List labels;
	private Context context;

	public GridImageAdapter(List bitmaps, List labels, Context context) {
		// 图片与对应标签赋值
		this.context = context;
		this.bitmaps = bitmaps;
		this.labels = labels;
	}

	@Override
	public final int getCount() {
		// The count follows the bitmap list only, so labels must hold at least as many entries or
		// getView throws at the first missing index.
		return this.bitmaps.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the boxed position itself, not the bitmap or the label.
		return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View itemView, ViewGroup viewGroup) {
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
		}
		ImageView image = (ImageView) itemView.findViewById(R.id.imagebutton);
		TextView label = (TextView) itemView.findViewById(R.id.textview);
		image.setImageBitmap((Bitmap) this.bitmaps.get(i));
		label.setText((CharSequence) this.labels.get(i));

		return itemView;
	}

}
