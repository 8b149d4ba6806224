/*
 * Menu click listener that selects entry 5 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and asks Market_Size_Fragment to refresh its items with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Market_Size_Fragment;

final class MarketSizeClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity hostActivity;
        
        MarketSizeClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
                    HomeActivity.selectedIndex = 5;
         // selectedIndex already holds 5 when showSelectedFragment runs.
         this.activity.showSelectedFragment();
         HomeActivity.menuOpened = true;
         
         Market_Size_Fragment.refreshItems(hostActivity);
        }
}
