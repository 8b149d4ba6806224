/*
 * Holds one update description: app name, version text, version name, new-feature text, APK name
 * and byte length, all null or 0 until set. downloadApk reads the length of the first entry in
 * MainActivity.updateInfos as the total when computing percentages. ApkName has a setter and
 * appears only in toString.
 */
package com.selmefen.updatedemo;

public final class UpdateInfo
{
  private String AppName;
  private String AppVersion;
  private String VersionName;
  private String NewFunction;
  /**
   * Size of the APK in bytes; it is the divisor for download progress, so it must be set before
   * the download runs.
   */
  private int length;
  private String ApkName;

  public final String getAppName()
  {
    return AppName;
  }

  public final void setLength(int length)
  {
    this.length = length;
  }

  public final void setAppName(String appName)
  {
    AppName = appName;
  }

  public final String getAppVersion()
  {
    return AppVersion;
  }

  public final void setApkName(String apkName)
  {
    ApkName = apkName;
  }

  public final String getVersionName()
  {
    return VersionName;
  }

  public final void setAppVersion(String appVersion)
  {
    AppVersion = appVersion;
  }

  public final String getNewFunction()
  {
    return NewFunction;
  }

  public final void setVersionName(String versionName)
  {
    VersionName = versionName;
  }

  public final int getLength()
  {
    return length;
  }

  public final void setNewFunction(String newFunction)
  {
    NewFunction = newFunction;
  }

  public final String toString()
  {
    // Lists every field for logging; the NewFunction value is printed under the label newFucntion.
    return "Update [AppName=" + AppName + ", ApkName=" + ApkName + ", AppVersion=" + AppVersion + ", VersionName=" + VersionName + ", newFucntion=" + NewFunction + ", length=" + length + "]";
  }
}
