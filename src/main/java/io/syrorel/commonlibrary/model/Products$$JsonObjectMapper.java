/*
 * Maps Products to and from JSON, but parseField reads no keys, so parse returns an empty Products
 * with its default fields for any object and null for any other value. serialize writes no list
 * elements or public fields.
 */
package io.syrorel.commonlibrary.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Products$$JsonObjectMapper extends JsonMapper<Products> {

    public Products parse(JsonParser jsonparser) throws IOException {
        Products products = new Products();
        if (jsonparser.getCurrentToken() == null) {
            jsonparser.nextToken();
        }
        if (jsonparser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonparser.skipChildren();
            products = null;
        } else {
            while (jsonparser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonparser.getCurrentName();
                jsonparser.nextToken();
                parseField(products, fieldName, jsonparser);
                // Each key's value, nested or not, is skipped here, since parseField consumes
                // nothing.
                jsonparser.skipChildren();
            }
        }
        return products;
    }

    /**
     * Ignores every key; the parser stays on the value for parse's skipChildren to dispose of.
     */
    public void parseField(Products products, String fieldName, JsonParser jsonparser) {
    }

    /**
     * Writes no fields or elements; only the writeStartAndEnd-gated calls run.
     */
    public void serialize(Products products, JsonGenerator jsongenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsongenerator.writeStartObject();
        }
        if (writeStartAndEnd) {
            jsongenerator.writeEndObject();
        }
    }
}
