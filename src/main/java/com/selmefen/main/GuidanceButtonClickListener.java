/*
 * Click listener for the start button on the last guidance page. It goes to LoginActivity when
 * GuidanceActivity.cid is empty and to MainActivity otherwise, and it finishes the guidance
 * activity in both cases.
 */
package com.selmefen.main;

import android.content.Intent;
import android.view.View;

import com.selmefen.setting.LoginActivity;

final class GuidanceButtonClickListener implements View.OnClickListener {

         final GuidancePagerAdapter adapter;
         
         GuidanceButtonClickListener(GuidancePagerAdapter adapter){
                     super();
                     this.adapter = adapter;
         }
         
         @Override
         public final void onClick(View v) {
                     // cid must be non-null here, because equals is called on it.
                     if(GuidanceActivity.cid.equals("")){
                                 Intent in=new Intent(adapter.activity,LoginActivity.class);
                                 adapter.activity.startActivity(in);
                     }else{
                                 Intent in=new Intent(adapter.activity,MainActivity.class);
                                 adapter.activity.startActivity(in);//跳转到APP主界面
                                 // The slide transition is applied only when sdkVersion is above
                                 // 5, and it must follow startActivity to affect that launch.
                                 if(GuidanceActivity.sdkVersion > 5) adapter.activity.overridePendingTransition(R.anim.move_in_left, R.anim.move_out_left);
                     }
                     adapter.activity.finish();
         }

}
