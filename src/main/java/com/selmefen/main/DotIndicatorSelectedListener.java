/*
 * Gallery selection listener that records the selected position on MainActivity, moves the focused
 * dot of the page indicator to match, and calls MainActivity.startBannerThread on every selection.
 */
package com.selmefen.main;

import android.view.View;
import android.widget.AdapterView;

final class DotIndicatorSelectedListener implements AdapterView.OnItemSelectedListener {

        final MainActivity activity;
        
        DotIndicatorSelectedListener(final MainActivity activity) {
                super();
                this.activity = activity;
        }
        
        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // currentIndex is the value PreloadRunnable compares before and after its
                    // delay.
                    this.activity.currentIndex = position;
                    // Positions wrap onto the dots, e.g. with 3 dots position 4 gives dot 1: dot 1
                    // is focused and dots 0 and 2 are reset.
                    int relativePosition = position % MainActivity.dotCount;
                    this.activity.indicators[relativePosition].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_focused));
                       if (relativePosition > 0) this.activity.indicators[relativePosition - 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       if (relativePosition < MainActivity.dotCount - 1) this.activity.indicators[relativePosition + 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       // Wrap case: at dot 0 the last dot is reset, and at the last dot dot 0 is
                       // reset, which covers a one-step move across the ends.
                       if (relativePosition == 0) this.activity.indicators[MainActivity.dotCount - 1].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                       if (relativePosition == MainActivity.dotCount - 1) this.activity.indicators[0].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_normal));
                                    MainActivity.startBannerThread(activity);
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
        }
        

}
