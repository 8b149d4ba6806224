package com.selmefen.updatedemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.storage.StorageConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class ApkUpdater
{
  public AlertDialog progressDialog;

  private static void sendProgressMessage(int what, int progress)
  {
    Message msg = new Message();
    msg.what = what;
    msg.arg1 = progress;
    msg.arg2 = 111111111;
    MainActivity.mainHandler.sendMessage(msg);
  }

  public final void showProgressDialog(Context paramContext)
  {
    LinearLayout layout = (LinearLayout)LayoutInflater.from(paramContext).inflate(R.layout.update_layout, null);
    MainActivity.progressBar = (ProgressBar)layout.findViewById(R.id.down_pb);
    MainActivity.statusText = (TextView)layout.findViewById(R.id.tv);
    AlertDialog.Builder builder = new AlertDialog.Builder(paramContext);
    builder.setView(layout);
    builder.setCancelable(false);
    builder.setTitle("版本更新进度提示");
    builder.setNegativeButton("停止下载", new CancelClickListener(this));
    progressDialog = builder.show();
    new UpdateThread(this).start();
    paramContext.startService(new Intent(paramContext, VersionService.class));
    return;
  }

  @SuppressWarnings("deprecation")
  public final void downloadApk(String paramString)
  {
    FileOutputStream localObject = null;
    InputStream localInputStream = null;
    DefaultHttpClient localDefaultHttpClient = new DefaultHttpClient();
    HttpGet localHttpGet = new HttpGet(StorageConfig.serverAddress(paramString));
    try
    {
      HttpEntity localHttpEntity = localDefaultHttpClient.execute(localHttpGet).getEntity();
      int i = ((UpdateInfo)MainActivity.bannerItems.get(0)).getLength();
      Log.i("文件总大小", "====" + i + "-------------");
      localInputStream = localHttpEntity.getContent();
      if (localInputStream != null)
      {
        File filepath = new File(Environment.getExternalStorageDirectory(), "AVC.apk");
         localObject = new FileOutputStream(filepath);
        byte[] data = new byte[1024];
         float ff = 0.0F;
        while (true)
        {
          int count = localInputStream.read(data);
          if (count == -1)
            break;
          
          localObject.write(data, 0, count);
          ff += count;
          int progress = (int)(ff * 100.0F / i);
          sendProgressMessage(1, progress);
        }
      }
      sendProgressMessage(2, 0);
      progressDialog.dismiss();
      localObject.flush();
      
      if (localObject != null)
    	  localObject.close();
      
    }
    catch (Exception localException)
    {
      Message msg = MainActivity.mainHandler.obtainMessage(-1, 0, 111111111);
      msg.getData().putString("error", "下载失败：" + localException.getMessage());
      msg.sendToTarget();
    }
    finally
    {
      try
      {
        if (localInputStream != null)
          localInputStream.close();
        if (localObject != null)
          localObject.close();
      }
      catch (IOException localIOException) {}
    }
  }

}
