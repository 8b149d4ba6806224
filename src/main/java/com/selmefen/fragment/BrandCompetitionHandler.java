/*
 * Receives the brand-sales response on the handler's thread and fills the fragment's list. A what
 * of 768 carries an encrypted string, which is decrypted with AesUtil.defaultKey, parsed into
 * dataList and shown through a new BrandCompetitionAdapter. Any other what is handled as a failed
 * load. Both paths first dismiss the static progressDialog and end up calling updateView.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.adapter.BrandCompetitionAdapter;
import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.ChartJsonParser;

import java.util.ArrayList;

final class BrandCompetitionHandler extends Handler {

    BrandCompetitionHandler(Brand_Competition_Fragment fragment) {
        super();
        brandCompetitionFragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (768 == msg.what) {
            Brand_Competition_Fragment.progressDialog.dismiss();
            // If the sliding menu was left open, it is closed and the flag is cleared so the two
            // stay in step.
            if (HomeActivity.menuOpened) {
                HomeActivity.slidingMenu.toggle();
                HomeActivity.menuOpened = false;
            }
            String str = (String) msg.obj;
            // dataList is reset before parsing, so if decrypt or parse throws, it is left empty
            // rather than holding earlier results.
            Brand_Competition_Fragment.dataList = new ArrayList<>();
            try {
                Brand_Competition_Fragment.dataList = ChartJsonParser.parseBrandSales(AesUtil.decrypt(str,
                        AesUtil.defaultKey));
                brandCompetitionFragment.adapter = new BrandCompetitionAdapter(Brand_Competition_Fragment.dataList,
                        brandCompetitionFragment.getActivity());
                brandCompetitionFragment.listView.setAdapter(brandCompetitionFragment.adapter);
                brandCompetitionFragment.updateView();
            } catch (Exception e) {
                // On a payload that fails to decrypt or parse, the list is emptied by removing its
                // adapter.
                brandCompetitionFragment.listView.setAdapter(null);
                brandCompetitionFragment.updateView();
                e.printStackTrace();
            }
        } else {
            // On failure, dataList is emptied, the view is updated, the adapter is removed and a
            // short toast is shown.
            Brand_Competition_Fragment.progressDialog.dismiss();
            Brand_Competition_Fragment.dataList = new ArrayList<>();
            brandCompetitionFragment.updateView();
            brandCompetitionFragment.listView.setAdapter(null);
            Toast.makeText(brandCompetitionFragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
        }
    }

    final Brand_Competition_Fragment brandCompetitionFragment;
}
