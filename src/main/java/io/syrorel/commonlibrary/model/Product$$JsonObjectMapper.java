package io.syrorel.commonlibrary.model;

import com.a.a.a.e_2;
import com.a.a.a.i;
import com.a.a.a.m;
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

    public Product parse(i jsonparser) throws IOException {
        Product product = new Product();
        if (jsonparser.c() == null) {
            jsonparser.a();
        }
        // Input that does not start with an object returns null, and the Product built above is
        // discarded.
        if (jsonparser.c() != m.START_OBJECT) {
            jsonparser.b();
            product = null;
        } else {
            while (jsonparser.a() != m.END_OBJECT) {
                String s = jsonparser.d();
                jsonparser.a();
                // Values pass through the setters, so images and price are converted as they are
                // read.
                parseField(product, s, jsonparser);
                jsonparser.b();
            }
        }
        return product;
    }

    /**
     * Keys match exactly and case-sensitively; unknown keys fall through every branch and are
     * ignored.
     */
    public void parseField(Product product, String s, i jsonparser) throws IOException {
        if ("analyzedTitle".equals(s)) {
            if (jsonparser.c() == m.START_ARRAY) {
                ArrayList<String> arraylist = new ArrayList<>();
                do {
                    if (jsonparser.a() == m.END_ARRAY) {
                        break;
                    }
                    String s2 = jsonparser.a((String) null);
                    arraylist.add(s2);
                } while (true);
                product.setAnalyzedTitle(arraylist);
            } else {
                // Any non-array value, including JSON null, replaces the empty default list with
                // null.
                product.setAnalyzedTitle((List) null);
            }
        } else if ("as".equals(s)) {
            // JSON null maps to a null Integer rather than 0; rank and clId follow the same rule
            // for Long.
            product.setAdSource(jsonparser.c() != m.VALUE_NULL ? Integer.valueOf(jsonparser.k()) : null);
        } else if ("begrp".equals(s)) {
            product.setBeGroup(jsonparser.a((String) null));
        } else if ("clId".equals(s)) {
            product.setClId(jsonparser.c() != m.VALUE_NULL ? Long.valueOf(jsonparser.l()) : null);
        } else if ("freeShipping".equals(s)) {
            product.setFreeShipping(jsonparser.a((String) null));
        } else if ("images".equals(s)) {
            product.setImages(jsonparser.a((String) null));
        } else if ("keywords".equals(s)) {
            product.setKeywords(jsonparser.a((String) null));
        } else if ("largeImage".equals(s)) {
            product.setLargeImage(jsonparser.a((String) null));
        } else if ("merchant".equals(s)) {
            product.setMerchant(jsonparser.a((String) null));
        } else if ("merchantImage".equals(s)) {
            product.setMerchantImage(jsonparser.a((String) null));
        } else if ("part".equals(s)) {
            product.setPart(jsonparser.a((String) null));
        } else if ("price".equals(s)) {
            product.setPrice(jsonparser.a((String) null));
        } else if ("priceNum".equals(s)) {
            product.setPriceNum(jsonparser.a((String) null));
        } else if ("rank".equals(s)) {
            product.setRank(jsonparser.c() != m.VALUE_NULL ? Long.valueOf(jsonparser.l()) : null);
        } else if ("title".equals(s)) {
            product.setTitle(jsonparser.a((String) null));
        } else if ("url".equals(s)) {
            // The url is stored as given; the subid parameter is applied only when getUrl is
            // called.
            product.setUrl(jsonparser.a((String) null));
        }
    }

    /**
     * Keys are written in alphabetical order, not field order. flag gates only the calls before
     * and after the fields, so the field output is the same either way.
     */
    public void serialize(Product product, e_2 jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.d();
        }
        List list = product.getAnalyzedTitle();
        // A null analyzedTitle omits the key entirely. Every other field below keeps its key and
        // has a separate branch for null.
        if (list != null) {
            jsongenerator.a("analyzedTitle");
            jsongenerator.b();
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String s = (String) iterator.next();
                // Null elements take their own branch instead of being skipped, so the element
                // count is preserved.
                if (s != null) {
                    jsongenerator.b(s);
                } else {
                    jsongenerator.f();
                }
            } while (true);
            jsongenerator.c();
        }
        if (product.getAdSource() != null) {
            jsongenerator.a("as", product.getAdSource().intValue());
        } else {
            jsongenerator.a("as");
            jsongenerator.f();
        }
        if (product.getBeGroup() != null) {
            jsongenerator.a("begrp", product.getBeGroup());
        } else {
            jsongenerator.a("begrp");
            jsongenerator.f();
        }
        if (product.getClId() != null) {
            jsongenerator.a("clId", product.getClId().longValue());
        } else {
            jsongenerator.a("clId");
            jsongenerator.f();
        }
        if (product.getFreeShipping() != null) {
            jsongenerator.a("freeShipping", product.getFreeShipping());
        } else {
            jsongenerator.a("freeShipping");
            jsongenerator.f();
        }
        if (product.getImages() != null) {
            jsongenerator.a("images", product.getImages());
        } else {
            jsongenerator.a("images");
            jsongenerator.f();
        }
        if (product.getKeywords() != null) {
            jsongenerator.a("keywords", product.getKeywords());
        } else {
            jsongenerator.a("keywords");
            jsongenerator.f();
        }
        if (product.getLargeImage() != null) {
            jsongenerator.a("largeImage", product.getLargeImage());
        } else {
            jsongenerator.a("largeImage");
            jsongenerator.f();
        }
        if (product.getMerchant() != null) {
            jsongenerator.a("merchant", product.getMerchant());
        } else {
            jsongenerator.a("merchant");
            jsongenerator.f();
        }
        if (product.getMerchantImage() != null) {
            jsongenerator.a("merchantImage", product.getMerchantImage());
        } else {
            jsongenerator.a("merchantImage");
            jsongenerator.f();
        }
        if (product.getPart() != null) {
            jsongenerator.a("part", product.getPart());
        } else {
            jsongenerator.a("part");
            jsongenerator.f();
        }
        if (product.getPrice() != null) {
            jsongenerator.a("price", product.getPrice());
        } else {
            jsongenerator.a("price");
            jsongenerator.f();
        }
        if (product.getPriceNum() != null) {
            jsongenerator.a("priceNum", product.getPriceNum());
        } else {
            jsongenerator.a("priceNum");
            jsongenerator.f();
        }
        if (product.getRank() != null) {
            jsongenerator.a("rank", product.getRank().longValue());
        } else {
            jsongenerator.a("rank");
            jsongenerator.f();
        }
        if (product.getTitle() != null) {
            jsongenerator.a("title", product.getTitle());
        } else {
            jsongenerator.a("title");
            jsongenerator.f();
        }
        // getUrl may append the subid parameter here, and it also rewrites the product's stored
        // url.
        if (product.getUrl() != null) {
            jsongenerator.a("url", product.getUrl());
        } else {
            jsongenerator.a("url");
            jsongenerator.f();
        }
        if (flag) {
            jsongenerator.e();
        }
    }
}
