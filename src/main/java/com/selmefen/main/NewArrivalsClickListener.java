/*
 * Menu click listener that selects entry 4 in HomeActivity, shows the matching fragment, marks the
 * menu as opened and asks New_Arrivals_Fragment to request its data with the host activity.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

import com.selmefen.fragment.New_Arrivals_Fragment;

final class NewArrivalsClickListener implements View.OnClickListener {

    /**
     * 所属的主界面。
     */
    final HomeActivity activity;

    /**
     * 数据请求所需的界面。
     */
    private final Activity hostActivity;

    NewArrivalsClickListener(HomeActivity activity, Activity hostActivity) {
        super();
        this.activity = activity;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onClick(View v) {
        // 显示被选中的菜单项对应的内容
        HomeActivity.selectedIndex = 4;
        // selectedIndex already holds 4 when showSelectedFragment runs.
        this.activity.showSelectedFragment();

        HomeActivity.menuOpened = true;

        New_Arrivals_Fragment.requestData(this.hostActivity);
    }

}
