/*
 * Menu click listener that selects entry 7 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and asks the best-selling fragment to load its data with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.BestSellingModels_Fragment;

final class BestSellingClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity hostActivity;
        
        BestSellingClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             //显示被选中的菜单项对应的内容
             HomeActivity.selectedIndex = 7;
             // selectedIndex already holds 7 when showSelectedFragment runs.
             this.activity.showSelectedFragment();
             HomeActivity.menuOpened = true;
             
             BestSellingModels_Fragment.loadData(this.hostActivity);
        }

}
