/*
 * Holds a date and three parallel string lists with one entry per shop, all returned by reference.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The shop-contribution ranking: its date, the shops, their shares and their changes. Lists are kept by reference.
 */
public final class ShopContributionData
{
  private String upDate;
  private List<String> shop;
  private List<String> change;
  private List<String> rose;

  public ShopContributionData(String upDate, List<String> shop, List<String> change, List<String> rose) {
	super();
	this.upDate = upDate;
	this.shop = shop;
	this.change = change;
	this.rose = rose;
  }

  public final String getDate()
  {
    return this.upDate;
  }

  public final List<String> getNames()
  {
    return this.shop;
  }

  /**
   * getShares returns the change list and getChanges returns the rose list, so the getter and
   * field names are crossed.
   */
  public final List<String> getShares()
  {
    return this.change;
  }

  public final List<String> getChanges()
  {
    return this.rose;
  }
}
