/*
 * Menu click listener for entry 0. It marks the menu as opened, selects index 0 in HomeActivity,
 * shows the matching fragment and asks Price_Comparison_Fragment to request fresh data with the
 * host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Price_Comparison_Fragment;

/**
 * 菜单上的价格对比项监听处理类。 
 */
final class PriceComparisonClickListener implements View.OnClickListener {
        
        /**
         * 所属的界面。 
         */
        final HomeActivity activity;
        
        /**
         * 价格对比网络请求所需所属的界面。 
         */
        private final Activity hostActivity;
        
        /**
         *  给成员变量初始化。 
         *  @param activity 
         *          价格对比所属的界面。
         *  @param hostActivity
         *      价格对比网络请求所需所属的界面。
         */
        PriceComparisonClickListener(HomeActivity activity, Activity hostActivity) {
                     super();
                     this.activity = activity;
                     this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             HomeActivity.menuOpened = true;
             HomeActivity.selectedIndex = 0;
             // Both static flags are set before showSelectedFragment runs, and the request is sent
             // after the fragment is shown.
             this.activity.showSelectedFragment();
             
             //数据更新
             Price_Comparison_Fragment.requestData(this.hostActivity);
        }

}
