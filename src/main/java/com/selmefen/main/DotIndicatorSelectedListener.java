package com.selmefen.main;

import android.view.View;
import android.widget.AdapterView;

final class DotIndicatorSelectedListener implements AdapterView.OnItemSelectedListener {

        final com.selmefen.main.MainActivity activity;
        
        DotIndicatorSelectedListener(final MainActivity activity) {
                super();
                this.activity = activity;
        }
        
        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    this.activity.currentIndex = position;
                    int relativePosition = position % MainActivity.maxPages;
                    this.activity.indicators[relativePosition].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_focused));
                       if (relativePosition > 0) this.activity.indicators[relativePosition - 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       if (relativePosition < MainActivity.maxPages - 1) this.activity.indicators[relativePosition + 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       if (relativePosition == 0) this.activity.indicators[MainActivity.maxPages - 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       if (relativePosition == MainActivity.maxPages - 1) this.activity.indicators[0].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                                    MainActivity.startBannerThread(activity);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
        }
        

}
