/*
 * Plain holder for one advertisement entry: its name, image URL and link target, each null until
 * set. toString prints all three for logging.
 */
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

  public final void setAdvName(String advName)
  {
    AdvName = advName;
  }

  public final String getImageLink()
  {
    return ImageLink;
  }

  public final void setImageLink(String imageLink)
  {
    ImageLink = imageLink;
  }

  public final String getLink()
  {
    return Link;
  }

  public final void setLink(String link)
  {
    Link = link;
  }

  public final String toString()
  {
    return "Image [AdvName=" + AdvName + ", ImageLink=" + ImageLink + ", Link=" + Link + "]";
  }
}
