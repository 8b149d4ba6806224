/*
 * Builds a wrap-content popup that lists the fixed names in platformNames and passes item clicks
 * straight to the caller's listener, whose position is an index into that array. It reuses the
 * price-comparison layouts and animation. A PlatformFilterTouchListener reads contentView to
 * dismiss the popup on taps above popup_layout.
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

public final class PlatformFilterPopup extends PopupWindow{

        private ListView listView;
        View contentView;
        /**
         * Public and static, so other code can map a click position back to a name. The names are
         * put into row maps only when a popup is built, so later changes to the array do not reach
         * an existing list.
         */
        public static String[] platformNames={"全部电商","专业电商","天猫商城","垂直电商"};
        public PlatformFilterPopup(final Activity context,AdapterView.OnItemClickListener listener) {

            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.dialog_price_comparison,null);
            listView = (ListView)contentView.findViewById(R.id.dialog_price_comparison_lv);
            List<HashMap<String, String>> brills = new ArrayList<HashMap<String, String>>();
            for(int i=0;i<platformNames.length;i++) {
                final HashMap<String, String> brill = new HashMap<String, String>();
                brill.put("name",platformNames[i]);
                brills.add(brill);
            }
            // SimpleAdapter shows one row per map and binds each map's name value to
            // dialog_price_comparison_itemtv.
            listView.setAdapter(new SimpleAdapter(context, brills,R.layout.dialog_price_comparison_item,
                    new String[] {"name"},
                    new int[] {R.id.dialog_price_comparison_itemtv}));
            // Item clicks do not dismiss the popup here; the given listener must do that if
            // needed.
            listView.setOnItemClickListener(listener);
            this.setContentView(contentView);
            this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setFocusable(true);
            this.setAnimationStyle(R.style.PriceComparisonPopupAnimation);
            ColorDrawable dw =new ColorDrawable(Color.TRANSPARENT);
            this.setBackgroundDrawable(dw);
            // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
            contentView.setOnTouchListener(new PlatformFilterTouchListener(this));

        }


}
