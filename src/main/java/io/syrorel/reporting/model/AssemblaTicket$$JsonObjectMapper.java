/*
 * Maps between JSON and AssemblaTicket, including the string array under "tags". parse loops over
 * the object's fields and delegates each to parseField, which reads scalars directly and collects
 * array elements into a list before converting them. serialize writes the scalar keys
 * unconditionally but writes "tags" only when the array is present.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class AssemblaTicket$$JsonObjectMapper extends JsonMapper<AssemblaTicket> {


    @Override
    public final AssemblaTicket parse(JsonParser jPar) throws IOException {
        AssemblaTicket obj = new AssemblaTicket();
        if (jPar.getCurrentToken() == null) {
            jPar.nextToken();
        }
        if (jPar.getCurrentToken() != JsonToken.START_OBJECT) {
            jPar.skipChildren();
            return null;
        }
        while (jPar.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jPar.getCurrentName();
            jPar.nextToken();
            parseField(obj, fieldName, jPar);
            jPar.skipChildren();
        }
        return obj;
    }

    @Override
    public final void parseField(AssemblaTicket obj, String fieldName, JsonParser jPar) throws IOException {
        if ("description".equals(fieldName)) {
            obj.description = jPar.getValueAsString(null);
        } else if ("priority".equals(fieldName)) {
            // An absent "priority" keeps the model's default of 1, but an explicit JSON null
            // overwrites it with 0.
            obj.priority = jPar.getValueAsInt();
        } else if ("summary".equals(fieldName)) {
            obj.summary = jPar.getValueAsString(null);
        } else if ("tags".equals(fieldName)) {
            // Only an actual array is read element by element; any other value, including JSON
            // null, leaves tags null.
            if (jPar.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> tmpList = new ArrayList<String>();
                while (jPar.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is read as a string, so a JSON null element becomes a null
                    // entry and a number becomes its text.
                    String lValue = jPar.getValueAsString(null);
                    tmpList.add(lValue);
                }
                // An empty JSON array gives a zero-length array, not null, so callers can
                // distinguish [] from a missing or null value.
                obj.tags = tmpList.toArray(new String[tmpList.size()]);
            } else {
                obj.tags = null;
            }
        }
    }

    @Override
    public final void serialize(AssemblaTicket obj, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jGen.writeStartObject();
        }


        if (obj.description != null) {
            jGen.writeStringField("description", obj.description);
        } else {
            jGen.writeFieldName("description");
            jGen.writeNull();
        }

        jGen.writeNumberField("priority", obj.priority);


        if (obj.summary != null) {
            jGen.writeStringField("summary", obj.summary);
        } else {
            jGen.writeFieldName("summary");
            jGen.writeNull();
        }


        String[] lList = obj.tags;
        // Unlike the string fields, a null tags array omits the key entirely instead of writing
        // "tags": null.
        if (lList != null) {

            jGen.writeFieldName("tags");
            jGen.writeStartArray();
            for (String lItem : lList) {
                // Null elements inside the array are kept as JSON nulls, so array length and
                // positions survive a round trip.
                if (lItem != null) {
                    jGen.writeString(lItem);
                } else {
                    jGen.writeNull();
                }
            }
            jGen.writeEndArray();
        }


        if (writeStartAndEnd) {
            jGen.writeEndObject();
        }
    }
}
