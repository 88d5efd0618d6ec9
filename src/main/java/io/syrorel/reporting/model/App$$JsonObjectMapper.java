/*
 * Converts between JSON objects and App instances using the Jackson streaming parser and
 * generator. parse walks the tokens of one object and hands each value to parseField, which
 * matches the JSON name and calls the matching App setter. Unknown names are ignored. serialize
 * writes every App property back in alphabetical order of JSON name. Null strings are written as
 * explicit JSON nulls rather than left out, so a round trip keeps every key.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class App$$JsonObjectMapper extends JsonMapper<App> {


    @Override
    public final App parse(JsonParser jPar) throws IOException {
        // The instance is created before the token checks but is discarded if the input turns out
        // not to be an object.
        App obj = new App();
        // A fresh parser has no current token yet, so it is advanced once; when called for an
        // array element the parser already sits on that element and is not moved.
        if (jPar.getCurrentToken() == null) {
            jPar.nextToken();
        }
        // A non-object value, for example a JSON null inside an array of apps, yields null after
        // skipping any nested structure, so the caller's loop resumes at the next token.
        if (jPar.getCurrentToken() != JsonToken.START_OBJECT) {
            jPar.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME token; the extra nextToken moves onto its value before
        // parseField reads it.
        while (jPar.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jPar.getCurrentName();
            jPar.nextToken();
            parseField(obj, fieldName, jPar);
            // For scalar values this does nothing; for an object or array under an unrecognised
            // name it skips to the matching end token so the next iteration lands on the next
            // field name.
            jPar.skipChildren();
        }
        return obj;
    }

    @Override
    public final void parseField(App obj, String fieldName, JsonParser jPar) throws IOException {
        // getValueAsString(null) returns null for a JSON null or a non-scalar value, so such input
        // clears the property instead of failing.
        if ("bundle_identifier".equals(fieldName)) {
            obj.setBundleIdentifier(jPar.getValueAsString(null));
        } else if ("company".equals(fieldName)) {
            obj.setCompany(jPar.getValueAsString(null));
        } else if ("created_at".equals(fieldName)) {
            obj.setCreatedAt(jPar.getValueAsString(null));
        } else if ("custom_release_type".equals(fieldName)) {
            obj.setCustomReleaseType(jPar.getValueAsString(null));
        } else if ("featured".equals(fieldName)) {
            // A missing or unconvertible value falls back to false, the same as an absent key.
            obj.setFeatured(jPar.getValueAsBoolean());
        } else if ("id".equals(fieldName)) {
            // The JSON key "id" feeds the appId property; a JSON null here becomes 0.
            obj.setAppId(jPar.getValueAsLong());
        } else if ("owner".equals(fieldName)) {
            obj.setOwner(jPar.getValueAsString(null));
        } else if ("owner_token".equals(fieldName)) {
            obj.setOwnerToken(jPar.getValueAsString(null));
        } else if ("platform".equals(fieldName)) {
            obj.setPlatform(jPar.getValueAsString(null));
        } else if ("public_identifier".equals(fieldName)) {
            obj.setPublicIdentifier(jPar.getValueAsString(null));
        } else if ("release_type".equals(fieldName)) {
            obj.setReleaseType(jPar.getValueAsLong());
        } else if ("title".equals(fieldName)) {
            obj.setTitle(jPar.getValueAsString(null));
        } else if ("updated_at".equals(fieldName)) {
            obj.setUpdatedAt(jPar.getValueAsString(null));
        } else if ("visibility".equals(fieldName)) {
            obj.setVisibility(jPar.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(App obj, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller embed these fields inside an object it has already opened
        // and will close itself.
        if (writeStartAndEnd) {
            jGen.writeStartObject();
        }


        if (obj.getBundleIdentifier() != null) {
            jGen.writeStringField("bundle_identifier", obj.getBundleIdentifier());
        } else {
            jGen.writeFieldName("bundle_identifier");
            jGen.writeNull();
        }


        if (obj.getCompany() != null) {
            jGen.writeStringField("company", obj.getCompany());
        } else {
            jGen.writeFieldName("company");
            jGen.writeNull();
        }


        if (obj.getCreatedAt() != null) {
            jGen.writeStringField("created_at", obj.getCreatedAt());
        } else {
            jGen.writeFieldName("created_at");
            jGen.writeNull();
        }


        if (obj.getCustomReleaseType() != null) {
            jGen.writeStringField("custom_release_type", obj.getCustomReleaseType());
        } else {
            jGen.writeFieldName("custom_release_type");
            jGen.writeNull();
        }

        // Primitive properties cannot be null, so they are always written, including the default 0
        // or false when never set.
        jGen.writeBooleanField("featured", obj.getFeatured());
        jGen.writeNumberField("id", obj.getAppId());


        if (obj.getOwner() != null) {
            jGen.writeStringField("owner", obj.getOwner());
        } else {
            jGen.writeFieldName("owner");
            jGen.writeNull();
        }


        if (obj.getOwnerToken() != null) {
            jGen.writeStringField("owner_token", obj.getOwnerToken());
        } else {
            jGen.writeFieldName("owner_token");
            jGen.writeNull();
        }


        if (obj.getPlatform() != null) {
            jGen.writeStringField("platform", obj.getPlatform());
        } else {
            jGen.writeFieldName("platform");
            jGen.writeNull();
        }


        if (obj.getPublicIdentifier() != null) {
            jGen.writeStringField("public_identifier", obj.getPublicIdentifier());
        } else {
            jGen.writeFieldName("public_identifier");
            jGen.writeNull();
        }

        jGen.writeNumberField("release_type", obj.getReleaseType());


        if (obj.getTitle() != null) {
            jGen.writeStringField("title", obj.getTitle());
        } else {
            jGen.writeFieldName("title");
            jGen.writeNull();
        }


        if (obj.getUpdatedAt() != null) {
            jGen.writeStringField("updated_at", obj.getUpdatedAt());
        } else {
            jGen.writeFieldName("updated_at");
            jGen.writeNull();
        }


        if (obj.getVisibility() != null) {
            jGen.writeStringField("visibility", obj.getVisibility());
        } else {
            jGen.writeFieldName("visibility");
            jGen.writeNull();
        }


        // Must mirror the opening check so that start and end tokens stay balanced.
        if (writeStartAndEnd) {
            jGen.writeEndObject();
        }
    }
}
