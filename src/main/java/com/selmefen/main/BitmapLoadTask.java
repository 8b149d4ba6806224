/*
 * Background task that gets one image by URL, from the file cache when it has the bytes or else
 * from the network, decodes it into a Bitmap and puts it in MainActivity's shared memory cache.
 * Bytes fetched from the network are also written to the file cache, so later loads skip the
 * fetch. After each success it sends code 0 to the activity's image list handler, which refreshes
 * the gallery adapter.
 */
package com.selmefen.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Message;

import com.zenlator.HttpFetcher;
import com.zenlator.ImageFileCache;

/**
 * 用于对于需要预加载的图像进行加载
 */
final class BitmapLoadTask extends AsyncTask {

        final MainActivity activity;
        
        /**
         * @param activity
         *                所属的界面。
         */
        BitmapLoadTask(MainActivity activity) {
                    super();
                    this.activity = activity;
                    
        }
        
        /**
         * 加载图片到内存中。
         * 
         * @param param
         *                需要加载的图片的地址。
         * @return 返回加载的图片。
         */
        private Bitmap loadBitmap(String... param) {
                    Bitmap bitmap = null;
                    try {
                       // Only the first parameter is used; any further URLs passed to one task are
                       // ignored.
                       String url = param[0];
                       if (!ImageFileCache.hasBytes(url)) {
                         byte[] bytes = new HttpFetcher().fetchBytes(this.activity, url);
                         bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                         MainActivity.bitmapCache.put(url, bitmap);
                         ImageFileCache.saveBytes(url, bytes);
                      } else {
                         //本地已有缓存，直接读取
                         byte[] bytes = ImageFileCache.loadBytes(url);
                         bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                         MainActivity.bitmapCache.put(url, bitmap);
                      }
                       Message message = new Message();
                       message.what = 0;
                       this.activity.imageListHandler.sendMessage(message);
                    } catch (Exception ex) {
                       // Any failure in fetching, decoding or caching is printed, and no refresh
                       // message is sent.
                       ex.printStackTrace();
                    }
                    return bitmap;
        }
        
        @Override
        protected final Object doInBackground(final Object... params) {
                    // The cast needs the caller to pass a real String[] as the argument array, as
                    // ImageListUpdateHandler does.
                    return this.loadBitmap((String[]) params);
        }
        
        @Override
        protected final void onCancelled() {
                    super.onCancelled();
        }
		}
