/*
 * Converts between JSON objects and Product with streaming Jackson calls. parse walks the keys of
 * one object and hands each value to parseField, which matches the key name and calls the matching
 * Product setter; serialize writes each mapped field back under the same key. Unknown keys are
 * ignored and their nested values skipped. score, subId, timestamp and the extraInfo fields have
 * no JSON key, so they are neither read nor written.
 */
package io.syrorel.commonlibrary.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Product$$JsonObjectMapper extends JsonMapper<Product> {

    public Product parse(JsonParser jsonparser) throws IOException {
        // Keys absent from the JSON keep the no-arg constructor's defaults, such as rank 0, an
        // empty analyzedTitle and the current time as timestamp.
        Product product = new Product();
        // A fresh parser has no current token, so one read moves it onto the first token; a parser
        // already on START_OBJECT stays where it is.
        if (jsonparser.getCurrentToken() == null) {
            jsonparser.nextToken();
        }
        // Anything but an object, including a JSON null or an array, is skipped in full and yields
        // null rather than an empty Product.
        if (jsonparser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonparser.skipChildren();
            product = null;
        } else {
            while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonparser.getCurrentName();
                // Moves from the key onto its value, which parseField reads from the current
                // token.
                jsonparser.nextToken();
                parseField(product, fieldName, jsonparser);
                // Skips any object or array value that parseField left unread, such as an unknown
                // key holding an object; on scalars and on the END_ARRAY left by analyzedTitle it
                // does nothing.
                jsonparser.skipChildren();
            }
        }
        return product;
    }

    /**
     * Key matching is exact and case-sensitive, and an unmatched key changes nothing.
     */
    public void parseField(Product product, String fieldName, JsonParser jsonparser) throws IOException {
        if ("analyzedTitle".equals(fieldName)) {
            // Only an array yields a list, and an empty array gives an empty list. Any other
            // value, JSON null included, replaces the default empty list with null.
            if (jsonparser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> arraylist = new ArrayList<>();
                do {
                    if (jsonparser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    // Each element is read as text; a JSON null element is kept as a null entry.
                    arraylist.add(jsonparser.getValueAsString(null));
                } while (true);
                product.setAnalyzedTitle(arraylist);
            } else {
                product.setAnalyzedTitle(null);
            }
        } else if ("as".equals(fieldName)) {
            // A JSON null gives null; other values go through Jackson's coercion, so "as": "7"
            // gives 7 and text that is not a number gives 0.
            product.setAdSource(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonparser.getValueAsInt()) : null);
        } else if ("begrp".equals(fieldName)) {
            // String fields use getValueAsString(null): numbers and booleans become their text, so
            // "part": 12 is stored as "12", and JSON null becomes null.
            product.setBeGroup(jsonparser.getValueAsString(null));
        } else if ("clId".equals(fieldName)) {
            product.setClId(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonparser.getValueAsLong()) : null);
        } else if ("freeShipping".equals(fieldName)) {
            product.setFreeShipping(jsonparser.getValueAsString(null));
        } else if ("images".equals(fieldName)) {
            // setImages reshapes the value as it is stored, so a later serialize writes the
            // reshaped text, not the input.
            product.setImages(jsonparser.getValueAsString(null));
        } else if ("keywords".equals(fieldName)) {
            product.setKeywords(jsonparser.getValueAsString(null));
        } else if ("largeImage".equals(fieldName)) {
            product.setLargeImage(jsonparser.getValueAsString(null));
        } else if ("merchant".equals(fieldName)) {
            product.setMerchant(jsonparser.getValueAsString(null));
        } else if ("merchantImage".equals(fieldName)) {
            product.setMerchantImage(jsonparser.getValueAsString(null));
        } else if ("part".equals(fieldName)) {
            product.setPart(jsonparser.getValueAsString(null));
        } else if ("price".equals(fieldName)) {
            // setPrice HTML-decodes any value containing &, so the stored and re-serialized price
            // can differ from the JSON text.
            product.setPrice(jsonparser.getValueAsString(null));
        } else if ("priceNum".equals(fieldName)) {
            product.setPriceNum(jsonparser.getValueAsString(null));
        } else if ("rank".equals(fieldName)) {
            // A JSON null here replaces the constructor's rank of 0 with null.
            product.setRank(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonparser.getValueAsLong()) : null);
        } else if ("title".equals(fieldName)) {
            product.setTitle(jsonparser.getValueAsString(null));
        } else if ("url".equals(fieldName)) {
            // Stored raw; the subid parameter is added only when getUrl runs.
            product.setUrl(jsonparser.getValueAsString(null));
        }
    }

    /**
     * Keys are written in alphabetical order, not field order. writeStartAndEnd gates only the
     * calls before and after the fields, so the field output is the same either way.
     */
    public void serialize(Product product, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsongenerator.writeStartObject();
        }
        // A null list writes no key at all, while every other field is written as an explicit
        // null.
        List list = product.getAnalyzedTitle();
        if (list != null) {
            jsongenerator.writeFieldName("analyzedTitle");
            jsongenerator.writeStartArray();
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String element = (String) iterator.next();
                if (element != null) {
                    jsongenerator.writeString(element);
                } else {
                    jsongenerator.writeNull();
                }
            } while (true);
            jsongenerator.writeEndArray();
        }
        if (product.getAdSource() != null) {
            jsongenerator.writeNumberField("as", product.getAdSource().intValue());
        } else {
            jsongenerator.writeFieldName("as");
            jsongenerator.writeNull();
        }
        if (product.getBeGroup() != null) {
            jsongenerator.writeStringField("begrp", product.getBeGroup());
        } else {
            jsongenerator.writeFieldName("begrp");
            jsongenerator.writeNull();
        }
        if (product.getClId() != null) {
            jsongenerator.writeNumberField("clId", product.getClId().longValue());
        } else {
            jsongenerator.writeFieldName("clId");
            jsongenerator.writeNull();
        }
        if (product.getFreeShipping() != null) {
            jsongenerator.writeStringField("freeShipping", product.getFreeShipping());
        } else {
            jsongenerator.writeFieldName("freeShipping");
            jsongenerator.writeNull();
        }
        if (product.getImages() != null) {
            jsongenerator.writeStringField("images", product.getImages());
        } else {
            jsongenerator.writeFieldName("images");
            jsongenerator.writeNull();
        }
        if (product.getKeywords() != null) {
            jsongenerator.writeStringField("keywords", product.getKeywords());
        } else {
            jsongenerator.writeFieldName("keywords");
            jsongenerator.writeNull();
        }
        if (product.getLargeImage() != null) {
            jsongenerator.writeStringField("largeImage", product.getLargeImage());
        } else {
            jsongenerator.writeFieldName("largeImage");
            jsongenerator.writeNull();
        }
        if (product.getMerchant() != null) {
            jsongenerator.writeStringField("merchant", product.getMerchant());
        } else {
            jsongenerator.writeFieldName("merchant");
            jsongenerator.writeNull();
        }
        if (product.getMerchantImage() != null) {
            jsongenerator.writeStringField("merchantImage", product.getMerchantImage());
        } else {
            jsongenerator.writeFieldName("merchantImage");
            jsongenerator.writeNull();
        }
        if (product.getPart() != null) {
            jsongenerator.writeStringField("part", product.getPart());
        } else {
            jsongenerator.writeFieldName("part");
            jsongenerator.writeNull();
        }
        if (product.getPrice() != null) {
            jsongenerator.writeStringField("price", product.getPrice());
        } else {
            jsongenerator.writeFieldName("price");
            jsongenerator.writeNull();
        }
        if (product.getPriceNum() != null) {
            jsongenerator.writeStringField("priceNum", product.getPriceNum());
        } else {
            jsongenerator.writeFieldName("priceNum");
            jsongenerator.writeNull();
        }
        if (product.getRank() != null) {
            jsongenerator.writeNumberField("rank", product.getRank().longValue());
        } else {
            jsongenerator.writeFieldName("rank");
            jsongenerator.writeNull();
        }
        if (product.getTitle() != null) {
            jsongenerator.writeStringField("title", product.getTitle());
        } else {
            jsongenerator.writeFieldName("title");
            jsongenerator.writeNull();
        }
        // Goes through getUrl, which may rewrite the stored url to add the subid parameter, so
        // serializing can change the product itself.
        if (product.getUrl() != null) {
            jsongenerator.writeStringField("url", product.getUrl());
        } else {
            jsongenerator.writeFieldName("url");
            jsongenerator.writeNull();
        }
        if (writeStartAndEnd) {
            jsongenerator.writeEndObject();
        }
    }
}
