package com.selmefen.storage;

import android.os.Environment;

public final class StorageConfig
{
  /**
   * This is read once, when the class first loads, and later changes to the storage location are
   * not picked up.
   */
  public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

  /**
   * The system property selmefen.server (such as http://127.0.0.1:8099), when set, takes the place
   * of the scheme, host and port of every address the app fetches; path and query stay.
   */
  public static String serverAddress(String address)
  {
    String server = System.getProperty("selmefen.server");
    if (server == null || server.length() == 0)
      return address;
    int path = address.indexOf('/', address.indexOf("://") + 3);
    return server + (path < 0 ? "" : address.substring(path));
  }
}
