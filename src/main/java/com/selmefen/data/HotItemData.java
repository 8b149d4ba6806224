/*
 * Holds a date and three parallel string lists, brands, volumes and sales, that are read together
 * by index, so their lengths must match.
 */
package com.selmefen.data;

import java.util.List;

/**
 * A hot-item subcategory's brands with their volumes and sales. Lists are kept by reference.
 */
public final class HotItemData
{
  private String date;
  private List<String> brands;
  private List<String> volumes;
  private List<String> sales;

  public HotItemData(String date, List<String> brands, List<String> volumes, List<String> sales) {
	super();
	this.date = date;
	this.brands = brands;
	this.volumes = volumes;
	this.sales = sales;
  }

  public final List<String> getBrands()
  {
    return this.brands;
  }

  public final List<String> getVolumes()
  {
    return this.volumes;
  }

  public final List<String> getSales()
  {
    return this.sales;
  }
}
