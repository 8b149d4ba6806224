/*
 * Turns the Data array of a JSON object into a list of ImageInfo items, one per element, in array
 * order.
 */
package com.selmefen.parse;

import com.zenlator.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdvJsonParser 
{
   public static List parseAdvList(String data) throws JSONException
   {
	   ArrayList advItemList = new ArrayList();
	   JSONObject object  = new JSONObject(data);
	   JSONArray advArray = object.getJSONArray("Data");
	   for (int i = 0; i < advArray.length(); i++) 
	   {
		   // Each element needs AdvName, ImageLink and Link keys; getString throws on a missing
		   // key, so one bad item fails the whole parse.
		   JSONObject itemObject = advArray.getJSONObject(i);
		   ImageInfo item = new ImageInfo();
		   item.setAdvName(itemObject.getString("AdvName"));
		   item.setImageLink(itemObject.getString("ImageLink"));
		   item.setLink(itemObject.getString("Link"));
		   advItemList.add(item);
	   }
	return advItemList;
   }
}
