/*
 * Holds one price-comparison reply as string lists passed to the constructor and returned as they
 * are. The three choice getters feed the brand, platform and attribute pickers. The other four
 * lists are read together by row index, so they must have the same length.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The price-comparison reply: the brand, platform and attribute choices, then one row per model (brand, platform, attribute, price, model). Lists are kept by reference.
 */
public final class AttributesRecord
{
  private List<String> dBrand;
  private List<String> dModel;
  private List<String> dShuxing;
  private List<String> brand;
  private List<String> pingTai;
  private List<String> shuXing;
  private List<String> cjPrice;
  private List<String> model;
  private String upDate;

  public AttributesRecord(List<String> dBrand, List<String> dModel, List<String> dShuxing, List<String> brand, List<String> pingTai, List<String> shuXing, List<String> cjPrice, List<String> model, String upDate) {
	super();
	this.dBrand = dBrand;
	this.dModel = dModel;
	this.dShuxing = dShuxing;
	this.brand = brand;
	this.pingTai = pingTai;
	this.shuXing = shuXing;
	this.cjPrice = cjPrice;
	this.model = model;
	this.upDate = upDate;
  }

  public final List<String> getBrandChoices()
  {
    return this.dBrand;
  }

  /**
   * Returns dModel, the list the platform picker indexes by popup position.
   */
  public final List<String> getPlatformChoices()
  {
    return this.dModel;
  }

  public final List<String> getAttributeChoices()
  {
    return this.dShuxing;
  }

  /**
   * getTypeList returns pingTai and getOnlineList returns shuXing; the getter names do not match
   * the field names.
   */
  public final List<String> getTypeList()
  {
    return this.pingTai;
  }

  public final List<String> getOnlineList()
  {
    return this.shuXing;
  }

  public final List<String> getBrandList()
  {
    return this.brand;
  }

  public final List<String> getNameList()
  {
    return this.model;
  }

  public final List<String> getPriceList()
  {
    return this.cjPrice;
  }
}
