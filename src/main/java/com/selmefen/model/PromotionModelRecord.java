/*
 * Holds one promotion-models reply as parallel lists: the value at index i of each list belongs to
 * the same row, so every list needs the same length for a row to be read whole. The constructor
 * checks nothing, and the getters return the stored lists, some under other names: getPriceDiffs
 * gives chajia, getPlatforms gives pingTai and getImageUrls gives image.
 */
package com.selmefen.model;

import java.util.List;

/**
 * The promotion-models reply: its date and one row per model. Lists are kept by reference.
 */
public final class PromotionModelRecord
{
  private String upDate;
  private List<String> brand;
  private List<String> model;
  private List<String> lastdayPrice;
  private List<String> todayPrice;
  private List<String> chajia;
  private List<String> url;
  private List<String> pingTai;
  private List<String> image;
  private List<String> shopPart;

  /**
   * Any argument may be null; it is stored as is and its getter then returns null.
   */
  public PromotionModelRecord(String upDate, List<String> brand, List<String> model, List<String> lastdayPrice, List<String> todayPrice, List<String> chajia, List<String> url, List<String> pingTai, List<String> image, List<String> shopPart) {
	super();
	this.upDate = upDate;
	this.brand = brand;
	this.model = model;
	this.lastdayPrice = lastdayPrice;
	this.todayPrice = todayPrice;
	this.chajia = chajia;
	this.url = url;
	this.pingTai = pingTai;
	this.image = image;
	this.shopPart = shopPart;
  }

  public final String getDate()
  {
    return this.upDate;
  }

  public final List<String> getBrands()
  {
    return this.brand;
  }

  public final List<String> getUrls()
  {
    return this.url;
  }

  public final List<String> getImageUrls()
  {
    return this.image;
  }

  public final List<String> getLastdayPrices()
  {
    return this.lastdayPrice;
  }

  public final List<String> getModels()
  {
    return this.model;
  }

  public final List<String> getTodayPrices()
  {
    return this.todayPrice;
  }

  public final List<String> getPriceDiffs()
  {
    return this.chajia;
  }

  public final List<String> getPlatforms()
  {
    return this.pingTai;
  }

  public final List<String> getShopParts()
  {
    return this.shopPart;
  }
}
