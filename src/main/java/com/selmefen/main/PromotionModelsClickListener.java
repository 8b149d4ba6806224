/*
 * Menu click listener for entry 1. It marks the menu as opened, selects index 1, shows the
 * matching fragment and then starts the Promotion_Models_Fragment download with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Promotion_Models_Fragment;

/**
 * 菜单上的促销机型项监听处理类。 
 */
final class PromotionModelsClickListener implements View.OnClickListener {
                
           /**
            * 所属的界面。 
            */
           final HomeActivity activity;
           
           /**
            * 促销机型网络请求所需所属的界面。 
            */
           private final Activity hostActivity;
           
         PromotionModelsClickListener(HomeActivity activity, Activity hostActivity) {
                      super();
                      this.activity = activity;
                      this.hostActivity = hostActivity;
           }
                
                
         @Override
         public final void onClick(View v) {
                      HomeActivity.menuOpened = true;
                      HomeActivity.selectedIndex = 1;
         
                      // This runs after both static flags are written, so it sees index 1, and the
                      // download starts only after the fragment has been shown.
                      this.activity.showSelectedFragment();
         
                      //促销机型数据更新
                      Promotion_Models_Fragment.startDownload(this.hostActivity);
       }
}
