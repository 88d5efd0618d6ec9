package io.syrorel.commonlibrary.model;

import com.a.a.a.e_2;
import com.a.a.a.i;
import com.a.a.a.m;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Products$$JsonObjectMapper extends JsonMapper<Products> {

    public Products parse(i jsonparser) throws IOException {
        Products products = new Products();
        if (jsonparser.c() == null) {
            jsonparser.a();
        }
        // Input that does not start with an object returns null.
        if (jsonparser.c() != m.START_OBJECT) {
            jsonparser.b();
            products = null;
        } else {
            while (jsonparser.a() != m.END_OBJECT) {
                String s = jsonparser.d();
                jsonparser.a();
                parseField(products, s, jsonparser);
                jsonparser.b();
            }
        }
        return products;
    }

    /**
     * Ignores every key, so parsing yields an empty list with constructor defaults.
     */
    public void parseField(Products products, String s, i jsonparser) {
    }

    /**
     * Writes no fields or elements; only the flag-gated calls run.
     */
    public void serialize(Products products, e_2 jsongenerator, boolean flag) throws IOException {
        if (flag) {
            jsongenerator.d();
        }
        if (flag) {
            jsongenerator.e();
        }
    }
}
