/*
 * Menu click listener that selects entry 6 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and asks Brand_Competition_Fragment to load its data with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Brand_Competition_Fragment;

final class BrandCompetitionClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity hostActivity;
        
        BrandCompetitionClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             //显示被选中的菜单项对应的内容
             HomeActivity.selectedIndex = 6;
             // selectedIndex already holds 6 when showSelectedFragment runs.
             this.activity.showSelectedFragment();
             HomeActivity.menuOpened = true;
             
             Brand_Competition_Fragment.loadData(this.hostActivity);
        }

}
