package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.BestSellingModels_Fragment;

final class BestSellingClickListener implements View.OnClickListener {
        final HomeActivity activity;
        private final Activity activity2;
        
        BestSellingClickListener(HomeActivity activity2, Activity act) {
                    super();
                    this.activity = activity2;
                    this.activity2 = act;
        }
        
        @Override
        public final void onClick(View v) {
             //显示被选中的菜单项对应的内容
             HomeActivity.selectedIndex = 7;
             this.activity.showSelectedFragment();
             HomeActivity.menuOpened = true;
             
             BestSellingModels_Fragment.loadData(this.activity2);
        }

}
