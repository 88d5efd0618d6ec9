/*
 * Reads and writes the three-field token object in AssemblaClientToken by assigning its public
 * fields directly. parse steps through one JSON object, passing each value to parseField.
 * serialize always emits all three keys, writing null for a missing string.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AssemblaClientToken$$JsonObjectMapper extends JsonMapper<AssemblaClientToken> {


    @Override
    public final AssemblaClientToken parse(JsonParser jPar) throws IOException {
        AssemblaClientToken obj = new AssemblaClientToken();
        if (jPar.getCurrentToken() == null) {
            jPar.nextToken();
        }
        // Anything other than an object start, such as a top-level null or array, produces null
        // rather than an exception.
        if (jPar.getCurrentToken() != JsonToken.START_OBJECT) {
            jPar.skipChildren();
            return null;
        }
        while (jPar.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jPar.getCurrentName();
            jPar.nextToken();
            parseField(obj, fieldName, jPar);
            // Skips a nested object or array under an unknown key so parsing stays aligned on the
            // next field name.
            jPar.skipChildren();
        }
        return obj;
    }

    @Override
    public final void parseField(AssemblaClientToken obj, String fieldName, JsonParser jPar) throws IOException {
        if ("access_token".equals(fieldName)) {
            obj.accessToken = jPar.getValueAsString(null);
        } else if ("expires_in".equals(fieldName)) {
            // A JSON null or unconvertible value gives 0, which cannot be told apart from a real
            // zero lifetime.
            obj.expiresIn = jPar.getValueAsInt();
        } else if ("token_type".equals(fieldName)) {
            obj.tokenType = jPar.getValueAsString(null);
        }
    }

    @Override
    public final void serialize(AssemblaClientToken obj, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jGen.writeStartObject();
        }


        if (obj.accessToken != null) {
            jGen.writeStringField("access_token", obj.accessToken);
        } else {
            jGen.writeFieldName("access_token");
            jGen.writeNull();
        }

        // Always emitted since an int cannot be null; an unset token writes 0.
        jGen.writeNumberField("expires_in", obj.expiresIn);


        if (obj.tokenType != null) {
            jGen.writeStringField("token_type", obj.tokenType);
        } else {
            jGen.writeFieldName("token_type");
            jGen.writeNull();
        }


        if (writeStartAndEnd) {
            jGen.writeEndObject();
        }
    }
}
