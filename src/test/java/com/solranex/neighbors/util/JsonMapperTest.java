/*
 * Checks JsonMapper's shared instance in both directions: reading a JSON string into a bean (a
 * date in yyyy-MM-dd HH:mm:ss form, a string array, a string list) and writing a bean, with a
 * nested bean, into JSON that org.json can parse again.
 */
package com.solranex.neighbors.util;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** How JsonMapper reads dates, arrays and lists of plain values, and writes values as JSON. */
public class JsonMapperTest {

	/**
	 * Item has setters for the three fields the first test reads and getters for the three the
	 * second test writes. The tests read and set its private fields directly, which works because
	 * Item is nested in the test class.
	 */
	public static class Item {
		private Date time;
		private String[] tags;
		private List<String> words;
		private double price;
		private Item inner;

		public void setTime(Date time) {
			this.time = time;
		}

		public void setTags(String[] tags) {
			this.tags = tags;
		}

		public void setWords(List<String> words) {
			this.words = words;
		}

		public List<String> getWords() {
			return words;
		}

		public double getPrice() {
			return price;
		}

		public Item getInner() {
			return inner;
		}
	}

	@Test
	public void readsDatesArraysAndListsOfStrings() throws Exception {
		Item item = JsonMapper.getInstance().fromJson(
				"{\"time\":\"2014-06-01 08:00:00\",\"tags\":[\"a\",\"b\"],\"words\":[\"x\",\"y\"]}", Item.class);
		// The expected date is parsed with the same pattern in the default time zone, so the two
		// only match if the mapper reads the text as local time.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2014-06-01 08:00:00"), item.time);
		assertArrayEquals(new String[] { "a", "b" }, item.tags);
		assertEquals(Arrays.asList("x", "y"), item.words);
	}

	@Test
	public void writesNumbersNestedBeansAndListsAsJson() throws Exception {
		Item item = new Item();
		item.price = 2.5;
		item.inner = new Item();
		item.inner.price = 1;
		item.words = Arrays.asList("x");
		// time and tags are left null here. The output is parsed back with org.json rather than
		// compared as text, so key order and spacing don't matter.
		JSONObject json = new JSONObject(JsonMapper.getInstance().toJson(item));
		// get returns the parsed number as an Object, so this check only passes if 2.5 comes back
		// as a Double equal to the boxed 2.5.
		assertEquals(2.5, json.get("price"));
		// inner.price holds the int 1 widened to a double. getDouble with a delta of 0 accepts
		// either 1 or 1.0 in the written text.
		assertEquals(1.0, json.getJSONObject("inner").getDouble("price"), 0);
		assertEquals("x", json.getJSONArray("words").getString(0));
	}
}
