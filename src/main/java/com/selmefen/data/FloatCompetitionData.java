/*
 * Carries one reply as a date, a week list, a names list and six Float lists passed to the
 * constructor. The getters rename the fields: the change getters return momV and momS, and the
 * proportion and rate getters return the permeability lists with first and second crossed relative
 * to the constructor order.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The hot-item reply: its date, the two week labels and one row per subcategory (week-on-week change and penetration, by volume and by sales). Lists are kept by reference.
 */
public final class FloatCompetitionData
{
  private String date;
  private List<String> week;
  private List<String> names;
  private List<Float> momV;
  private List<Float> momS;
  private List<Float> permeabilityW;
  private List<Float> permeabilityL;
  private List<Float> permeabilityWS;
  private List<Float> permeabilityLS;

  public FloatCompetitionData(String date, List<String> week, List<String> names, List<Float> momV, List<Float> momS, List<Float> permeabilityW, List<Float> permeabilityL, List<Float> permeabilityWS, List<Float> permeabilityLS) {
	super();
	this.date = date;
	this.week = week;
	this.names = names;
	this.momV = momV;
	this.momS = momS;
	this.permeabilityW = permeabilityW;
	this.permeabilityL = permeabilityL;
	this.permeabilityWS = permeabilityWS;
	this.permeabilityLS = permeabilityLS;
  }

  public final String getDate()
  {
    return this.date;
  }

  public final List<String> getWeek()
  {
    return this.week;
  }

  public final List<String> getNames()
  {
    return this.names;
  }

  /**
   * Returns the same names list as getNames, so both getters share one reference.
   */
  public final List<String> getBands()
  {
    return this.names;
  }

  public final List<Float> getProportionChanges()
  {
    return this.momV;
  }

  public final List<Float> getRateChanges()
  {
    return this.momS;
  }

  /**
   * First maps to the L list and second to the W list, although the constructor takes W before L;
   * the rate pair below follows the same pattern.
   */
  public final List<Float> getFirstProportions()
  {
    return this.permeabilityL;
  }

  public final List<Float> getSecondProportions()
  {
    return this.permeabilityW;
  }

  public final List<Float> getFirstRates()
  {
    return this.permeabilityLS;
  }

  public final List<Float> getSecondRates()
  {
    return this.permeabilityWS;
  }
}
