package io.syrorel.commonlibrary.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Only annotated keys are mapped. subId, timestamp, score and the extraInfo fields are neither
 * read nor written, so parsed products keep the constructor defaults for them.
 */
public final class Product$$JsonObjectMapper extends JsonMapper<Product> {

    public Product parse(JsonParser jsonparser) throws IOException {
        Product product = new Product();
        if (jsonparser.getCurrentToken() == null) {
            jsonparser.nextToken();
        }
        // Input that does not start with an object returns null, and the Product built above is
        // discarded.
        if (jsonparser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonparser.skipChildren();
            product = null;
        } else {
            while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
                String s = jsonparser.getCurrentName();
                jsonparser.nextToken();
                // Values pass through the setters, so images and price are converted as they are
                // read.
                parseField(product, s, jsonparser);
                jsonparser.skipChildren();
            }
        }
        return product;
    }

    /**
     * Keys match exactly and case-sensitively; unknown keys fall through every branch and are
     * ignored.
     */
    public void parseField(Product product, String s, JsonParser jsonparser) throws IOException {
        if ("analyzedTitle".equals(s)) {
            if (jsonparser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> arraylist = new ArrayList<>();
                do {
                    if (jsonparser.nextToken() == JsonToken.END_ARRAY) {
                        break;
                    }
                    String s2 = jsonparser.getValueAsString(null);
                    arraylist.add(s2);
                } while (true);
                product.setAnalyzedTitle(arraylist);
            } else {
                // Any non-array value, including JSON null, replaces the empty default list with
                // null.
                product.setAnalyzedTitle(null);
            }
        } else if ("as".equals(s)) {
            // JSON null maps to a null Integer rather than 0; rank and clId follow the same rule
            // for Long.
            product.setAdSource(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonparser.getValueAsInt()) : null);
        } else if ("begrp".equals(s)) {
            product.setBeGroup(jsonparser.getValueAsString(null));
        } else if ("clId".equals(s)) {
            product.setClId(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonparser.getValueAsLong()) : null);
        } else if ("freeShipping".equals(s)) {
            product.setFreeShipping(jsonparser.getValueAsString(null));
        } else if ("images".equals(s)) {
            product.setImages(jsonparser.getValueAsString(null));
        } else if ("keywords".equals(s)) {
            product.setKeywords(jsonparser.getValueAsString(null));
        } else if ("largeImage".equals(s)) {
            product.setLargeImage(jsonparser.getValueAsString(null));
        } else if ("merchant".equals(s)) {
            product.setMerchant(jsonparser.getValueAsString(null));
        } else if ("merchantImage".equals(s)) {
            product.setMerchantImage(jsonparser.getValueAsString(null));
        } else if ("part".equals(s)) {
            product.setPart(jsonparser.getValueAsString(null));
        } else if ("price".equals(s)) {
            product.setPrice(jsonparser.getValueAsString(null));
        } else if ("priceNum".equals(s)) {
            product.setPriceNum(jsonparser.getValueAsString(null));
        } else if ("rank".equals(s)) {
            product.setRank(jsonparser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonparser.getValueAsLong()) : null);
        } else if ("title".equals(s)) {
            product.setTitle(jsonparser.getValueAsString(null));
        } else if ("url".equals(s)) {
            // The url is stored as given; the subid parameter is applied only when getUrl is
            // called.
            product.setUrl(jsonparser.getValueAsString(null));
        }
    }

    /**
     * Keys are written in alphabetical order, not field order. flag gates only the calls before
     * and after the fields, so the field output is the same either way.
     */
    public void serialize(Product product, JsonGenerator jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.writeStartObject();
        }
        List list = product.getAnalyzedTitle();
        // A null analyzedTitle omits the key entirely. Every other field below keeps its key and
        // has a separate branch for null.
        if (list != null) {
            jsongenerator.writeFieldName("analyzedTitle");
            jsongenerator.writeStartArray();
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String s = (String) iterator.next();
                // Null elements take their own branch instead of being skipped, so the element
                // count is preserved.
                if (s != null) {
                    jsongenerator.writeString(s);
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
        // getUrl may append the subid parameter here, and it also rewrites the product's stored
        // url.
        if (product.getUrl() != null) {
            jsongenerator.writeStringField("url", product.getUrl());
        } else {
            jsongenerator.writeFieldName("url");
            jsongenerator.writeNull();
        }
        if (flag) {
            jsongenerator.writeEndObject();
        }
    }
}
