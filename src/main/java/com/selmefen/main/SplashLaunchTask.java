/*
 * Timer task that, when its Timer fires, starts the given intent from the welcome screen and then
 * finishes that screen.
 */
package com.selmefen.main;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 定时任务，延时之后启动指定界面并关闭欢迎界面。
 */
final class SplashLaunchTask extends TimerTask {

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
     *            所属的欢迎视图。
     * @param intent
     *            需要发射的界面意图。
     */
    SplashLaunchTask(final WelcomeActivity activity, final Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // run executes on the Timer's background thread, not the UI thread, and the next screen is
        // requested before the welcome screen is finished.
        this.activity.startActivity(this.intent);
        this.activity.finish();
    }
}
