/*
 * Stores the reply as one date and twelve parallel string lists, all returned by reference. Each
 * row combines a name, brand, price and image URL with four platform lists, tm, jd, gm and sn.
 * Each of those is paired with a URL list that has the same prefix, and NewArrivalsHolder's four
 * buttons use the same prefixes.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The new-arrivals reply: its date and one row per model with its four shop links. Lists are kept by reference.
 */
public final class ModelBundleRecord
{
  private String upDate;
  private List<String> tmUrls;
  private List<String> jdUrls;
  private List<String> gmUrls;
  private List<String> snUrls;
  /**
   * tm, jd, gm and sn are returned through the Platforms getters, separate from the Urls getters.
   */
  private List<String> tm;
  private List<String> jd;
  private List<String> gm;
  private List<String> sn;
  private List<String> model;
  private List<String> price;
  private List<String> band;
  private List<String> image;

  public ModelBundleRecord(String upDate, List<String> tmUrls, List<String> jdUrls, List<String> gmUrls, List<String> snUrls, List<String> tm, List<String> jd, List<String> gm, List<String> sn, List<String> model, List<String> price, List<String> band, List<String> image) {
	super();
	this.upDate = upDate;
	this.tmUrls = tmUrls;
	this.jdUrls = jdUrls;
	this.gmUrls = gmUrls;
	this.snUrls = snUrls;
	this.tm = tm;
	this.jd = jd;
	this.gm = gm;
	this.sn = sn;
	this.model = model;
	this.price = price;
	this.band = band;
	this.image = image;
  }

  public final String getDate()
  {
    return this.upDate;
  }

  public final List<String> getTmUrls()
  {
    return this.tmUrls;
  }

  public final List<String> getJdUrls()
  {
    return this.jdUrls;
  }

  public final List<String> getGmUrls()
  {
    return this.gmUrls;
  }

  public final List<String> getSnUrls()
  {
    return this.snUrls;
  }

  public final List<String> getImageUrls()
  {
    return this.image;
  }

  public final List<String> getTmPlatforms()
  {
    return this.tm;
  }

  public final List<String> getJdPlatforms()
  {
    return this.jd;
  }

  public final List<String> getGmPlatforms()
  {
    return this.gm;
  }

  public final List<String> getSnPlatforms()
  {
    return this.sn;
  }

  public final List<String> getPrices()
  {
    return this.price;
  }

  /**
   * getNames returns model and getBrands returns band, so the getter names differ from the field
   * names.
   */
  public final List<String> getNames()
  {
    return this.model;
  }

  public final List<String> getBrands()
  {
    return this.band;
  }
}
