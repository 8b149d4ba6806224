package com.selmefen.main;

import android.app.Activity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {

        final HomeActivity activity;
        private final Activity activity2;

        FinishClickListener(HomeActivity activity2, Activity act) {
                    super();
                    this.activity = activity2;
                    this.activity2 = act;
        }
        
        @Override
        public final void onClick(View v) {
             this.activity2.finish();
        }

}
