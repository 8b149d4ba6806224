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
  Map cache = new HashMap();

  public static Drawable fetchDrawable(String urlString)
  {
    InputStream localInputStream;
    try
    {
      localInputStream = (InputStream)new URL(StorageConfig.serverAddress(urlString)).getContent();
    }
    catch (MalformedURLException localMalformedURLException)
    {
      localInputStream = null;
      localMalformedURLException.printStackTrace();
        }
    catch (IOException localIOException)
    {
      localInputStream = null;
      localIOException.printStackTrace();
    }
    Drawable drawable = Drawable.createFromStream(localInputStream, "src");
    try
    {
      if (localInputStream != null)
        localInputStream.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return drawable;
  }

  public final Drawable loadDrawable(final String imageUrl, final ImageCallback callback)
  {
	  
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
