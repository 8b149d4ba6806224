/*
 * Handler that turns download messages into screen updates for the APK update flow: code 1 moves
 * the shared progress bar and status text, code 2 opens the downloaded file with the system
 * installer, and code -1 shows the error text carried in the message data. It reads and writes
 * static fields of MainActivity, so those views must exist before any message arrives.
 */
package com.selmefen.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * 处理apk更新下载进度的Handler。 
 */
final class ApkUpdateHandler extends Handler {
    
        /**
         * 所属视图。 
         */
        final MainActivity activity;
        
        ApkUpdateHandler(final MainActivity activity) {
                    super();
                    this.activity = activity;
        }
        
        @Override
        public final void handleMessage(final Message msg) {
                    // Messages are ignored while the handling thread is flagged as interrupted,
                    // but the parent handler is still called afterwards.
                    if (!Thread.currentThread().isInterrupted()) {
                         switch (msg.what) {
                         case 1:
                            //更新显示进度
                            MainActivity.progressBar.setProgress(msg.arg1);
                            // arg1 is the percentage, e.g. 45 sets the bar to 45 and the text to
                            // 已为您加载了：45%.
                            MainActivity.downloadProgress = msg.arg1;
                            MainActivity.statusText.setText("已为您加载了：" + MainActivity.downloadProgress + "%");
                            break;
                         case 2:
                            //下载完毕后，跳转至安装界面
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The file is looked for as AVC.apk at the root of external storage,
                            // and the package-archive MIME type makes the system open it with the
                            // installer.
                            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "AVC.apk")), "application/vnd.android.package-archive");
                            this.activity.startActivity(intent);
                            break;
                         case -1:
                             //下载出问题的话会弹出对应的提示
                             String error = msg.getData().getString("error");
                         Toast.makeText(this.activity, error, Toast.LENGTH_LONG).show();
                         break;
                         default:
                             break;
                         }
                    }
                    super.handleMessage(msg);
       }

}
