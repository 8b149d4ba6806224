/*
 * Listener for the sliding menu's opened event. It stores its HomeActivity, and its onOpened body
 * is empty, so opening the menu triggers no work here.
 */
package com.selmefen.main;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 处理菜单被打开后的逻辑。
 */
final class MenuOpenedListener implements SlidingMenu.OnOpenedListener {

    /**
     * 所属的界面。
     */
    final HomeActivity activity;

    /**
     * 构造方法，传入监听对应的主界面。
     * 
     * @param activity
     *            监听对应的主界面。
     */
    MenuOpenedListener(final HomeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 菜单打开后的事件，不做处理。
     */
    @Override
    public final void onOpened() {
    }

}
