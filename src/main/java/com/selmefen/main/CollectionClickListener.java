/*
 * Click listener that opens CollectionActivity from the host activity and then finishes the host,
 * so going back from the collection screen does not return to it.
 */
package com.selmefen.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmefen.setting.CollectionActivity;

final class CollectionClickListener implements View.OnClickListener {

                final HomeActivity activity;
                private final Activity hostActivity;

                CollectionClickListener(HomeActivity activity, Activity hostActivity) {
                         super();
                         this.activity = activity;
                         this.hostActivity = hostActivity;
                }
        
                @Override
                public final void onClick(View v) {
                         Intent in = new Intent(hostActivity,CollectionActivity.class);
                         hostActivity.startActivity(in);
                         // finish comes after startActivity, so the new screen has already been
                         // requested when the host closes.
                         hostActivity.finish();
                }

}
