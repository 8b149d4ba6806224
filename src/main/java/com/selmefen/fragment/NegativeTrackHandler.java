/*
 * Handles the negative-review responses by msg.what. A what of 14336 carries the encrypted review
 * list, which is decrypted with AesUtil.defaultKey, parsed by JsonParser.parseBadReviews and bound
 * through a NegativeTrackAdapter. A what of 16896 carries appraisal counts, which are parsed into
 * brands and shown in a NegativeTrackPopup centred over the list. Every branch first dismisses
 * progressDialog.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.selmefen.adapter.NegativeTrackAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.JsonParser;
import com.selmefen.popup.NegativeTrackPopup;

import java.util.ArrayList;

final class NegativeTrackHandler extends Handler {
    NegativeTrackHandler(Negative_Track_Fragment fragment) {
        super();
        negativeTrackFragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (14336 == msg.what) {
            Negative_Track_Fragment.progressDialog.dismiss();
            // Only the review-list response closes a sliding menu left open and clears its flag.
            if (HomeActivity.menuOpened) {
                HomeActivity.slidingMenu.toggle();
                HomeActivity.menuOpened = false;
            }
            String str = (String) msg.obj;
            // items is emptied before parsing, so an exception leaves it empty. updateDate runs
            // whether or not parsing succeeds.
            Negative_Track_Fragment.items = new ArrayList<>();
            try {
                Negative_Track_Fragment.items = JsonParser.parseBadReviews(AesUtil.decrypt(str,
                        AesUtil.defaultKey));
                negativeTrackFragment.adapter = new NegativeTrackAdapter(Negative_Track_Fragment.items,
                        negativeTrackFragment.getActivity());
                negativeTrackFragment.listView.setAdapter(negativeTrackFragment.adapter);
                negativeTrackFragment.updateDate();
            } catch (Exception e) {
                negativeTrackFragment.listView.setAdapter(null);
                negativeTrackFragment.updateDate();
                e.printStackTrace();
            }
        } else if (16896 == msg.what) {
            Negative_Track_Fragment.progressDialog.dismiss();
            String str = (String) msg.obj;
            // If decrypt or parse throws, brands stays empty, listPopup is neither replaced nor
            // shown, and a short toast appears.
            Negative_Track_Fragment.brands = new ArrayList<>();
            try {
                Negative_Track_Fragment.brands = JsonParser.parseAppraisalCounts(AesUtil.decrypt(str,
                        AesUtil.defaultKey));
                // the listener is created but never attached to the popup
                new NegativeTrackEmptyClickListener(this);
                Negative_Track_Fragment.listPopup = new NegativeTrackPopup(negativeTrackFragment.getActivity());
                Negative_Track_Fragment.listPopup.showAtLocation(negativeTrackFragment.listView, Gravity.CENTER,
                        0, 0);
            } catch (Exception e) {
                Toast.makeText(negativeTrackFragment.getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Any other what only dismisses the dialog and shows a toast; items, brands and the
            // list adapter keep their earlier values.
            Negative_Track_Fragment.progressDialog.dismiss();
            Toast.makeText(negativeTrackFragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
        }
    }

    final Negative_Track_Fragment negativeTrackFragment;
}
