package com.zenlator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selmefen.storage.StorageConfig;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public final class HttpFetcher
{
  private DefaultHttpClient httpclient;
  private InputStream instream;
  private boolean stopped = false;

  private synchronized void shutdownConnection()
  {
    try
    {
      if (this.httpclient != null)
      {
        this.stopped = true;
        this.httpclient.getConnectionManager().shutdown();
        this.httpclient = null;
      }
      if (this.instream != null)
        this.instream.close();
    }
    catch (IOException localIOException)
    {
      throw sneakyThrow(localIOException);
    }
  }

  public final byte[] fetchBytes(Context paramContext, String paramString)
  {
    try
    {
      ByteArrayBuffer bab = null;
      this.stopped = false;
      HttpGet localHttpGet = new HttpGet(StorageConfig.serverAddress(paramString));
      this.httpclient = new DefaultHttpClient();
      String str;
      if (paramContext == null)
        str = null;
      else
      {
        ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
        NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
        if (localNetworkInfo != null)
          if (localNetworkInfo.getType() == 1)
            str = localNetworkInfo.getTypeName();
          else
            str = localNetworkInfo.getExtraInfo();
        else
          str = null;
      }
      // CMWAP connections need the carrier's WAP proxy
      if (str != null && str.equals("cmwap"))
      {
        HttpHost localHttpHost = new HttpHost("10.0.0.172", 80);
        this.httpclient.getParams().setParameter("http.route.default-proxy", localHttpHost);
      }
      HttpConnectionParams.setConnectionTimeout(this.httpclient.getParams(), 5000);
      HttpConnectionParams.setSoTimeout(this.httpclient.getParams(), 60000);
      HttpResponse httpResponse = this.httpclient.execute(localHttpGet);
      if (httpResponse.getStatusLine().getStatusCode() == 200)
      {
        this.instream = httpResponse.getEntity().getContent();
        if (this.instream != null)
        {
          httpResponse.getEntity().getContentLength();
           bab = new ByteArrayBuffer(1024);
          byte[] temp = new byte[1024];
          int readLen = 0;
          
          while (((readLen = this.instream.read(temp)) != -1) && (!this.stopped))
          {
        	  bab.append(temp, 0, readLen);
          }
        }
        shutdownConnection();
        
      }
      else
        throw new IOException("HTTP " + httpResponse.getStatusLine().getStatusCode());
      return bab.toByteArray();
    }
    catch (IOException localIOException)
    {
      throw sneakyThrow(localIOException);
    }
    finally
    {
      shutdownConnection();
    }
    
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
