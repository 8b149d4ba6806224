/*
 * Downloads an update APK over HTTP into external storage and reports progress to the main
 * activity's handler. showProgressDialog builds a progress dialog that cannot be dismissed by the
 * user and puts its bar and text view into MainActivity statics. It then starts UpdateThread,
 * which calls downloadApk off the UI thread, and starts VersionService. downloadApk streams the
 * body to a file and posts messages to MainActivity.mainHandler: what=1 with a percent, what=2 on
 * completion, and -1 with error text. The total size comes from the first UpdateInfo in
 * MainActivity.updateInfos, so that list must be filled before the download starts.
 */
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

  /**
   * Builds a fresh Message carrying the code in what and the value in arg1. arg2 gets the same
   * fixed value the error message in downloadApk uses.
   */
  private static void sendProgressMessage(int what, int progress)
  {
    Message msg = new Message();
    msg.what = what;
    msg.arg1 = progress;
    msg.arg2 = 111111111;
    MainActivity.mainHandler.sendMessage(msg);
  }

  public final void showProgressDialog(Context context)
  {
    // The views are stored statically so the handler receiving progress messages can update them,
    // so this must run before UpdateThread starts posting.
    LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.update_layout, null);
    MainActivity.progressBar = (ProgressBar)layout.findViewById(R.id.down_pb);
    MainActivity.statusText = (TextView)layout.findViewById(R.id.tv);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(layout);
    // Back-press cannot close the dialog, so the stop button's listener is the only way out.
    builder.setCancelable(false);
    builder.setTitle("版本更新进度提示");
    builder.setNegativeButton("停止下载", new CancelClickListener(this));
    progressDialog = builder.show();
    // downloadApk blocks on the network, so it runs on its own thread.
    new UpdateThread(this).start();
    context.startService(new Intent(context, VersionService.class));
  }

  @SuppressWarnings("deprecation")
  public final void downloadApk(String url)
  {
    FileOutputStream outputStream = null;
    InputStream inputStream = null;
    DefaultHttpClient httpClient = new DefaultHttpClient();
    HttpGet httpGet = new HttpGet(StorageConfig.serverAddress(url));
    try
    {
      HttpEntity entity = httpClient.execute(httpGet).getEntity();
      // An empty updateInfos list throws here and ends up in the catch block as a failure message.
      int totalLength = ((UpdateInfo)MainActivity.updateInfos.get(0)).getLength();
      Log.i("文件总大小", "====" + totalLength + "-------------");
      inputStream = entity.getContent();
      if (inputStream != null)
      {
        // The file is always written to the same fixed name, so each download overwrites the
        // previous one.
        File filepath = new File(Environment.getExternalStorageDirectory(), "AVC.apk");
         outputStream = new FileOutputStream(filepath);
        byte[] data = new byte[1024];
         float downloaded = 0.0F;
        while (true)
        {
          int count = inputStream.read(data);
          if (count == -1)
            break;
          
          outputStream.write(data, 0, count);
          downloaded += count;
          // The math is done in float, so downloaded*100 cannot overflow int. For example, 512000
          // of 1024000 bytes gives 50.
          int progress = (int)(downloaded * 100.0F / totalLength);
          sendProgressMessage(1, progress);
        }
      }
      sendProgressMessage(2, 0);
      progressDialog.dismiss();
      outputStream.flush();
      
      if (outputStream != null)
    	  outputStream.close();
      
    }
    catch (Exception e)
    {
      // The error goes out as what=-1 and arg1=0, with the reason in the bundle under "error".
      Message msg = MainActivity.mainHandler.obtainMessage(-1, 0, 111111111);
      msg.getData().putString("error", "下载失败：" + e.getMessage());
      msg.sendToTarget();
    }
    finally
    {
      // Runs on both success and failure, and close errors are ignored.
      try
      {
        if (inputStream != null)
          inputStream.close();
        if (outputStream != null)
          outputStream.close();
      }
      catch (IOException e) {}
    }
  }

}
