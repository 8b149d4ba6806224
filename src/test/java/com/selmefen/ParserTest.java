/*
 * Checks the AES helper against fixed server vectors, and checks the JSON parsers on small
 * hand-written replies. It runs under the Robolectric runner but launches no activity.
 */
package com.selmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selmefen.data.BadReviewRecord;
import com.selmefen.data.ShopContributionData;
import com.selmefen.main.AesUtil;
import com.selmefen.parse.JsonParser;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The AES envelope of server replies and the parsers that read what it carries. */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {

	@Test
	public void aesEnvelopeMatchesTheServersVectorsAndRejectsGarbage() throws Exception {
		// encrypt's output is trimmed, and decrypt is given text with newlines around it, so both
		// checks hold whether or not the Base64 is line-wrapped. Text that is not a cipher text
		// yields null, not an exception.
		assertEquals("q7sr4cOgXI7gw5qTxRq1vg==", AesUtil.encrypt("13800000000", AesUtil.defaultKey).trim());
		assertEquals("{\"a\":1}", AesUtil.decrypt("\n0bhZ84fYuIEAYoIboeFxbA==\n", AesUtil.defaultKey));
		assertNull(AesUtil.decrypt("not a cipher text", AesUtil.defaultKey));
	}

	@Test
	public void badReviewsKeepOneRecordPerBrand() throws JSONException {
		// One record is made per entry of Brand. BadReviewDrop stays a string, so "999" comes
		// through unchanged, and BadAppraisal 1.5 becomes the first record's rate.
		List<?> rows = JsonParser.parseBadReviews("{\"UpDate\":\"2015-06-01\",\"Brand\":[\"海尔\",\"美的\"],"
				+ "\"BadReviewDrop\":[\"3\",\"999\"],\"BadAppraisal\":[1.5,0],\"BadReviewToday\":[4,0]}");
		assertEquals(2, rows.size());
		BadReviewRecord second = (BadReviewRecord) rows.get(1);
		assertEquals("美的", second.getBrandName());
		assertEquals("999", second.getChange());
		assertEquals(1.5, ((BadReviewRecord) rows.get(0)).rate, 0);
	}

	@Test
	public void shopChangesCarryShareAndChangeApart() throws JSONException {
		// The reply's Change array becomes getShares, and its Rose array becomes getChanges.
		ShopContributionData data = (ShopContributionData) JsonParser.parseShopChanges("{\"UpDate\":\"d\","
				+ "\"Shop\":[\"京东自营\"],\"Change\":[\"40.5\"],\"Rose\":[\"-2\"]}").get(0);
		assertEquals("京东自营", data.getNames().get(0));
		assertEquals("40.5", data.getShares().get(0));
		assertEquals("-2", data.getChanges().get(0));
	}

	@Test(expected = JSONException.class)
	public void aMissingListFailsTheParse() throws JSONException {
		// Change and Rose are absent, so the parse throws even though the Shop list is empty.
		JsonParser.parseShopChanges("{\"UpDate\":\"d\",\"Shop\":[]}");
	}
}
