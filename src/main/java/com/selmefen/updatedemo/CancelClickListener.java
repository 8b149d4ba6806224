/*
 * Handles the progress dialog's stop button: it dismisses the dialog, deletes AVC.apk under the
 * configured external storage path, and ends the whole process with System.exit(0).
 */
package com.selmefen.updatedemo;

import android.content.DialogInterface;

import com.selmefen.storage.StorageConfig;
import com.selmefen.setting.SettingUtils;

import java.io.File;

final class CancelClickListener implements DialogInterface.OnClickListener
{
  CancelClickListener(ApkUpdater updater)
  {
	  this.updater=updater;
  }

  final ApkUpdater updater;
   
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    SettingUtils.deleteFile(new File(StorageConfig.externalStoragePath + "/AVC.apk"));
    System.exit(0);
  }
}
