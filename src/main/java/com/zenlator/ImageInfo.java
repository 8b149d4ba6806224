package com.zenlator;

public final class ImageInfo
{
  private String AdvName;
  private String ImageLink;
  private String Link;

  public final String getAdvName()
  {
    return AdvName;
  }

  public final void setAdvName(String paramString)
  {
    AdvName = paramString;
  }

  public final String getImageLink()
  {
    return ImageLink;
  }

  public final void setImageLink(String paramString)
  {
    ImageLink = paramString;
  }

  public final String getLink()
  {
    return Link;
  }

  public final void setLink(String paramString)
  {
    Link = paramString;
  }

  public final String toString()
  {
    return "Image [AdvName=" + AdvName + ", ImageLink=" + ImageLink + ", Link=" + Link + "]";
  }
}
