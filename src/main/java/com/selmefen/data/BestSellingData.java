/*
 * Stores a date, a category name and five parallel string lists with one entry per model, all
 * returned as given.
 */
package com.selmefen.data;

import java.util.List;

/**
 * The best-selling models reply: its date, the week label and one row per model. Lists are kept by reference.
 */
public final class BestSellingData
{
  private String date;
  private String categoryName;
  /**
   * As parallel lists, all five must be the same size for a row index to be valid in each of them.
   */
  private List<String> models;
  private List<String> names;
  private List<String> changes;
  private List<String> volumes;
  private List<String> sales;

  public BestSellingData(String date, String categoryName, List<String> models, List<String> names, List<String> changes, List<String> volumes, List<String> sales) {
	super();
	this.date = date;
	this.categoryName = categoryName;
	this.models = models;
	this.names = names;
	this.changes = changes;
	this.volumes = volumes;
	this.sales = sales;
  }

  public final String getDate()
  {
    return this.date;
  }

  public final String getCategoryName()
  {
    return this.categoryName;
  }

  public final List<String> getModels()
  {
    return this.models;
  }

  public final List<String> getNames()
  {
    return this.names;
  }

  public final List<String> getVolumes()
  {
    return this.volumes;
  }

  public final List<String> getSales()
  {
    return this.sales;
  }

  /**
   * The getter order differs from the constructor, where changes comes between names and volumes.
   */
  public final List<String> getChanges()
  {
    return this.changes;
  }
}
