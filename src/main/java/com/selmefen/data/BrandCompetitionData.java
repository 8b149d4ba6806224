/*
 * Keeps one brand-competition reply as parallel lists plus single strings. Shares arrive as Float
 * lists, while values and changes stay strings. Two separate name lists are kept, brandNames and
 * names.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The brand-competition reply: its date, the two week labels, one row per brand (last and this week's shares and values, change) and the platform's two shares. Lists are kept by reference.
 */
public final class BrandCompetitionData
{
  private String date;
  private List<String> brandNames;
  private List<String> names;
  /**
   * Both proportion lists hold boxed Float values, so unboxing a null entry throws.
   */
  private List<Float> firstProportions;
  private List<Float> secondProportions;
  private List<String> changes;
  private List<String> firstValues;
  private List<String> secondValues;
  /**
   * lastProportion and proportion are single strings for the whole record, not per row.
   */
  private String lastProportion;
  private String proportion;

  public BrandCompetitionData(String date, List<String> brandNames, List<String> names, List<Float> firstProportions, List<Float> secondProportions, List<String> changes, List<String> firstValues, List<String> secondValues, String lastProportion, String proportion) {
	super();
	this.date = date;
	this.brandNames = brandNames;
	this.names = names;
	this.firstProportions = firstProportions;
	this.secondProportions = secondProportions;
	this.changes = changes;
	this.firstValues = firstValues;
	this.secondValues = secondValues;
	this.lastProportion = lastProportion;
	this.proportion = proportion;
  }

  public final String getDate()
  {
    return this.date;
  }

  public final String getLastProportion()
  {
    return this.lastProportion;
  }

  public final String getProportion()
  {
    return this.proportion;
  }

  /**
   * Returns brandNames; getNames below returns the separate names list.
   */
  public final List<String> getBrandNames()
  {
    return this.brandNames;
  }

  public final List<String> getNames()
  {
    return this.names;
  }

  public final List<Float> getFirstProportions()
  {
    return this.firstProportions;
  }

  public final List<Float> getSecondProportions()
  {
    return this.secondProportions;
  }

  public final List<String> getFirstValues()
  {
    return this.firstValues;
  }

  public final List<String> getSecondValues()
  {
    return this.secondValues;
  }

  public final List<String> getChanges()
  {
    return this.changes;
  }
}
