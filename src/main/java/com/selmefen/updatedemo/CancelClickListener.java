package com.selmefen.updatedemo;

import android.content.DialogInterface;

import com.selmefen.storage.StorageConfig;
import com.selmefen.setting.SettingUtils;

import java.io.File;

final class CancelClickListener implements DialogInterface.OnClickListener
{
  CancelClickListener(ApkUpdater paramApkUpdater)
  {
	  this.updater=paramApkUpdater;
  }

  final ApkUpdater updater;
   
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    SettingUtils.deleteFile(new File(new StringBuilder(String.valueOf(StorageConfig.externalStoragePath)).append("/AVC.apk").toString()));
    System.exit(0);
  }
}
