/*
 * Runnable that waits two seconds and checks whether the gallery selection has moved in that time.
 * Only if it has not moved does it queue the current banner URL and its direct neighbours into
 * MainActivity.pendingImageUrls. It then sends code 1, so the image list handler starts loading
 * them.
 */
package com.selmefen.main;

import android.os.Message;

// 预加载的线程
final class PreloadRunnable implements Runnable {
        final MainActivity activity;
        PreloadRunnable(MainActivity activity) {
                super();
                this.activity = activity;
        }
        @Override
        public final void run() {
                try {
                        int active = activity.currentIndex;
                        Thread.sleep(2000);//延时2秒后才开始加载数据
                        // A changed index means another selection happened during the wait, and
                        // this run then queues nothing.
                        if (active == activity.currentIndex) {
                                // Example: 3 URLs and currentIndex 7 give current 1, which queues
                                // URLs 1, 0 and 2. Neighbours do not wrap, so current 0 queues no
                                // previous URL. An empty URL list makes the modulo throw, and the
                                // empty catch swallows it.
                                int current = activity.currentIndex % MainActivity.bannerImageUrls.size();
                                MainActivity.pendingImageUrls.add((String) MainActivity.bannerImageUrls.get(current));
                                if (current != 0) {
                                        if (MainActivity.bannerImageUrls.get(current - 1) != null) {
                                                MainActivity.pendingImageUrls.add((String) MainActivity.bannerImageUrls.get(current - 1));
                                        }
                                }
                                if (current != MainActivity.bannerImageUrls.size() - 1) {
                                        if (MainActivity.bannerImageUrls.get(current + 1) != null) {
                                                MainActivity.pendingImageUrls.add((String) MainActivity.bannerImageUrls.get(current + 1));
                                        }
                                }
                                Message message = new Message();
                                message.what = 1;
                                activity.imageListHandler.sendMessage(message);
                        }
                } catch (Exception e) {
                }
        }
}
