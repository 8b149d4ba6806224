/*
 * Reads a URL's whole body into a byte array with Apache HttpClient, adding a proxy when the
 * active mobile network reports the name cmwap. fetchBytes makes a fresh client per call and keeps
 * it and the response stream in fields so shutdownConnection can release both. The stopped flag
 * ends the read loop early. Because this state is per instance, overlapping fetchBytes calls on
 * one instance share the same fields. Non-200 statuses and IO failures come out as the original
 * IOException, rethrown without a throws clause.
 */
package com.zenlator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selmefen.storage.StorageConfig;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public final class HttpFetcher
{
  private DefaultHttpClient httpclient;
  private InputStream instream;
  private boolean stopped = false;

  /**
   * Runs twice on success, after the read and again in finally. Nulling httpclient makes the
   * second call skip the shutdown.
   */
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
    catch (IOException e)
    {
      throw sneakyThrow(e);
    }
  }

  public final byte[] fetchBytes(Context context, String url)
  {
    try
    {
      ByteArrayBuffer buffer = null;
      this.stopped = false;
      HttpGet httpGet = new HttpGet(StorageConfig.serverAddress(url));
      this.httpclient = new DefaultHttpClient();
      String networkName;
      if (context == null)
        networkName = null;
      else
      {
        // Wi-Fi is identified by its type name, while mobile networks report the extra info
        // string, which is what gets compared with cmwap.
        NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null)
          if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            networkName = networkInfo.getTypeName();
          else
            networkName = networkInfo.getExtraInfo();
        else
          networkName = null;
      }
      // CMWAP connections need the carrier's WAP proxy
      if (networkName != null && networkName.equals("cmwap"))
      {
        HttpHost proxy = new HttpHost("10.0.0.172", 80);
        this.httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
      }
      // Timeouts are in milliseconds: 5 seconds to connect and 60 seconds between reads.
      HttpConnectionParams.setConnectionTimeout(this.httpclient.getParams(), 5000);
      HttpConnectionParams.setSoTimeout(this.httpclient.getParams(), 60000);
      HttpResponse httpResponse = this.httpclient.execute(httpGet);
      if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
      {
        this.instream = httpResponse.getEntity().getContent();
        if (this.instream != null)
        {
          buffer = new ByteArrayBuffer(1024);
          byte[] temp = new byte[1024];
          int readLen = 0;
          
          // The loop stops at end of stream or once stopped is set, keeping whatever bytes were
          // read so far.
          while (((readLen = this.instream.read(temp)) != -1) && (!this.stopped))
          {
        	  buffer.append(temp, 0, readLen);
          }
        }
        shutdownConnection();
        
      }
      else
        throw new IOException("HTTP " + httpResponse.getStatusLine().getStatusCode());
      return buffer.toByteArray();
    }
    catch (IOException e)
    {
      throw sneakyThrow(e);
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
