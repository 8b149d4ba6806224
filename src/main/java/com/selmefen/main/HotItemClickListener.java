/*
 * Menu click listener that selects entry 8 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and asks Hot_Item_Fragment to refresh its items with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Hot_Item_Fragment;

final class HotItemClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity hostActivity;
        
        HotItemClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             //显示被选中的菜单项对应的内容
             HomeActivity.selectedIndex = 8;
             // selectedIndex already holds 8 when showSelectedFragment runs.
             this.activity.showSelectedFragment();
             HomeActivity.menuOpened = true;
             
             Hot_Item_Fragment.refreshItems(hostActivity);
        }
}
