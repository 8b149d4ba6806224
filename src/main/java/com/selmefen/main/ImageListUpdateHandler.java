/*
 * Handler that drives banner image loading. Code 1 starts one BitmapLoadTask per URL queued in
 * MainActivity.pendingImageUrls and then empties the queue. Code 0, sent by each finished task,
 * refreshes the gallery adapter so the new bitmaps show.
 */
package com.selmefen.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

//处理图像集合更新的
final class ImageListUpdateHandler extends Handler {
        final MainActivity activity;
        ImageListUpdateHandler(MainActivity activity) {
                super();
                this.activity = activity;
        }
        @Override
        public final void handleMessage(Message msg) {
                try {
                        switch (msg.what) {
                        case 0:
                                MainActivity.galleryAdapter.notifyDataSetChanged();
                                break;
                        case 1:
                                // Each URL is wrapped in a String[] because BitmapLoadTask casts
                                // its parameters to that type.
                                for (int i = 0; i < MainActivity.pendingImageUrls.size(); i++) {
                                        new BitmapLoadTask(activity).execute(new String[]{(String) MainActivity.pendingImageUrls.get(i)});
                                        Log.i("mahua", (String) MainActivity.pendingImageUrls.get(i));
                                }
                                // Clearing after the loop keeps the same URLs from being started
                                // again by the next code 1.
                                MainActivity.pendingImageUrls.clear();
                                break;
                        default:
                                break;
                        }
                        super.handleMessage(msg);
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }
}
