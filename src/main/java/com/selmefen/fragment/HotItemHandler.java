/*
 * Dispatches the hot-item responses by msg.what. A what of 1280 carries the encrypted item list,
 * which is parsed into items and bound through a BrandCompetitionFloatAdapter built with the
 * static valueMode. A what of 6400 carries volume data, which is parsed into extraItems and shown
 * in a HotItemPopup centred over the list. Anything else is a failed load, and every branch
 * dismisses progressDialog first.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.selmefen.adapter.BrandCompetitionFloatAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.ChartJsonParser;
import com.selmefen.popup.HotItemPopup;

import java.util.ArrayList;

final class HotItemHandler extends Handler {
    HotItemHandler(Hot_Item_Fragment fragment) {
        super();
        hotItemFragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (1280 == msg.what) {
            Hot_Item_Fragment.progressDialog.dismiss();
            // Only the list response closes a sliding menu left open; the 6400 popup path leaves
            // the menu alone.
            if (HomeActivity.menuOpened) {
                HomeActivity.slidingMenu.toggle();
                HomeActivity.menuOpened = false;
            }
            String str = (String) msg.obj;
            // items is emptied before parsing, so a decrypt or parse exception leaves it empty
            // rather than stale. showFirstItem then runs on either outcome.
            Hot_Item_Fragment.items = new ArrayList<>();
            try {
                Hot_Item_Fragment.items = ChartJsonParser.parsePermeability(AesUtil.decrypt(str,
                        AesUtil.defaultKey));
                hotItemFragment.adapter = new BrandCompetitionFloatAdapter(Hot_Item_Fragment.items,
                        hotItemFragment.getActivity(), Hot_Item_Fragment.valueMode);
                hotItemFragment.listView.setAdapter(hotItemFragment.adapter);
                hotItemFragment.showFirstItem();
            } catch (Exception e) {
                e.printStackTrace();
                hotItemFragment.listView.setAdapter(null);
                hotItemFragment.showFirstItem();
            }
        } else if (6400 == msg.what) {
            Hot_Item_Fragment.progressDialog.dismiss();
            String str = (String) msg.obj;
            // The same pattern applies here: if parsing throws, extraItems stays empty, no popup
            // is created, and a short toast is shown instead.
            Hot_Item_Fragment.extraItems = new ArrayList<>();
            try {
                Hot_Item_Fragment.extraItems = ChartJsonParser.parseVolume(AesUtil.decrypt(str,
                        AesUtil.defaultKey));
                // the listener is created but never attached to the popup
                new HotItemEmptyClickListener(this);
                hotItemFragment.sortPopup = new HotItemPopup(hotItemFragment.getActivity());
                hotItemFragment.sortPopup.showAtLocation(hotItemFragment.listView, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                Toast.makeText(hotItemFragment.getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Hot_Item_Fragment.progressDialog.dismiss();
            // Failure clears items and the list adapter, then shows a short toast.
            Hot_Item_Fragment.items = new ArrayList<>();
            hotItemFragment.showFirstItem();
            hotItemFragment.listView.setAdapter(null);
            Toast.makeText(hotItemFragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
        }
    }

    final Hot_Item_Fragment hotItemFragment;
}
