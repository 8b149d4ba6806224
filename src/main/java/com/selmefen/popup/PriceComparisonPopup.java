/*
 * Builds a wrap-content popup that lists the caller's strings in order and forwards item clicks to
 * the caller's listener, so the click position indexes the given list. It shares its layouts,
 * animation and transparent background with PlatformFilterPopup. A PriceComparisonTouchListener
 * reads contentView to dismiss the popup on taps above popup_layout.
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

public final class PriceComparisonPopup extends PopupWindow{

        private ListView listView;
        /**
         * Package-private so PriceComparisonTouchListener can find popup_layout inside it.
         */
        View contentView;

        public PriceComparisonPopup(final Activity context, List<String> list,AdapterView.OnItemClickListener listener) {

            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.dialog_price_comparison,null);
            listView = (ListView)contentView.findViewById(R.id.dialog_price_comparison_lv);
            List<HashMap<String, String>> brills = new ArrayList<HashMap<String, String>>();
            // Each string becomes a one-entry map under the key name. An empty list gives an empty
            // ListView, and a null list throws here.
            for(int i=0;i<list.size();i++) {
                final HashMap<String, String> brill = new HashMap<String, String>();
                brill.put("name",list.get(i));
                brills.add(brill);
            }
            listView.setAdapter(new SimpleAdapter(context, brills,R.layout.dialog_price_comparison_item,
                    new String[] {"name"},
                    new int[] {R.id.dialog_price_comparison_itemtv}));
            // The popup stays open after a click unless the listener dismisses it.
            listView.setOnItemClickListener(listener);

            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PriceComparisonPopupAnimation);
            ColorDrawable dw =new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            contentView.setOnTouchListener(new PriceComparisonTouchListener(this));

        }


}
