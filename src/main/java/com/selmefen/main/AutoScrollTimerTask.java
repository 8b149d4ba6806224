/*
 * Timer task that posts code 1 to the auto-scroll handler, so gallery moves run on that handler's
 * thread instead of the Timer thread.
 */
package com.selmefen.main;

import java.util.TimerTask;

final class AutoScrollTimerTask extends TimerTask {
        AutoScrollTimerTask() {
                super();
        }
        @Override
        public final void run() {
                
                MainActivity.autoScrollHandler.sendEmptyMessage(1);
        }
}
