/*
 * Builds and shows the app's alert dialogs: an update prompt, a prompt to add followed data, a
 * share picker and an exit confirmation. Each method fills an AlertDialog.Builder and wires one of
 * the package's click listeners to its buttons, handing each listener the context, activity or
 * dialog it needs. Only showUpdateDialog is static; the other methods need a DialogHelper
 * instance.
 */
package com.selmefen.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.selmefen.adapter.GridImageAdapter;
import com.selmefen.main.MainActivity;
import com.selmefen.main.R;
import com.selmefen.updatedemo.UpdateInfo;

import java.util.ArrayList;
import java.util.List;

public final class DialogHelper {
	
	//软件升级提示框
	public static void showUpdateDialog(Context context){
		// Reads every field from the first element of MainActivity.updateInfos. That element must
		// be an UpdateInfo, or the cast throws.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Not cancelable, so the back key cannot close it; the user must pick update or the
		// negative button, and the negative button exits the process.
		builder.setCancelable(false)
		.setTitle("软件升级")
		.setMessage("发现新版本建议立即更新使用"
				+ "\n" + "软件名称:" + ((UpdateInfo) MainActivity.updateInfos.get(0)).getAppName()
				+ "\n" + "新版本号:" + ((UpdateInfo) MainActivity.updateInfos.get(0)).getAppVersion()
				+ "\n" + "新功能介绍:" + ((UpdateInfo) MainActivity.updateInfos.get(0)).getNewFunction())
		.setPositiveButton("马上更新", new UpdateClickListener(context))
		.setNegativeButton("以后再说", new QuitClickListener());
		builder.create().show();
	}
	
	/**
	 * The only button opens CollectionActivity, and setCancelable(false) means back or an outside
	 * touch cannot close the dialog.
	 */
	public void showAddCategoryDialog(Activity activity){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("尚未关注数据")
       .setCancelable(false)
       .setTitle("温馨提示")
       .setPositiveButton("现在就去添加", new OpenCollectionClickListener(this,activity));
       builder.create().show();
	}
	public void showShareDialog(Context context){
		View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
		GridView gridView = (GridView)dialog.findViewById(R.id.share_gridview);
		List bitmaps = new ArrayList();
		List titles = new ArrayList();
		// bitmaps and titles are parallel lists. Indexes 0 and 1 must stay in step with the
		// positions that ShareItemClickListener switches on.
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.datashow_share_friends));
		bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.datashow_share_weixin));
		titles.add("朋友圈");
		titles.add("微信");
		gridView.setAdapter(new GridImageAdapter(bitmaps, titles, context));
		AlertDialog alert = new AlertDialog.Builder(context).setView(dialog).
				setNegativeButton("取消", new EmptyClickListener(this)).show();
		// The item listener is attached after show() because it needs the shown AlertDialog in
		// order to dismiss it.
		gridView.setOnItemClickListener(new ShareItemClickListener(this, context, alert));
	        
	}
	public void showExitDialog(Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
     	builder.setMessage("你确定退出吗？")
          .setCancelable(false)
          .setPositiveButton("确定", new ExitClickListener(this))
          .setNegativeButton("返回", new CancelClickListener(this));
      	builder.create().show();
	}
}
