package com.selmefen.updatedemo;

public final class UpdateInfo
{
  private String AppName;
  private String AppVersion;
  private String VersionName;
  private String NewFunction;
  private int length;
  private String ApkName;

  public final String getAppName()
  {
    return AppName;
  }

  public final void setLength(int paramInt)
  {
    length = paramInt;
  }

  public final void setAppName(String paramString)
  {
    AppName = paramString;
  }

  public final String getAppVersion()
  {
    return AppVersion;
  }

  public final void setApkName(String paramString)
  {
    ApkName = paramString;
  }

  public final String getVersionName()
  {
    return VersionName;
  }

  public final void setAppVersion(String paramString)
  {
    AppVersion = paramString;
  }

  public final String getNewFunction()
  {
    return NewFunction;
  }

  public final void setVersionName(String paramString)
  {
    VersionName = paramString;
  }

  public final int getLength()
  {
    return length;
  }

  public final void setNewFunction(String paramString)
  {
    NewFunction = paramString;
  }

  public final String toString()
  {
    return "Update [AppName=" + AppName + ", ApkName=" + ApkName + ", AppVersion=" + AppVersion + ", VersionName=" + VersionName + ", newFucntion=" + NewFunction + ", length=" + length + "]";
  }
}
