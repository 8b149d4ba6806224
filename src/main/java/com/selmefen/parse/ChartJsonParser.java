/*
 * Parses chart payloads from JSON strings into one model object per call. Each method reads a
 * fixed set of case-sensitive keys from the top-level object and copies each array element into a
 * Java list. It then wraps the lists, plus the update string, in a single data object, so the
 * returned ArrayList always holds exactly one element. A missing key, a non-array value or a
 * non-numeric element in a number array raises JSONException, and no partial result is returned.
 * List lengths are never checked against each other.
 */
package com.selmefen.parse;

import com.selmefen.data.BestSellingData;
import com.selmefen.data.BrandCompetitionData;
import com.selmefen.data.PriceIndexData;
import com.selmefen.data.FloatCompetitionData;
import com.selmefen.data.HotItemData;
import com.selmefen.data.MarketSize;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChartJsonParser {
	
	/**
	 * Reads Weeks as strings and six number arrays as floats, then builds one MarketSize. The
	 * sixth array comes from the key VolumeAnS. Example: Weeks ["W1"] and VolumeV [1.5] give
	 * weeksList ["W1"] and volumeVes [1.5f].
	 */
	public static ArrayList parseSalesTrend(String data) throws JSONException{
		
		// Raw ArrayList: callers receive the single MarketSize as an Object and must cast it.
		ArrayList marketSizes = new ArrayList();
		
		JSONObject jsonObject = new JSONObject(data);
		JSONArray jsonArrayWeeks = jsonObject.getJSONArray("Weeks");
		List<String> weeksList = new ArrayList<String>();
		
		for (int i = 0; i < jsonArrayWeeks.length(); i++) {
			// toString() accepts any element type: a number 12 becomes "12", and a JSON null
			// becomes "null".
			String jsonString = jsonArrayWeeks.get(i).toString();
			weeksList.add(jsonString);
		}
		JSONArray jsonArrayVolumeV = jsonObject.getJSONArray("VolumeV");
		List<Float> volumeVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayVolumeV.length(); i++) {
			// getDouble and then a cast to float narrow each value; an integer element such as 3
			// becomes 3.0f, and 0.1 becomes the float nearest 0.1.
			float doubleString = (float) jsonArrayVolumeV.getDouble(i);
			volumeVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArraySalesV = jsonObject.getJSONArray("SalesV");
		List<Float> saleVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArraySalesV.length(); i++) {
			float doubleString = (float) jsonArraySalesV.getDouble(i);
			saleVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArraySalesMomV = jsonObject.getJSONArray("SalesMomV");
		List<Float> saleMomVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArraySalesMomV.length(); i++) {
			float doubleString = (float) jsonArraySalesMomV.getDouble(i);
			saleMomVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayVolumeMomV = jsonObject.getJSONArray("VolumeMomV");
		List<Float> volumeMomVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayVolumeMomV.length(); i++) {
			float doubleString = (float) jsonArrayVolumeMomV.getDouble(i);
			volumeMomVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArraySalesAnV = jsonObject.getJSONArray("SalesAnV");
		List<Float> salesAnVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArraySalesAnV.length(); i++) {
			float doubleString = (float) jsonArraySalesAnV.getDouble(i);
			salesAnVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayVolumeAnV = jsonObject.getJSONArray("VolumeAnS");
		List<Float> volumeAnVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayVolumeAnV.length(); i++) {
			float doubleString = (float) jsonArrayVolumeAnV.getDouble(i);
			volumeAnVes.add(Float.valueOf(doubleString));
		}
		// UpDate is read after all arrays, so a payload missing only UpDate is fully parsed and
		// still throws before anything is returned.
		String updateString = jsonObject.getString("UpDate");
		 
		// The six float lists are passed in the same order they were parsed.
		marketSizes.add( new MarketSize(updateString, 
				weeksList, volumeVes, saleVes, saleMomVes, volumeMomVes, salesAnVes, volumeAnVes));
		return marketSizes;
	}
	
	/**
	 * Reads Weeks, Band, Rose, LastWeek and Week as string lists and BandCompety_1 and
	 * BandCompety_2 as float lists. From MarkeL and MarkeW it keeps only the first element, then
	 * builds one BrandCompetitionData.
	 */
	public static ArrayList parseBrandSales(String data) throws JSONException{
		ArrayList brandCompetitionDatas = new ArrayList();
		JSONObject jsonObject = new JSONObject(data);
		JSONArray jsonArrayWeeks = jsonObject.getJSONArray("Weeks");
		List<String> weeksList = new ArrayList<String>();
		for (int i = 0; i < jsonArrayWeeks.length(); i++) {
			String jsonString = jsonArrayWeeks.get(i).toString();
			weeksList.add(jsonString);
		}
		JSONArray jsonArrayBand = jsonObject.getJSONArray("Band");
		List<String> bands = new ArrayList<String>();
		for (int i = 0; i < jsonArrayBand.length(); i++) {
			String jsonString = jsonArrayBand.get(i).toString();
			bands.add(jsonString);
		}
		JSONArray jsonArrayRose = jsonObject.getJSONArray("Rose");
		List <String> roses = new ArrayList<String>();
		for (int i = 0; i < jsonArrayRose.length(); i++) {
			String jsonString = jsonArrayRose.get(i).toString();
			roses.add(jsonString);
		}
		JSONArray jsonArrayLastWeek = jsonObject.getJSONArray("LastWeek");
		List<String> lastWeeks = new ArrayList<String>();
		for (int i = 0; i < jsonArrayLastWeek.length(); i++) {
			String jsonString = jsonArrayLastWeek.get(i).toString();
			lastWeeks.add(jsonString);
		}
		JSONArray jsonArrayWeek = jsonObject.getJSONArray("Week");
		List<String> weeks = new ArrayList<String>();
		for (int i = 0; i < jsonArrayWeek.length(); i++) {
			String jsonString = jsonArrayWeek.get(i).toString();
			weeks.add(jsonString);
		}
		// BandCompety arrays must hold numbers; an element getDouble cannot read as a double
		// throws JSONException.
		JSONArray JsonArrayBandComp1 = jsonObject.getJSONArray("BandCompety_1");
		List bandCompety1 = new ArrayList();
		for (int i = 0; i < JsonArrayBandComp1.length(); i++) {
			float doubleString = (float) JsonArrayBandComp1.getDouble(i);
			bandCompety1.add(Float.valueOf(doubleString));
		}
		JSONArray JsonArrayBandComp2 = jsonObject.getJSONArray("BandCompety_2");
		List bandCompety2 = new ArrayList();
		for (int i = 0; i < JsonArrayBandComp2.length(); i++) {
			float doubleString = (float) JsonArrayBandComp2.getDouble(i);
			bandCompety2.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayMarkeL = jsonObject.getJSONArray("MarkeL");
		String markettLine = null;
		// The loop runs once, so markettLine is element 0 of MarkeL; extra elements are ignored,
		// and an empty MarkeL makes get(0) throw JSONException.
		for (int i = 0; i < 1; i++) {
			markettLine = jsonArrayMarkeL.get(i).toString();
		}
		JSONArray jsonArrayMarkeW = jsonObject.getJSONArray("MarkeW");
		String markettWeek = null;
		for (int i = 0; i < 1; i++) {
			markettWeek = jsonArrayMarkeW.get(i).toString();
		}
		String updateString = jsonObject.getString("UpDate");
		// Argument order differs from parse order: the two float lists come before roses,
		// lastWeeks and weeks.
		brandCompetitionDatas.add(new BrandCompetitionData(updateString, weeksList, bands, 
				bandCompety1, bandCompety2, roses, lastWeeks, weeks, markettLine, markettWeek));
		return brandCompetitionDatas;
	}
	
	/**
	 * Reads Weeks, Brand_1, Rose_1, PriceIndex_1 and PriceIndex_2, all as string lists, and builds
	 * one PriceIndexData.
	 */
	public static ArrayList parsePriceIndex(String data) throws JSONException{
		ArrayList priceIndexDatas = new ArrayList();
		JSONObject jsonObject = new JSONObject(data);
		JSONArray jsonArrayWeeks = jsonObject.getJSONArray("Weeks");
		List weeksList = new ArrayList();
		for (int i = 0; i < jsonArrayWeeks.length(); i++) {
			String jsonString = jsonArrayWeeks.get(i).toString();
			weeksList.add(jsonString);
		}
		JSONArray jsonArrayBrand_1 = jsonObject.getJSONArray("Brand_1");
		List brands = new ArrayList();
		for (int i = 0; i < jsonArrayBrand_1.length(); i++) {
			String jsonString = jsonArrayBrand_1.get(i).toString();
			brands.add(jsonString);
		}
		JSONArray jsonArrayRose = jsonObject.getJSONArray("Rose_1");
		List roses = new ArrayList();
		for (int i = 0; i < jsonArrayRose.length(); i++) {
			String jsonString = jsonArrayRose.get(i).toString();
			roses.add(jsonString);
		}
		JSONArray jsonArrayPrice_1 = jsonObject.getJSONArray("PriceIndex_1");
		List<String> price1Indexes = new ArrayList<String>();
		// Price index values stay strings, so a numeric 1.5 is stored as the text "1.5" rather
		// than as a float as in parseSalesTrend.
		for (int i = 0; i < jsonArrayPrice_1.length(); i++) {
			String jsonString = jsonArrayPrice_1.get(i).toString();
			price1Indexes.add(jsonString);
		}
		
		JSONArray jsonArrayPrice_2 = jsonObject.getJSONArray("PriceIndex_2");
		List<String> price2Indexes = new ArrayList<String>();
		for (int i = 0; i < jsonArrayPrice_2.length(); i++) {
			String jsonString = jsonArrayPrice_2.get(i).toString();
			price2Indexes.add(jsonString);
		}
		String updateString = jsonObject.getString("UpDate");
		priceIndexDatas.add( new PriceIndexData(updateString, weeksList, brands,
				roses, price1Indexes, price2Indexes));
		return priceIndexDatas;
	}
	
	/**
	 * Reads brand, model, Rose, Volume and Sales as string lists, plus the first Weeks element and
	 * upDate, then builds one BestSellingData.
	 */
	public static ArrayList parseBrandModel(String data) throws JSONException{
		ArrayList<BestSellingData> bestSellingDatas = new ArrayList<BestSellingData>();
		JSONObject jsonObject = new JSONObject(data);
		// Keys here mix case: brand, model and upDate are lower-case while Rose, Volume, Sales and
		// Weeks are not, so a payload carrying UpDate fails on getString.
		JSONArray jsonArrayBrand = jsonObject.getJSONArray("brand");
		List<String> brands = new ArrayList<String>();
		for (int i = 0; i < jsonArrayBrand.length(); i++) {
			String jsonString = jsonArrayBrand.get(i).toString();
			brands.add(jsonString);
		}
		JSONArray jsonArrayModel = jsonObject.getJSONArray("model");
		List<String> models = new ArrayList<String>();
		// Example: brand ["A","B"] with model ["m1"] gives brands of size 2 and models of size 1;
		// nothing aligns or pads them.
		for (int i = 0; i < jsonArrayModel.length(); i++) {
			String jsonString = jsonArrayModel.get(i).toString();
			models.add(jsonString);
		}
		JSONArray jsonArrayRose = jsonObject.getJSONArray("Rose");
		List<String> roses = new ArrayList<String>();
		for (int i = 0; i < jsonArrayRose.length(); i++) {
			String jsonString = jsonArrayRose.get(i).toString();
			roses.add(jsonString);
		}
		JSONArray jsonArrayVolume = jsonObject.getJSONArray("Volume");
		List<String> volumes = new ArrayList<String>();
		for (int i = 0; i < jsonArrayVolume.length(); i++) {
			String jsonString = jsonArrayVolume.get(i).toString();
			volumes.add(jsonString);
		}
		JSONArray jsonArraySales = jsonObject.getJSONArray("Sales");
		List<String> salesList = new ArrayList<String>();
		for (int i = 0; i < jsonArraySales.length(); i++) {
			String jsonString = jsonArraySales.get(i).toString();
			salesList.add(jsonString);
		}
		JSONArray jsonArrayWeeks = jsonObject.getJSONArray("Weeks");
		String weeks = null;
		// Only element 0 of Weeks is kept; an empty Weeks array throws JSONException.
		for (int i = 0; i < 1; i++) {
			weeks  = jsonArrayWeeks.get(i).toString();
		}
		String upDate = jsonObject.getString("upDate");
		// models is passed before brands, the reverse of the parse order.
		bestSellingDatas.add( new BestSellingData(upDate, weeks, models, brands, roses, volumes, salesList));
		return bestSellingDatas;
	}
	
	/**
	 * Reads week and Model as string lists and the MomV, MomS and four Permeability arrays as
	 * floats, then builds one FloatCompetitionData.
	 */
	public static ArrayList parsePermeability(String data) throws JSONException{
		ArrayList<FloatCompetitionData> floatCompetitionDatas = new ArrayList<FloatCompetitionData>();
		JSONObject jsonObject = new JSONObject(data);
		// The key is lower-case week here, unlike Weeks in the other methods.
		JSONArray jsonArrayWeek = jsonObject.getJSONArray("week");
		List<String> weeks = new ArrayList<String>();
		for (int i = 0; i < jsonArrayWeek.length(); i++) {
			String jsonString = jsonArrayWeek.get(i).toString();
			weeks.add(jsonString);
		}
		
		JSONArray jsonArrayModel = jsonObject.getJSONArray("Model");
		List<String> models = new ArrayList<String>();
		for (int i = 0; i < jsonArrayModel.length(); i++) {
			String jsonString = jsonArrayModel.get(i).toString();
			models.add(jsonString);
		}
		
		JSONArray jsonArrayMomV = jsonObject.getJSONArray("MomV");
		List<Float> momVes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayMomV.length(); i++) {
			float doubleString = (float) jsonArrayMomV.getDouble(i);
			momVes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayMomS = jsonObject.getJSONArray("MomS");
		List<Float> momSes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayMomS.length(); i++) {
			float doubleString = (float) jsonArrayMomS.getDouble(i);
			momSes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayPermeabilityW = jsonObject.getJSONArray("PermeabilityW");
		List<Float> permeabilityWes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayPermeabilityW.length(); i++) {
			float doubleString = (float) jsonArrayPermeabilityW.getDouble(i);
			permeabilityWes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayPermeabilityWS = jsonObject.getJSONArray("PermeabilityWS");
		List<Float> permeabilityWSes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayPermeabilityWS.length(); i++) {
			float doubleString = (float) jsonArrayPermeabilityWS.getDouble(i);
			permeabilityWSes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayPermeabilityL = jsonObject.getJSONArray("PermeabilityL");
		List<Float> permeabilityLes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayPermeabilityL.length(); i++) {
			float doubleString = (float) jsonArrayPermeabilityL.getDouble(i);
			permeabilityLes.add(Float.valueOf(doubleString));
		}
		JSONArray jsonArrayPermeabilityLS = jsonObject.getJSONArray("PermeabilityLS");
		List<Float> permeabilityLSes = new ArrayList<Float>();
		for (int i = 0; i < jsonArrayPermeabilityLS.length(); i++) {
			float doubleString = (float) jsonArrayPermeabilityLS.getDouble(i);
			permeabilityLSes.add(Float.valueOf(doubleString));
		}
		String upDate = jsonObject.getString("UpDate");
		// The constructor receives the permeability lists as W, L, WS, LS, which differs from the
		// parse order W, WS, L, LS.
		floatCompetitionDatas.add(new FloatCompetitionData(upDate, weeks, models, 
				momVes, momSes, permeabilityWes, permeabilityLes, permeabilityWSes, permeabilityLSes));
		return floatCompetitionDatas;
	}
	
	
  /**
   * Reads Brand, Sales and Volume as string lists, plus UpDate, then builds one HotItemData.
   */
  public static ArrayList parseVolume(String data) throws JSONException
  {
    ArrayList hotItemDatas = new ArrayList();
    JSONObject jsonObject = new JSONObject(data);
    JSONArray jsonArray = jsonObject.getJSONArray("Brand");
    List brands = new ArrayList();
    for (int i = 0; i < jsonArray.length(); i++)
    {
      String jsonString = jsonArray.get(i).toString();
      brands.add(jsonString);
    }
    // A single jsonArray variable is reused for each key, and each array is fully copied before
    // the next getJSONArray replaces it.
    jsonArray = jsonObject.getJSONArray("Sales");
    List salesList = new ArrayList();
    for (int j = 0; j < jsonArray.length(); j++)
    {
      String jsonString = jsonArray.get(j).toString();
      salesList.add(jsonString);
    }
    jsonArray = jsonObject.getJSONArray("Volume");
    List volumes = new ArrayList();
    for (int k = 0; k < jsonArray.length(); k++)
    {
      String jsonString = jsonArray.get(k).toString();
      volumes.add(jsonString);
    }
    String upDate = jsonObject.getString("UpDate");
    // volumes is passed before salesList, although Sales is parsed first.
    hotItemDatas.add(new HotItemData(upDate, brands, volumes, salesList));
    return hotItemDatas;
  }
}
