package com.selmefen.data;

import java.util.List;

/**
 * Per-day lists, kept by reference, with no checks on nulls or matching lengths.
 */
public final class ShopContributionBrill
{
  private List day;
  private List brandSum;
  private List allSum;

  public ShopContributionBrill()
  {
  }

  public ShopContributionBrill(List day, List brandSum, List allSum) {
	super();
	this.day = day;
	this.brandSum = brandSum;
	this.allSum = allSum;
  }

  public final List getDay()
  {
    return this.day;
  }

  public final List getBrandSum()
  {
    return this.brandSum;
  }

  public final List getAllSum()
  {
    return this.allSum;
  }

  @Override
public final String toString()
  {
    // The sums print as lowercase brandsum and allsum.
    return "Shop_Contribution_Brill [day=" + this.day + ", brandsum=" + this.brandSum + ", allsum=" + this.allSum + "]";
  }
}
