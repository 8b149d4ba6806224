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
        private final Activity activity2;
        
        FeedbackClickListener(HomeActivity activity2, Activity act) {
                    super();
                    this.activity = activity2;
                    this.activity2 = act;
        }
        
        @Override
        public final void onClick(View v) {
                    Intent in=new Intent(activity2,FeedbackActivity.class);
                    activity2.startActivity(in);
                    activity2.finish();
        }
}
