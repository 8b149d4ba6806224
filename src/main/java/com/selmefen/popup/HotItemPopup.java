/*
 * Builds a full-screen, focusable popup that lists the static Hot_Item_Fragment.extraItems through
 * a HotItemAdapter. Its content view is given to a HotItemTouchListener, which reads the
 * contentView field back to find the list's container and dismisses the popup when a touch is
 * released above or below it.
 */
package com.selmefen.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selmefen.adapter.HotItemAdapter;
import com.selmefen.fragment.Hot_Item_Fragment;
import com.selmefen.main.R;

public final class HotItemPopup extends PopupWindow{

    private ListView listView;
    HotItemAdapter adapter;
    /**
     * Package-private so HotItemTouchListener can look up hot_item_brill_ll inside it.
     */
    View contentView;

    public HotItemPopup(Activity context) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_hot_item,null);
        listView = (ListView) contentView.findViewById(R.id.hot_item_brill_lv);
        // The static field is read once, here, so assigning a new list to it later does not change
        // the list this adapter was given.
        adapter = new HotItemAdapter(Hot_Item_Fragment.extraItems,context);
        listView.setAdapter(adapter);

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        this.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.BrillPopupAnimation);
        ColorDrawable dw =new ColorDrawable(0x99000000);
        this.setBackgroundDrawable(dw);
        // contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new HotItemTouchListener(this));

    }

}
