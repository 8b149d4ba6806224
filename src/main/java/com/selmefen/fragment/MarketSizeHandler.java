/*
 * Renders the sales-trend response into the fragment's three charts. A what of 512 carries an
 * encrypted string, which is decrypted, parsed into items and drawn; any other what is a failed
 * load. The fragment's isVolumeMode decides whether volume or amount series are drawn. Every path
 * dismisses progressDialog, calls showFirstItem and invalidates averageChart, trendChart and
 * volumeChart.
 */
package com.selmefen.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selmefen.main.AesUtil;
import com.selmefen.main.HomeActivity;
import com.selmefen.parse.ChartJsonParser;

import java.util.ArrayList;

final class MarketSizeHandler extends Handler {

    MarketSizeHandler(Market_Size_Fragment fragment) {
        super();
        marketSizeFragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (512 == msg.what) {
            Market_Size_Fragment.progressDialog.dismiss();
            if (HomeActivity.menuOpened) {
                HomeActivity.slidingMenu.toggle();
                HomeActivity.menuOpened = false;
            }
            String str = (String) msg.obj;
            // items is set empty first, so a thrown decrypt or parse leaves it empty rather than
            // stale.
            Market_Size_Fragment.items = new ArrayList<>();
            try {
                Market_Size_Fragment.items = ChartJsonParser.parseSalesTrend(AesUtil.decrypt(str, AesUtil
                        .defaultKey));
                // When isVolumeMode is true, the average values, volume bars and trend values are
                // drawn. When it is false, the secondary average values, amount bars and secondary
                // trend values are drawn instead.
                if (marketSizeFragment.isVolumeMode) {
                    marketSizeFragment.drawAverageValues();
                    marketSizeFragment.drawVolumeBars();
                    marketSizeFragment.drawTrendValues();
                } else {
                    marketSizeFragment.drawAverageSecondaryValues();
                    marketSizeFragment.drawAmountBars();
                    marketSizeFragment.drawTrendSecondaryValues();
                }
                // averageChart and trendChart animate along X and volumeChart along Y, all with
                // the same value of 1500. Each invalidate call then requests a redraw.
                marketSizeFragment.averageChart.animateX(1500);
                marketSizeFragment.averageChart.invalidate();
                marketSizeFragment.trendChart.animateX(1500);
                marketSizeFragment.trendChart.invalidate();
                marketSizeFragment.volumeChart.animateY(1500);
                marketSizeFragment.volumeChart.invalidate();
                Market_Size_Fragment.showFirstItem();
            } catch (Exception e) {
                // On a bad payload, the charts are still invalidated so they redraw with whatever
                // data they currently hold.
                Market_Size_Fragment.showFirstItem();
                marketSizeFragment.averageChart.invalidate();
                marketSizeFragment.trendChart.invalidate();
                marketSizeFragment.volumeChart.invalidate();
                e.printStackTrace();
            }
        } else {
            Market_Size_Fragment.progressDialog.dismiss();
            Market_Size_Fragment.showFirstItem();
            marketSizeFragment.averageChart.invalidate();
            marketSizeFragment.trendChart.invalidate();
            marketSizeFragment.volumeChart.invalidate();
            Toast.makeText(marketSizeFragment.getActivity(), "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
        }
    }

    final Market_Size_Fragment marketSizeFragment;
}
