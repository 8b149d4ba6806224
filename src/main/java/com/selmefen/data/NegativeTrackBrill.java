/*
 * Holds three lists for the negative-track view: bad appraisal counts, all appraisal counts and
 * date strings, set by the full constructor and read through getters.
 */
package com.selmefen.data;

import java.util.List;

public final class NegativeTrackBrill
{
  private List<Float> badAppraisalCounts;
  private List<Float> appraisalCounts;
  private List<String> dateTime;

  public NegativeTrackBrill()
  {
  }

  /**
   * The lists are kept by reference, with no check that they are the same length or non-null.
   */
  public NegativeTrackBrill(List<Float> badAppraisalCounts, List<Float> appraisalCounts,List<String> dateTime) {
	super();
	this.badAppraisalCounts = badAppraisalCounts;
	this.appraisalCounts = appraisalCounts;
	this.dateTime = dateTime;
  }

  public final List<Float> getBadAppraisalCounts()
  {
    return this.badAppraisalCounts;
  }

  public final List<Float> getAppraisalCounts()
  {
    return this.appraisalCounts;
  }

  public final List<String> getDateTime()
  {
    return this.dateTime;
  }

  @Override
public final String toString()
  {
    // Null lists print as "null" through concatenation.
    return "Negative_Track_Brill [badAppraisalCounts=" + this.badAppraisalCounts + ", appraisalCounts=" + this.appraisalCounts + ", dateTime=" + this.dateTime +"]";
  }
}
