/*
 * Click listener that opens FeedbackActivity from the host activity and finishes the host, so the
 * feedback screen takes its place in the back stack.
 */
package com.selmefen.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmefen.setting.FeedbackActivity;

/**
 * 点击跳转到反馈界面。 
 */
final class FeedbackClickListener implements View.OnClickListener {
        
        final HomeActivity activity;
        private final Activity hostActivity;
        
        FeedbackClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
                    Intent in=new Intent(hostActivity,FeedbackActivity.class);
                    // The host is finished only after the new activity has been requested.
                    hostActivity.startActivity(in);
                    hostActivity.finish();
        }
}
