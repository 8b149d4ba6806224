/*
 * Keeps the push-binding state and reads manifest meta-data for the push receiver. setBindFlag
 * stores "ok" or "not" under the key "bind_flag" in the default shared preferences, and isBound
 * reads that key back, so isBound is true only after a successful bind has been recorded. logText
 * is a process-wide string that the receiver grows one timestamped line at a time.
 */
package com.selmefen.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * 帮助类。
 */
public final class BindHelper {

    /**
     * Lives only in memory, so it starts empty again whenever the process restarts.
     */
    public static String logText = "";

    /**
     * 从AndroidManifest.xml中获取指定key的value。
     * @param context context
     * @param key value的key
     * @return 对应的value，获取不到时为null
     */
    public static String getMetaData(Context context, String key) {
        String value = null;
        if (context == null || key == null) {
            return value;
        }

        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled; without it the bundle is
            // null and every lookup returns null.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle metaData = appInfo != null ? appInfo.metaData : null;
            // Bundle.getString returns null when the entry exists but is not a string, such as a
            // numeric meta-data value.
            value = metaData != null ? metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return value;
    }

    /**
     * 记录bind的标志。
     * 
     * @param context context
     * @param bindOK 成功与否
     */
    public static void setBindFlag(Context context, boolean bindOK) {
        String flag = bindOK ? "ok" : "not";
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("bind_flag", flag);
        // commit writes synchronously and blocks the calling thread until the value is saved.
        edit.commit();
    }

    /**
     * 是否已经bind成功。
     * 
     * @param context context
     * @return 成功与否
     */
    public static boolean isBound(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key falls back to "", so a device that has never bound, or one whose flag is
        // "not", reports false.
        return "ok".equalsIgnoreCase(sp.getString("bind_flag", ""));
    }
}
