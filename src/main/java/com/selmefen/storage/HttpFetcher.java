/*
 * Fetches the text of an address with an HTTP GET and returns it as one string. The address first
 * goes through StorageConfig.serverAddress, which may swap its scheme, host and port. Only a 200
 * response is read, line by line. Errors are printed and give the same empty result as a failed
 * request.
 */
package com.selmefen.storage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class HttpFetcher
{
  public static String fetchContent(String address)
  {
    InputStream inputStream;
    String charset;
    // A failed request or a non-200 response returns "".
    String content = "";
    BufferedReader reader = null;
    try {
      // The connection is opened on the rewritten address, not the one passed in.
      HttpURLConnection urlConnection = (HttpURLConnection)new URL(StorageConfig.serverAddress(address)).openConnection();
      // The request headers and method must be set before connect, since URLConnection rejects
      // them afterwards.
      urlConnection.setRequestProperty("accept", "*/*");
      urlConnection.setRequestProperty("connection", "Keep-Alive");
      urlConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
      urlConnection.setRequestMethod("GET");
      urlConnection.connect();
      if (HttpURLConnection.HTTP_OK == urlConnection.getResponseCode()) {
        String contentType = urlConnection.getContentType();
        if ((contentType != null) && (contentType.contains("charset")))
          charset = contentType.substring(contentType.indexOf('=') + 1);
        inputStream = urlConnection.getInputStream();
        reader = new BufferedReader(new InputStreamReader(inputStream));

        while (true)
        {
          String lineText = reader.readLine();
          if (lineText == null)
            break;
          // Every line is prefixed with a newline, so lines "a" and "b" yield "\na\nb", a result
          // that starts with a newline.
          content += "\n" + lineText;
        }
      }
    }
    catch (MalformedURLException e) {
      // An unparsable address is printed and ends as "".
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        // reader stays null if the request failed or the response was not 200, so it is closed
        // only when a body was opened.
        if (reader != null)
          reader.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return content;
  }
}
