/*
 * Loads drawables asynchronously, keeping a map from URL to Drawable. loadDrawable returns a
 * cached non-null drawable at once. Otherwise it starts a FetchThread and returns null, and the
 * result arrives later through the ImageCallback via CallbackHandler. fetchDrawable blocks on the
 * network, so it is only called from FetchThread.
 */
package com.zenlator;

import android.graphics.drawable.Drawable;

import com.selmefen.storage.StorageConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader
{
  /**
   * Filled by FetchThread; a null value records a failed fetch and counts as a miss.
   */
  Map cache = new HashMap();

  public static Drawable fetchDrawable(String urlString)
  {
    InputStream inputStream;
    try
    {
      inputStream = (InputStream)new URL(StorageConfig.serverAddress(urlString)).getContent();
    }
    catch (MalformedURLException e)
    {
      inputStream = null;
      e.printStackTrace();
        }
    catch (IOException e)
    {
      inputStream = null;
      e.printStackTrace();
    }
    Drawable drawable = Drawable.createFromStream(inputStream, "src");
    try
    {
      if (inputStream != null)
        inputStream.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return drawable;
  }

  public final Drawable loadDrawable(final String imageUrl, final ImageCallback callback)
  {
	  
    // Each call that misses starts its own thread, so repeated calls before a fetch finishes fetch
    // the same URL again.
    if (this.cache.containsKey(imageUrl))
    {
      Drawable drawable=(Drawable) this.cache.get(imageUrl);
      if (drawable != null)
        return drawable;
      		
    }
    CallbackHandler handler = new  CallbackHandler(this,callback,imageUrl);
    new  FetchThread(this,imageUrl,handler).start();
    return null;
  }
}
