/*
 * Menu click listener that selects entry 9 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and starts the Price_Index_Fragment download with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Price_Index_Fragment;

final class PriceIndexClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity hostActivity;
        
        PriceIndexClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             //显示被选中的菜单项对应的内容
             HomeActivity.selectedIndex = 9;
             // selectedIndex already holds 9 when showSelectedFragment runs.
             this.activity.showSelectedFragment();
             HomeActivity.menuOpened = true;
             
             Price_Index_Fragment.startDownload(hostActivity);
        }

}
