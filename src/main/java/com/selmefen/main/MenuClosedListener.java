/*
 * Listener for the sliding menu's closed event. It keeps the HomeActivity it was built with, but
 * does nothing when the menu closes.
 */
package com.selmefen.main;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * 处理菜单收起后的逻辑。 
 */
final class MenuClosedListener implements SlidingMenu.OnClosedListener {
        
        /**
         * 所属的界面。 
         */
        final HomeActivity activity;
        
        /**
         *  构造方法，传入监听对应的主界面。
         *  @param activity 
         *          监听对应的主界面。
         */
        MenuClosedListener(final HomeActivity activity) {
                    super();
                    this.activity = activity;
        }

        /**
         * The body is empty, so closing the menu changes no state.
         */
        @Override
        public final void onClosed() {
        }

}
