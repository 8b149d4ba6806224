/*
 * Menu click listener that selects entry 2 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and then asks Negative_Track_Fragment to request its data with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Negative_Track_Fragment;

/**
 * 菜单上负轨扫描监听类。 
 */
final class NegativeTrackClickListener implements View.OnClickListener {
        
        /**
         * 所属的界面。 
         */
        final HomeActivity activity;
        
          /**
          * 负轨扫描网络请求所需所属的界面。 
          */
          private final Activity hostActivity;
        
          /**
           *  给成员变量初始化。 
           *  @param activity 
           *          负轨扫描所属的界面。
           *  @param hostActivity
           *      负轨扫描网络请求所需所属的界面。
           */
          NegativeTrackClickListener(HomeActivity activity, Activity hostActivity) {
                      super();
                      this.activity = activity;
                      this.hostActivity = hostActivity;
          }
                
          @Override
          public final void onClick(View v) {
            //显示被选中的菜单项对应的内容
                      HomeActivity.selectedIndex = 2;
                      // selectedIndex is written first, so it already holds 2 when
                      // showSelectedFragment runs; the data request is sent only after the
                      // fragment has been shown.
                      this.activity.showSelectedFragment();
                      HomeActivity.menuOpened = true;
            
                      //负轨扫描数据更新
                      Negative_Track_Fragment.requestData(this.hostActivity);
          }
}
