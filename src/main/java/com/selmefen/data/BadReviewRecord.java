/*
 * Value object for one brand: the update date, change text and brand name are read through
 * getters, while rate and volume are public mutable fields read directly.
 */
package com.selmefen.data;

import java.util.List;

/**
 * One brand's row of the negative-track reply.
 */
public final class BadReviewRecord
{
  private String upDate;
  private String change;
  private String brandName;
  public double rate;
  public int volume;

  public BadReviewRecord(String upDate, String change, String brandName, double rate, int volume) {
	super();
	this.upDate = upDate;
	this.change = change;
	this.brandName = brandName;
	this.rate = rate;
	this.volume = volume;
  }

  public final String getDate()
  {
    return this.upDate;
  }

  public final String getChange()
  {
    return this.change;
  }

  public final String getBrandName()
  {
    return this.brandName;
  }
}
