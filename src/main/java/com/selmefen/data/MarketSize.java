/*
 * Holds one market-size record: a date string and seven raw Lists, set together through the full
 * constructor and read back through getters. There are no setters, so the fields change only if a
 * caller changes a list it passed in or got back.
 */
package com.selmefen.data;

import java.util.List;

public final class MarketSize
{
  private String date;
  private List week;
  private List volume;
  private List sales;
  private List salesMomV;
  private List volumeMomV;
  private List salesAnV;
  private List volumeAnV;

  /**
   * An instance built this way keeps every field null, so each getter returns null.
   */
  public MarketSize()
  {
  }

  /**
   * The lists are stored as given, not copied, and nothing checks that they have matching lengths
   * or element types.
   */
  public MarketSize(String date, List week, List volume, List sales, List salesMomV,
		List volumeMomV, List salesAnV, List volumeAnV) {
	super();
	this.date = date;
	this.week = week;
	this.volume = volume;
	this.sales = sales;
	this.salesMomV = salesMomV;
	this.volumeMomV = volumeMomV;
	this.salesAnV = salesAnV;
	this.volumeAnV = volumeAnV;
  }

  public final String getDate()
  {
    return this.date;
  }

  public final List getWeek()
  {
    return this.week;
  }

  public final List getVolume()
  {
    return this.volume;
  }

  public final List getSales()
  {
    return this.sales;
  }

  public final List getSalesMomV()
  {
    return this.salesMomV;
  }

  public final List getVolumeMomV()
  {
    return this.volumeMomV;
  }

  public final List getSalesAnV()
  {
    return this.salesAnV;
  }

  public final List getVolumeAnV()
  {
    return this.volumeAnV;
  }

  @Override
public final String toString()
  {
    // String concatenation prints any null field as "null", so this works on an instance made by
    // the empty constructor.
    return "MarketSize [date=" + this.date + ", week=" + this.week + ", volume=" + this.volume + ", sales=" + this.sales + ", SalesMomV=" + this.salesMomV + ", VolumeMomV=" + this.volumeMomV + ", SalesAnV=" + this.salesAnV + ", VolumeAnV=" + this.volumeAnV + "]";
  }
}
