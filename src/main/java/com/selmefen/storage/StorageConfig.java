package com.selmefen.storage;

import android.os.Environment;

public final class StorageConfig
{
  /**
   * This is read once, when the class first loads, and later changes to the storage location are
   * not picked up.
   */
  public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
