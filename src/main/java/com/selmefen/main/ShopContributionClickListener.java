/*
 * Menu click listener for entry 3. It selects index 3 in HomeActivity, shows the matching
 * fragment, marks the menu as opened and starts Shop_Contribution_Fragment's all-brands download
 * with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.Shop_Contribution_Fragment;

/**
 * 菜单上的门店贡献项监听处理类。 
 */
final class ShopContributionClickListener implements View.OnClickListener {
                
            /**
             * 所属的界面。 
             */
            final HomeActivity activity;
            
            /**
             * 门店贡献网络请求所需所属的界面。 
             */
            private final Activity hostActivity;
            
            /**
             *  给成员变量初始化。 
             *  @param activity 
             *          门店贡献所属的界面。
             *  @param hostActivity
             *      门店贡献网络请求所需所属的界面。
             */
            ShopContributionClickListener(HomeActivity activity, Activity hostActivity) {
                        super();
                        this.activity = activity;
                        this.hostActivity = hostActivity;
            }
                
            @Override
            public final void onClick(View v) {
                        //显示被选中的菜单项对应的内容
                        HomeActivity.selectedIndex = 3;
                        // selectedIndex already holds 3 when showSelectedFragment runs. menuOpened
                        // is set only after that call returns, unlike the price comparison
                        // listener, which sets it first.
                        this.activity.showSelectedFragment();
            
                        HomeActivity.menuOpened = true;
            
                        //门店贡献数据更新
                        Shop_Contribution_Fragment.startAllBrandsDownload(this.hostActivity);
            }

}
