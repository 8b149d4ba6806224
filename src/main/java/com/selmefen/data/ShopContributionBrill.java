/*
 * Holds three lists for the shop-contribution view: day strings, brand sums and overall sums, set
 * once by the full constructor.
 */
package com.selmefen.data;

import java.util.List;

public final class ShopContributionBrill
{
  private List<String> day;
  private List<Float> brandSum;
  private List<Float> allSum;

  public ShopContributionBrill()
  {
  }

  /**
   * The lists are kept by reference and not checked for null or equal length.
   */
  public ShopContributionBrill(List<String> day, List<Float> brandSum, List<Float> allSum) {
	super();
	this.day = day;
	this.brandSum = brandSum;
	this.allSum = allSum;
  }

  public final List<String> getDay()
  {
    return this.day;
  }

  public final List<Float> getBrandSum()
  {
    return this.brandSum;
  }

  public final List<Float> getAllSum()
  {
    return this.allSum;
  }

  @Override
public final String toString()
  {
    return "Shop_Contribution_Brill [day=" + this.day + ", brandsum=" + this.brandSum + ", allsum=" + this.allSum + "]";
  }
}
