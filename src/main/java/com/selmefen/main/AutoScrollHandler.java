/*
 * Handler that moves the shared banner gallery one step each time it receives code 1, by feeding
 * it a simulated left or right key press.
 */
package com.selmefen.main;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

final class AutoScrollHandler extends Handler {
        
        AutoScrollHandler() {
                super();
        }
        
        @Override
        public final void handleMessage(Message msg) {
           switch (msg.what) {
           case 1:
              //自动轮播，到末尾时向左
              if (MainActivity.gallery.getSelectedItemPosition() >= MainActivity.gallery.getCount() - 1) {
                  MainActivity.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
               } else {
                  MainActivity.gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
               }
              break;
           default:
                break;
           }
      }
}
