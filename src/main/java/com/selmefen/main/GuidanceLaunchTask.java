/*
 * A timer task that leaves the welcome screen: on the Timer's own thread, not the main thread, it
 * starts the given intent and then finishes the welcome activity.
 */
package com.selmefen.main;

import android.content.Intent;

import java.util.TimerTask;

final class GuidanceLaunchTask extends TimerTask {
    /**
         * 所属的欢迎界面。
         */
        final WelcomeActivity activity;

        /**
         * 即将进入的界面意图。
         */
        private final Intent intent;

        /**
         * 初始化所属界面和界面意图。
         * 
         * @param activity
         *            所属的欢迎活动 。
         * @param intent
         *            需要发射的界面意图。
         */
        GuidanceLaunchTask(final WelcomeActivity activity, final Intent intent) {
            super();
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public final void run() {
            this.activity.startActivity(this.intent);
            // Finishing after the start takes the welcome screen off the back stack, so Back from
            // the next screen does not return to it.
            this.activity.finish();
        }

}
