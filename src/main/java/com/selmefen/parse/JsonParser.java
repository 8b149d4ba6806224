/*
 * Turns JSON text from a server response into the app's data objects, using one static method per
 * kind of response. Each method parses the whole string into a JSONObject, reads fixed keys as
 * arrays, copies each array into a Java list, and then wraps the lists in a record or returns the
 * plain values. The methods share no state and can be called in any order. Each returns a raw
 * ArrayList, so callers must cast its elements. A missing key, a wrong type or malformed text
 * throws JSONException out of the method, so callers never get a partly filled list.
 */
package com.selmefen.parse;

import com.selmefen.data.AttributesRecord;
import com.selmefen.data.BadReviewRecord;
import com.selmefen.model.PromotionModelRecord;
import com.selmefen.data.ModelBundleRecord;
import com.selmefen.data.NegativeTrackBrill;
import com.selmefen.data.ShopContributionBrill;
import com.selmefen.data.ShopContributionData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {

    // 解析相关型号的私货信息
    public static ArrayList parseModelBundle(String jsonStr) throws JSONException {

        // Always holds exactly one ModelBundleRecord. The lists are separate columns with no
        // length check between them, so callers that line them up by index must trust the server
        // to send equal lengths.
        ArrayList list = new ArrayList();

        // Malformed JSON text fails here, before any key is read.
        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray TMUrlArray  = jsonObject.getJSONArray("TMUrl");
        List<String> TMUrl = new ArrayList<String>();
        for (int i=0; i<TMUrlArray.length(); i++)
        {
            // get(i).toString() turns any element into text, so a number such as 3999 becomes
            // "3999" and a JSON null becomes "null".
            TMUrl.add(TMUrlArray.get(i).toString());
        }

        JSONArray JDUrlArray  = jsonObject.getJSONArray("JDUrl");
        List<String> JDUrl = new ArrayList<String>();
        for (int i=0; i<JDUrlArray.length(); i++)
        {
            JDUrl.add(JDUrlArray.get(i).toString());
        }

        JSONArray GMUrlArray  = jsonObject.getJSONArray("GMUrl");
        List<String> GMUrl = new ArrayList<String>();
        for (int i=0; i<GMUrlArray.length(); i++)
        {
            GMUrl.add(GMUrlArray.get(i).toString());
        }

        JSONArray SNUrlArray  = jsonObject.getJSONArray("SNUrl");
        List<String> SNUrl = new ArrayList<String>();
        for (int i=0; i<SNUrlArray.length(); i++)
        {
            SNUrl.add(SNUrlArray.get(i).toString());
        }

        JSONArray ModelArray  = jsonObject.getJSONArray("Model");
        List<String> Model = new ArrayList<String>();
        for (int i=0; i<ModelArray.length(); i++)
        {
            Model.add(ModelArray.get(i).toString());
        }

        // TM, JD, GM and SN are read separately from the matching Url arrays above, and the record
        // keeps them as separate lists.
        JSONArray TMArray  = jsonObject.getJSONArray("TM");
        List<String> TM = new ArrayList<String>();
        for (int i=0; i<TMArray.length(); i++)
        {
            TM.add(TMArray.get(i).toString());
        }

        JSONArray JDArray  = jsonObject.getJSONArray("JD");
        List<String> JD = new ArrayList<String>();
        for (int i=0; i<JDArray.length(); i++)
        {
            JD.add(JDArray.get(i).toString());
        }

        JSONArray GMArray  = jsonObject.getJSONArray("GM");
        List<String> GM = new ArrayList<String>();
        for (int i=0; i<GMArray.length(); i++)
        {
            GM.add(GMArray.get(i).toString());
        }

        JSONArray SNArray  = jsonObject.getJSONArray("SN");
        List<String> SN = new ArrayList<String>();
        for (int i=0; i<SNArray.length(); i++)
        {
            SN.add(SNArray.get(i).toString());
        }

        JSONArray PriceArray = jsonObject.getJSONArray("Price");
        List<String> Price = new ArrayList<String>();
        for (int i=0; i<PriceArray.length(); i++)
        {
            Price.add(PriceArray.get(i).toString());
        }

        JSONArray BandArray = jsonObject.getJSONArray("Band");
        List<String> Band = new ArrayList<String>();
        for (int i=0; i<BandArray.length(); i++)
        {
            Band.add(BandArray.get(i).toString());
        }

        JSONArray ImageArray = jsonObject.getJSONArray("Image");
        List<String> Image = new ArrayList<String>();
        for (int i=0; i<ImageArray.length(); i++)
        {
            Image.add(ImageArray.getString(i).toString());
        }

        // UpDate is read after every array, so if an array is missing, that error is the one
        // reported first.
        String upDate = jsonObject.getString("UpDate");

        // Arguments are positional and all list types match, so swapping two lists here still
        // compiles but feeds the wrong column. Model is read fifth but is passed after SN.
        list.add(new ModelBundleRecord(upDate, TMUrl, JDUrl, GMUrl, SNUrl, TM, JD, GM, SN,
                                        Model, Price, Band, Image));

        return list;
    }

    // 解析差评骤降的私货信息
    public static ArrayList parseBadReviews(String jsonStr) throws JSONException {

        // Unlike the column-style parsers, this builds one BadReviewRecord per entry, joining the
        // arrays by index.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        // All four arrays and UpDate are fetched before the loop, so a missing key fails before
        // any record is built.
        JSONArray BadReviewDropArray = jsonObject.getJSONArray("BadReviewDrop");
        JSONArray BrandArray = jsonObject.getJSONArray("Brand");
        JSONArray BadAppraisalArray = jsonObject.getJSONArray("BadAppraisal");
        JSONArray BadReviewTodayArray = jsonObject.getJSONArray("BadReviewToday");
        String upDate = jsonObject.getString("UpDate");

        // BadReviewDrop alone sets the record count. With 3 drops and only 2 brands,
        // BrandArray.get(2) throws at i = 2 and the whole call fails. Extra entries in the other
        // arrays are ignored.
        for (int i=0; i<BadReviewDropArray.length(); i++)
        {
            // Each record gets the same upDate. getDouble and getInt throw JSONException when an
            // entry cannot be read as a number, which also aborts the whole list.
            list.add(new BadReviewRecord(upDate, BadReviewDropArray.get(i).toString(), BrandArray.get(i).toString(),
                    BadAppraisalArray.getDouble(i), BadReviewTodayArray.getInt(i)));
        }

        return list;
    }

    // 解析店铺变动性BI
    public static ArrayList parseShopChanges(String jsonStr) throws JSONException {

        // Returns one ShopContributionData that holds three unchecked parallel columns and the
        // update date.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray ShopArray = jsonObject.getJSONArray("Shop");
        List<String> Shop = new ArrayList<String>();
        for (int i=0; i<ShopArray.length(); i++)
        {
            Shop.add(ShopArray.get(i).toString());
        }
        JSONArray ChangeArray = jsonObject.getJSONArray("Change");
        List<String> Change = new ArrayList<String>();
        for (int i=0; i<ChangeArray.length(); i++)
        {
            Change.add(ChangeArray.get(i).toString());
        }
        JSONArray RoseArray = jsonObject.getJSONArray("Rose");
        List<String> Rose = new ArrayList<String>();
        for (int i=0; i<RoseArray.length(); i++)
        {
            Rose.add(RoseArray.getString(i).toString());
        }
        String upDate = jsonObject.getString("UpDate");
        // Shop, Change and Rose are passed in the order they were read. Nothing checks that their
        // lengths match.
        list.add(new ShopContributionData(upDate, Shop, Change, Rose));

        return list;
    }

    // 解析手机品牌信息（"Brand"）
    public static ArrayList parseBrands(String jsonStr) throws JSONException {

        // Returns the brand names themselves, not a record. An empty "Brand" array gives an empty
        // list, not an error.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONArray BrandArray = jsonObject.getJSONArray("Brand");

        for (int i=0; i<BrandArray.length(); i++)
        {
            list.add(BrandArray.get(i).toString());
        }

        return list;
    }

    // 解析手机品牌列表（"Brands"）
    public static ArrayList parseBrandList(String jsonStr) throws JSONException {

        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);
        // Same as parseBrands except that it reads the key "Brands", so each method only fits its
        // own response shape.
        JSONArray BrandArray = jsonObject.getJSONArray("Brands");

        for (int i=0; i<BrandArray.length(); i++)
        {
            list.add(BrandArray.get(i).toString());
        }

        return list;
    }

    // 解析手机占比BI
    public static ArrayList parseBrandSums(String jsonStr) throws JSONException {

        // Builds one ShopContributionBrill from two numeric series and their day labels.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray BrandSumArray = jsonObject.getJSONArray("BrandSum");
        List<Float> BrandSum = new ArrayList<Float>();
        for (int i=0; i<BrandSumArray.length(); i++)
        {
            // Each value is read as a double and narrowed to float. A value such as 0.1 is stored
            // as the nearest float, so exact equality checks against the JSON text can fail.
            BrandSum.add((float)BrandSumArray.getDouble(i));
        }
        JSONArray AllSumArray = jsonObject.getJSONArray("AllSum");
        List<Float> AllSum = new ArrayList<Float>();
        for (int i=0; i<AllSumArray.length(); i++)
        {
            AllSum.add((float)AllSumArray.getDouble(i));
        }
        JSONArray DayArray = jsonObject.getJSONArray("Day");
        List<String> Day = new ArrayList<String>();
        for (int i=0; i<DayArray.length(); i++)
        {
            Day.add(DayArray.getString(i).toString());
        }

        // Day is passed first even though it is read last, to match the constructor's order.
        list.add(new ShopContributionBrill(Day, BrandSum, AllSum));

        return list;
    }

    // 解析某款手机型号和价格信息
    public static ArrayList parseLastDayPrices(String jsonStr) throws JSONException {

        // Collects one PromotionModelRecord of column lists. Entry i across Brand, Model, prices,
        // Url, PingTai, Image and ShopPart is meant to describe the same item, but no length check
        // enforces it.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray BrandArray = jsonObject.getJSONArray("Brand");
        List<String> Brand = new ArrayList<String>();
        for (int i=0; i<BrandArray.length(); i++)
        {
            Brand.add(BrandArray.get(i).toString());
        }

        JSONArray ModelArray = jsonObject.getJSONArray("Model");
        List<String> Model = new ArrayList<String>();
        for (int i=0; i<ModelArray.length(); i++)
        {
            Model.add(ModelArray.get(i).toString());
        }

        // Prices are kept as text, not parsed as numbers, so any arithmetic on them happens after
        // this parser.
        JSONArray LastdayPriceArray = jsonObject.getJSONArray("LastdayPrice");
        List<String> LastdayPrice = new ArrayList<String>();
        for (int i=0; i<LastdayPriceArray.length(); i++)
        {
            LastdayPrice.add(LastdayPriceArray.getString(i).toString());
        }

        JSONArray TodayPriceArray = jsonObject.getJSONArray("TodayPrice");
        List<String> TodayPrice = new ArrayList<String>();
        for (int i=0; i<TodayPriceArray.length(); i++)
        {
            TodayPrice.add(TodayPriceArray.getString(i).toString());
        }

        JSONArray ChajiaArray = jsonObject.getJSONArray("Chajia");
        List<String> Chajia = new ArrayList<String>();
        for (int i=0; i<ChajiaArray.length(); i++)
        {
            Chajia.add(ChajiaArray.getString(i).toString());
        }

        JSONArray UrlArray = jsonObject.getJSONArray("Url");
        List<String> Url = new ArrayList<String>();
        for (int i=0; i<UrlArray.length(); i++)
        {
            Url.add(UrlArray.getString(i).toString());
        }

        JSONArray PingTaiArray = jsonObject.getJSONArray("PingTai");
        List<String> PingTai = new ArrayList<String>();
        for (int i=0; i<PingTaiArray.length(); i++)
        {
            PingTai.add(PingTaiArray.getString(i).toString());
        }

        JSONArray ImageArray = jsonObject.getJSONArray("Image");
        List<String> Image = new ArrayList<String>();
        for (int i=0; i<ImageArray.length(); i++)
        {
            Image.add(ImageArray.getString(i).toString());
        }

        JSONArray ShopPartArray = jsonObject.getJSONArray("ShopPart");
        List<String> ShopPart = new ArrayList<String>();
        for (int i=0; i<ShopPartArray.length(); i++)
        {
            ShopPart.add(ShopPartArray.getString(i).toString());
        }

        String upDate = jsonObject.getString("UpDate");
        // upDate comes first here. That differs from AttributesRecord, where it comes last.
        list.add(new PromotionModelRecord(upDate, Brand, Model, LastdayPrice, TodayPrice, Chajia,
                Url, PingTai, Image, ShopPart));

        return list;
    }

    // 解析某款手机型号的属性信息
    public static ArrayList parseAttributes(String jsonStr) throws JSONException {

        // Returns one AttributesRecord of column lists.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray DBrandArray = jsonObject.getJSONArray("Dbrand");
        List<String> DBrand = new ArrayList<String>();
        for (int i=0; i<DBrandArray.length(); i++)
        {
            DBrand.add(DBrandArray.get(i).toString());
        }

        JSONArray DModelArray = jsonObject.getJSONArray("Dmodel");
        List<String> DModel = new ArrayList<String>();
        for (int i=0; i<DModelArray.length(); i++)
        {
            DModel.add(DModelArray.get(i).toString());
        }

        // Dshuxing starts with the single string under "DshuxingFrist" and then appends the
        // "Dshuxing" array. For example, an array of 3 gives a list of 4 whose index 0 is the
        // scalar, so its indexes run one ahead of the array's.
        List<String> Dshuxing = new ArrayList<String>();
        Dshuxing.add(jsonObject.getString("DshuxingFrist"));
        JSONArray DshuxingArray = jsonObject.getJSONArray("Dshuxing");
        for (int i=0; i<DshuxingArray.length(); i++)
        {
            Dshuxing.add(DshuxingArray.getString(i).toString());
        }

        JSONArray BrandArray = jsonObject.getJSONArray("Brand");
        List<String> Brand = new ArrayList<String>();
        for (int i=0; i<BrandArray.length(); i++)
        {
            Brand.add(BrandArray.getString(i).toString());
        }

        JSONArray PingTaiArray = jsonObject.getJSONArray("PingTai");
        List<String> PingTai = new ArrayList<String>();
        for (int i=0; i<PingTaiArray.length(); i++)
        {
            PingTai.add(PingTaiArray.getString(i).toString());
        }

        JSONArray ShuXingArray = jsonObject.getJSONArray("ShuXing");
        List<String> ShuXing = new ArrayList<String>();
        for (int i=0; i<ShuXingArray.length(); i++)
        {
            ShuXing.add(ShuXingArray.getString(i).toString());
        }

        // CJPrice stays as strings, like the prices in parseLastDayPrices.
        JSONArray CJPriceArray = jsonObject.getJSONArray("CJPrice");
        List<String> CJPrice = new ArrayList<String>();
        for (int i=0; i<CJPriceArray.length(); i++)
        {
            CJPrice.add(CJPriceArray.getString(i).toString());
        }

        JSONArray ModelArray = jsonObject.getJSONArray("Model");
        List<String> Model = new ArrayList<String>();
        for (int i=0; i<ModelArray.length(); i++)
        {
            Model.add(ModelArray.getString(i).toString());
        }

        String upDate = jsonObject.getString("UpDate");
        // upDate is the last argument for this record type. Putting it first would not compile,
        // because the other parameters are lists.
        list.add(new AttributesRecord(DBrand, DModel, Dshuxing, Brand, PingTai, ShuXing, CJPrice, Model, upDate));

        return list;
    }

    // 解析差评率BI
    public static ArrayList parseAppraisalCounts(java.lang.String jsonStr) throws JSONException {

        // Returns one NegativeTrackBrill that holds two float series and their date labels.
        ArrayList list = new ArrayList();

        JSONObject jsonObject = new JSONObject(jsonStr);

        JSONArray BadAppraisalCountsArray = jsonObject.getJSONArray("BadAppraisalCounts");
        List<Float> BadAppraisalCounts = new ArrayList<Float>();
        for (int i=0; i<BadAppraisalCountsArray.length(); i++)
        {
            // The counts are narrowed from double to float in the same way as in parseBrandSums.
            BadAppraisalCounts.add((float)BadAppraisalCountsArray.getDouble(i));
        }
        JSONArray AppraisalCountsArray = jsonObject.getJSONArray("AppraisalCounts");
        List<Float> AppraisalCounts = new ArrayList<Float>();
        for (int i=0; i<AppraisalCountsArray.length(); i++)
        {
            AppraisalCounts.add((float)AppraisalCountsArray.getDouble(i));
        }
        // The local is named DayArray, but it reads the "dateTime" key, which is the key the
        // server payload must use.
        JSONArray DayArray = jsonObject.getJSONArray("dateTime");
        List<String> dateTime = new ArrayList<String>();
        for (int i=0; i<DayArray.length(); i++)
        {
            dateTime.add(DayArray.getString(i).toString());
        }

        // The two count series are passed before the dates. The series are not checked against
        // each other or against dateTime for equal length.
        list.add(new NegativeTrackBrill(BadAppraisalCounts, AppraisalCounts, dateTime));

        return list;
    }
}
