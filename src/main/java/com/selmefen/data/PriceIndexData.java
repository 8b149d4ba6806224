/*
 * Stores a date and five per-brand lists. names and changes are raw lists, so PriceIndexAdapter
 * casts their entries to CharSequence and String.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The price-index reply: its date, the two week labels and one row per brand (the two indexes and the change). Lists are kept by reference.
 */
public final class PriceIndexData
{
  private String date;
  /**
   * Raw list with no element type; callers must cast each entry themselves.
   */
  private List values;
  private List names;
  /**
   * For the adapter, "999" marks no data and every other entry must be an integer string.
   */
  private List changes;
  private List<String> rates;
  private List<String> prices;

  public PriceIndexData(String date, List values, List names, List changes, List<String> rates, List<String> prices) {
	super();
	this.date = date;
	this.values = values;
	this.names = names;
	this.changes = changes;
	this.rates = rates;
	this.prices = prices;
  }

  public final String getDate()
  {
    return this.date;
  }

  public final List getValues()
  {
    return this.values;
  }

  public final List getNames()
  {
    return this.names;
  }

  public final List<String> getRates()
  {
    return this.rates;
  }

  public final List<String> getPrices()
  {
    return this.prices;
  }

  public final List getChanges()
  {
    return this.changes;
  }
}
