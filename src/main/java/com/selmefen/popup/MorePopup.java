/*
 * Builds a drop-down list of the categories in MainActivity.attentionList, each row showing a
 * title and an icon. The icon is chosen through the matching index in attentionIds. Row clicks go
 * to the listener the caller passes in, and row positions follow the order of attentionList. The
 * window can take focus, has a transparent background, and closes when a release lands above the
 * R.id.pop_layout view.
 */
package com.selmefen.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.selmefen.main.MainActivity;
import com.selmefen.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MorePopup extends PopupWindow {

	/**
	 * Inflated layout of the popup; the touch listener reads it to find pop_layout.
	 */
	View contentView;

	private ListView listView;
	/**
	 * Twenty icons, indexed from 0 to 19. Every value in attentionIds must fall in that range, or
	 * building a row fails.
	 */
	int[] icons = { 
			R.drawable.morepopopwindow_tv,// 0
			R.drawable.morepopopwindow_wash, // 1
			R.drawable.morepopopwindow_air_conditioning, // 2
			R.drawable.morepopopwindow_fridge, // 3

			R.drawable.morepopopwindow_freezer, // 4
			R.drawable.morepopopwindow_rice_cooker, // 5
			R.drawable.morepopopwindow_microwave_oven, // 6
			R.drawable.morepopopwindow_electric_pressure_cooker,// 7
			
			R.drawable.morepopopwindow_induction_cooker, // 8
			R.drawable.morepopopwindow_soybean_milk_machine, // 9
			R.drawable.morepopopwindow_electric_kettle, // 10
			R.drawable.morepopopwindow_electric_oven,// 11

			R.drawable.morepopopwindow_water_purifer, // 12
			
			R.drawable.morepopopwindow_purifer,
			R.drawable.morepopopwindow_vacuum_cleaner,
			R.drawable.morepopopwindow_electric_kitchen,
			R.drawable.morepopopwindow_cooker_hood,
			R.drawable.morepopopwindow_sterilizer,
			R.drawable.morepopopwindow_stvoe,
			R.drawable.morepopopwindow_heater
			
			};

	/**
	 * The listener receives the position of the clicked row, which is also its index in
	 * attentionList.
	 */
	@SuppressWarnings("deprecation")
	public MorePopup(Activity ctx, AdapterView.OnItemClickListener listener) {
		super(ctx);

		// 设置显示内容
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the popup's own width and height settings size it.
		contentView = inflater.inflate(R.layout.dialog_more, null);

		listView = (ListView) contentView.findViewById(R.id.more_lv);
		// 设置显示数据
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

		// One map per category, with its keys linked to the row's text and image views. For
		// example, id 3 selects icons[3].
		for (int i = 0; i < MainActivity.attentionList.size(); i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", MainActivity.attentionList.get(i).getTitle());
			map.put("photo", icons[MainActivity.attentionIds.get(i)]);
			list.add(map);
		}
		// 设置ListView的数据适配器
		SimpleAdapter adapter = new SimpleAdapter(ctx, // 当前的Context对象
				list, // 数据来源
				R.layout.dialog_more_item, // ListView中每一个列表项的布局文件id
				new String[] { "name", "photo" }, // map中的key的名字
				new int[] { R.id.dialog_itemtv, R.id.dialog_itemiv });

		listView.setAdapter(adapter);
		// Clicks are passed straight to the caller's listener; this class does not dismiss on a
		// click.
		listView.setOnItemClickListener(listener);

		// 设置PopupWindow的View
		this.setContentView(contentView);
		// 设置PopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 点击外部关闭
		this.setFocusable(true);
		// 添加动画
		this.setAnimationStyle(R.style.MorePopupAnimation);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// 点击空白处，关闭Popup
		contentView.setOnTouchListener(new MorePopupTouchListener(this));
	}
}
