/*
 * Click listener that finishes the host activity passed to it, whatever view was clicked.
 */
package com.selmefen.main;

import android.app.Activity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {

        final HomeActivity activity;
        private final Activity hostActivity;

        FinishClickListener(HomeActivity activity, Activity hostActivity) {
                    super();
                    this.activity = activity;
                    this.hostActivity = hostActivity;
        }
        
        @Override
        public final void onClick(View v) {
             // finish closes the host screen and returns to whatever is below it in the back
             // stack.
             this.hostActivity.finish();
        }

}
