/*
 * Checks Product and Products under Robolectric: JSON mapping through LoganSquare, Parcel round
 * trips, the sub id rewrite of the URL, score decay with age, equality and sorting. fromParcel
 * builds a Parcel by hand in the exact order CREATOR reads it, so that timestamp, sub id and score
 * can be set directly. Any change to writeToParcel's order must be copied there. Decay depends on
 * the clock, so ages are given relative to System.currentTimeMillis().
 */
package io.syrorel.commonlibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private static final long HOUR = 3600000L;

    /** A Parcel in writeToParcel's order, as another process would send it, with a sub id. */
    private static Product fromParcel(String url, long clId, String keywords, long timestamp, String subId, int score) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(url);
        // Eight null strings fill the fields between the URL and the next long. If this count does
        // not match CREATOR's read order, later values land in the wrong fields.
        for (int n = 0; n < 8; n++) {
            parcel.writeString(null);
        }
        parcel.writeLong(0L);
        parcel.writeString(null);
        parcel.writeLong(clId);
        parcel.writeString(keywords);
        parcel.writeSerializable(new ArrayList<String>());
        parcel.writeInt(0);
        parcel.writeString(null);
        parcel.writeLong(timestamp);
        parcel.writeString(subId);
        parcel.writeInt(score);
        for (int n = 0; n < 6; n++) {
            parcel.writeString(null);
        }
        // Writing leaves the position at the end, so it must be rewound before CREATOR reads.
        parcel.setDataPosition(0);
        Product product = Product.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return product;
    }

    @Test
    public void parsesAndSerializesJson() throws Exception {
        // The input includes an unknown nested object, a null ad source and an entity-escaped
        // price. The assertions expect unknown keys to be ignored and the image size rewritten
        // from 250 to 100.
        Product product = LoganSquare.parse("{\"clId\":7,\"title\":\"Shoe\",\"images\":\"http://i.ex/sq=250/a\","
                + "\"price\":\"&#36;5\",\"as\":null,\"rank\":3,\"analyzedTitle\":[\"red\",\"shoe\"],\"other\":{\"x\":[1]},"
                + "\"url\":\"http://s.ex/p?id=1\"}", Product.class);
        assertEquals(Long.valueOf(7), product.getClId());
        assertEquals("Shoe", product.getTitle());
        assertEquals("http://i.ex/sq=100/a", product.getImages());
        assertEquals("$5", product.getPrice());
        assertNull(product.getAdSource());
        assertEquals(Long.valueOf(3), product.getRank());
        assertEquals(Arrays.asList("red", "shoe"), product.getAnalyzedTitle());

        String json = LoganSquare.serialize(product);
        // Keys are expected in alphabetical order with nulls written out, which the prefix and
        // suffix checks depend on.
        assertTrue(json, json.startsWith("{\"analyzedTitle\":[\"red\",\"shoe\"],\"as\":null,\"begrp\":null,\"clId\":7,"));
        assertTrue(json, json.endsWith("\"title\":\"Shoe\",\"url\":\"http://s.ex/p?id=1\"}"));
        assertEquals(product, LoganSquare.parse(json, Product.class));

        // A JSON array where an object is expected parses to null rather than throwing.
        assertNull(LoganSquare.parse("[1]", Product.class));
    }

    @Test
    public void passesThroughParcel() {
        Product product = new Product();
        product.setUrl("http://s.ex/p");
        product.setMerchant("m");
        product.setMerchantImage("mi");
        product.setTitle("t");
        product.setImages("123");
        product.setLargeImage("li");
        product.setFreeShipping("yes");
        product.setPrice("9");
        product.setPriceNum("9.0");
        product.setRank(4L);
        product.setPart("p");
        product.setClId(11L);
        product.setKeywords("k");
        product.setAnalyzedTitle(new ArrayList<>(Arrays.asList("a", "b")));
        product.setAdSource(2);
        product.setBeGroup("g");
        product.score = 40;

        Parcel parcel = Parcel.obtain();
        product.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Product read = Product.CREATOR.createFromParcel(parcel);

        assertEquals(Arrays.asList("http://s.ex/p", "m", "mi", "t", "123", "li", "yes", "9", "9.0", "p", "k", "g"),
                Arrays.asList(read.getUrl(), read.getMerchant(), read.getMerchantImage(), read.getTitle(), read.getImages(),
                        read.getLargeImage(), read.getFreeShipping(), read.getPrice(), read.getPriceNum(), read.getPart(),
                        read.getKeywords(), read.getBeGroup()));
        assertEquals(Long.valueOf(4), read.getRank());
        assertEquals(Long.valueOf(11), read.getClId());
        assertEquals(Arrays.asList("a", "b"), read.getAnalyzedTitle());
        assertEquals(Integer.valueOf(2), read.getAdSource());
        assertEquals(40, read.getDecayedScore());
    }

    @Test
    public void rewritesSubidOnce() {
        // The old subid parameter is removed and the new one is appended at the end. Reading
        // getUrl twice checks that the rewrite is not applied a second time.
        Product product = fromParcel("a?x=1&subid=old&y=2", 1L, "k", System.currentTimeMillis(), "new", 0);
        assertEquals("a?x=1&y=2&subid=new", product.getUrl());
        assertEquals("a?x=1&y=2&subid=new", product.getUrl());
        assertEquals("b?x=1&subid=new", fromParcel("b?x=1", 1L, "k", System.currentTimeMillis(), "new", 0).getUrl());
        // With a null sub id the URL comes back unchanged.
        assertEquals("c?x=1", fromParcel("c?x=1", 1L, "k", System.currentTimeMillis(), null, 0).getUrl());
    }

    @Test
    public void decaysScoreByHoursThenDays() {
        long now = System.currentTimeMillis();
        // Expected values are 100 when fresh, 85 after just over five hours and 90 after fifty
        // hours, so the fifty-hour product outranks the five-hour one.
        assertEquals(100, fromParcel("u", 1L, "k", now, null, 100).getDecayedScore());
        assertEquals(85, fromParcel("u", 1L, "k", now - 5 * HOUR - 60000L, null, 100).getDecayedScore());
        assertEquals(90, fromParcel("u", 1L, "k", now - 50 * HOUR, null, 100).getDecayedScore());
    }

    @Test
    public void equalityUsesClIdAndUrl() {
        // a and b differ in keywords, timestamp and score but share clId and URL, so they must be
        // equal and have equal hash codes.
        Product a = fromParcel("u", 1L, "x", 0L, null, 1);
        Product b = fromParcel("u", 1L, "y", 5L, null, 9);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, fromParcel("v", 1L, "x", 0L, null, 1));
        assertNotEquals(a, fromParcel("u", 2L, "x", 0L, null, 1));
        // An empty Product hashes to a fixed value without throwing, even though its clId and URL
        // are null.
        assertEquals(961, new Product().hashCode());
    }

    @Test
    public void productsSortByDecayedScoreAndPrintAndMapToJson() throws Exception {
        long now = System.currentTimeMillis();
        Products products = new Products();
        products.add(fromParcel("a", 1L, "low", now, null, 10));
        products.add(fromParcel("b", 2L, "aged", now - 50 * HOUR, null, 100));
        products.add(fromParcel("c", 3L, "high", now, null, 95));
        // Worked order: high keeps 95, aged decays from 100 to 90 and low keeps 10, so BY_SCORE
        // gives high, aged, low. toString prints each item's keywords and its raw score, not the
        // decayed one, on CRLF-ended lines.
        Collections.sort(products, Products.BY_SCORE);
        assertEquals("high*95\r\naged*100\r\nlow*10\r\n", products.toString());

        // Products serializes as an empty object and ignores items when parsing. query is expected
        // to be an empty string, and a top-level array parses to null.
        assertEquals("{}", LoganSquare.serialize(products));
        Products parsed = LoganSquare.parse("{\"query\":\"q\",\"items\":[1]}", Products.class);
        assertTrue(parsed.isEmpty());
        assertEquals("", parsed.query);
        assertNull(LoganSquare.parse("[]", Products.class));
    }
}
