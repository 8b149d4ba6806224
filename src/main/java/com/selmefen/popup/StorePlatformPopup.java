/*
 * Builds a focusable popup listing the store platforms: each name in platformNames becomes one
 * SimpleAdapter row, a row tap goes to the caller's listener with the row position, and a finger
 * lifted above the inner popup_layout closes it through StorePlatformTouchListener. The name
 * arrays are public, static and writable, so any popup built after a change shows the changed
 * names.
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

import com.selmefen.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 价格比对平台选择PopupWindow
 */
public final class StorePlatformPopup extends PopupWindow {

	// 数据
	public static String[] platformNames = new String[] { "全部电商", "京东商城",
			"天猫商城", "苏宁易购", "国美在线" };

	/**
	 * Same five entries as platformNames. The constructor builds rows only from platformNames, so
	 * that array's index equals the row position the item-click listener receives.
	 */
	public static String[] platformNamesAlt = new String[] { "全部电商", "京东商城",
			"天猫商城", "苏宁易购", "国美在线" };

	/**
	 * Read by index with the position a row tap gives, so it needs at least as many entries as
	 * platformNames; entry 4 is the only one that differs from it.
	 */
	public static String[] appliancePlatformNames = new String[] { "全部电商",
			"京东商城", "天猫商城", "苏宁易购", "国美电器" };
	/**
	 * Package-visible so StorePlatformTouchListener can look up R.id.popup_layout inside it.
	 */
	View contentView;

	private ListView listView;

	@SuppressWarnings("deprecation")
	public StorePlatformPopup(Activity ctx, AdapterView.OnItemClickListener listener) {
		super(ctx);
		// 设置显示内容
		LayoutInflater inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the root's layout params are ignored. The popup size
		// comes from the WRAP_CONTENT calls below.
		contentView = inflater.inflate(R.layout.dialog_price_comparison,
				null);

		// The layout must hold a ListView under this id; otherwise the cast or the setAdapter call
		// below fails.
		listView = (ListView) contentView
				.findViewById(R.id.dialog_price_comparison_lv);
		// 设置显示数据
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// One map per name under the key "name", which matches the adapter's from-array. An empty
		// array gives an empty list.
		for (int i = 0; i < StorePlatformPopup.platformNames.length; i++) {
			// A new map for every row; reusing one map would make every row show the last name.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("name", StorePlatformPopup.platformNames[i]);
			list.add(map);
		}
		// 设置ListView的数据适配器
		SimpleAdapter adapter = new SimpleAdapter(ctx, // 当前的Context对象
				list, // 数据来源
				R.layout.dialog_price_comparison_item, // ListView中每一个列表项的布局文件id
				new String[] { "name" }, // map中的key的名字
				new int[] { R.id.dialog_price_comparison_itemtv });

		// The maps already hold the name strings, so changing platformNames after construction
		// does not alter the rows of this popup.
		listView.setAdapter(adapter);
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
		this.setAnimationStyle(R.style.PriceComparisonPopupAnimation);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		// 设置PopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// 点击空白处，关闭Popup
		contentView.setOnTouchListener(new StorePlatformTouchListener(this));
	}
}
