/*
 * Handler on MainActivity that dispatches messages by code. Code 5376 carries a version JSON
 * string, which is parsed into a one-item UpdateInfo list; the update dialog is shown when that
 * version is higher than the running one, and then startLoginService and startDownService are
 * called. Code 1792 carries banner JSON that fills the shared URL list, the dot indicators and the
 * gallery adapter, and starts the timer. Any other code counts as download progress when arg2
 * carries the marker 111111111; otherwise it shows a network failure toast.
 */
package com.selmefen.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.selmefen.parse.AdvJsonParser;
import com.selmefen.updatedemo.UpdateInfo;
import com.selmefen.dialog.DialogHelper;
import com.zenlator.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class VersionCheckHandler extends Handler {

             //用于提供应用程序所属的上层Activity构件实例，内部类由此而获得功能调用的上下文环境。
          final MainActivity activity;

          VersionCheckHandler(MainActivity activity) {
                      super();
                      this.activity = activity;
          }

          @Override
          public final void handleMessage(final Message msg) {
                  if (5376 == msg.what) {
                      String versionInfo = (String) msg.obj;
                      try {
                          List<UpdateInfo> returnList = new ArrayList<UpdateInfo>();
                          // Only the first element of the Data array is read, and an empty array
                          // throws and skips the rest of the try.
                          JSONArray dataArray = new JSONObject(versionInfo).getJSONArray("Data");
                          JSONObject versionObject = dataArray.getJSONObject(0);
                          UpdateInfo updateInfo = new UpdateInfo();

                          updateInfo.setAppName(versionObject.getString("AppName"));
                          updateInfo.setApkName(versionObject.getString("ApkName"));
                          updateInfo.setVersionName(versionObject.getString("VersionName"));
                          updateInfo.setAppVersion(versionObject.getString("appVersion"));
                          updateInfo.setNewFunction(versionObject.getString("newFucntion"));
                          updateInfo.setLength(versionObject.getInt("ApkLength"));
                      returnList.add(updateInfo);
                          Log.i("data",returnList.toString());
                          
                      MainActivity.updateInfos = returnList;

                     // The version name is parsed as a double, e.g. "1.3" against a currentVersion
                     // of 1.2 shows the dialog, while a non-numeric name throws and no dialog
                     // appears.
                     if(Double.parseDouble(returnList.get(0).getVersionName()) > MainActivity.app.currentVersion){
                                 // 弹出升级的提示
                                 DialogHelper.showUpdateDialog(this.activity);
                     }
                     
                     } catch (Exception e) {
                          e.printStackTrace();
                      }
                     // These calls come after the try, so they run even when the version JSON
                     // fails to parse.
                     MainActivity.startLoginService(this.activity);
                     MainActivity.startDownService(this.activity);
                  }else if (1792 == msg.what) {
                      String string = (String) msg.obj;
                 try {
                   // json数据解析赋值
                           this.activity.bannerList = new AdvJsonParser().parseAdvList(string);
                           MainActivity.buildBannerMaps(this.activity);
                          for (int i = 0; i < MainActivity.bannerMaps.size(); i++) {
                           // URLs are appended, so a second banner message adds its URLs to those
                           // already in the list.
                           MainActivity.bannerImageUrls.add(((Map) MainActivity.bannerMaps.get(i)).get("imgUrl").toString());
                         }

                   // Exactly three dot views are used, and dot 0 starts focused before any
                   // selection event arrives.
                   this.activity.indicators = new ImageView[]{(ImageView) this.activity.findViewById(R.id.dot_1),
                           (ImageView) this.activity.findViewById(R.id.dot_2),
                           (ImageView) this.activity.findViewById(R.id.dot_3)};

                   this.activity.indicators[0].setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_dot_focused));

                   MainActivity.galleryAdapter = new GalleryAdapter(MainActivity.bannerImageUrls, this.activity);//设置图片适配器

                   MainActivity.gallery.setAdapter(MainActivity.galleryAdapter);
                   MainActivity.gallery.setOnItemSelectedListener(this.activity.itemSelectedListener);
                  
                   // 开始定时任务
                   if (MainActivity.timer == null) {
                            // The null check keeps repeated banner messages from starting a second
                            // timer.
                            MainActivity.startTimer();
                   }
                 } catch (Exception e) {
                             e.printStackTrace();
                   }

                  }else{
                         // Only messages marked with this arg2 value are treated as download
                         // progress, and everything else falls through to the toast.
                         if(msg.arg2==111111111){
                                 switch (msg.what){
                                 case 1:           
                                  //更新显示进度
                                  MainActivity.progressBar.setProgress(msg.arg1);
                                  // arg1 is the percentage shown both on the bar and in the status
                                  // text.
                                  MainActivity.downloadProgress = msg.arg1;
                                  MainActivity.statusText.setText("已为您加载了：" + MainActivity.downloadProgress + "%");
                                  break;
                                 case 2:
                                  //下载完毕后，跳转至安装界面
                                  Intent intent = new Intent(Intent.ACTION_VIEW);
                                  intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "AVC.apk")), "application/vnd.android.package-archive");
                                  this.activity.startActivity(intent);
                                  // The process ends right after the installer intent is sent,
                                  // unlike ApkUpdateHandler, which keeps running.
                                  System.exit(0);
                                  break;
           case -1:
             //下载出问题的话会弹出对应的提示
             String error = msg.getData().getString("error");
             Toast.makeText(this.activity, error, Toast.LENGTH_LONG).show();
             break;
                                 default:
                                  break;
                                        }
                         }else{
                        // Reached for any code other than 5376 and 1792 that lacks the marker.
                        Toast.makeText(this.activity, "网速不给力，请重新加载", Toast.LENGTH_SHORT).show();
                       }
                  }
      }

}
