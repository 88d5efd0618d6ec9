/*
 * Converts between JSON and HockeyResponse, delegating each element of the "apps" array to the App
 * mapper. parse reads the top-level object and hands each field to parseField. For "apps", each
 * array element is parsed in turn by APP_MAPPER while the parser stays positioned between
 * elements. serialize writes the apps array with each App as a full nested object, then the status
 * string.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HockeyResponse$$JsonObjectMapper extends JsonMapper<HockeyResponse> {
    /**
     * Looked up once when the class loads and reused for every element, both when parsing and when
     * serializing.
     */
    private static final JsonMapper<App> APP_MAPPER = LoganSquare.mapperFor(App.class);

    @Override
    public final HockeyResponse parse(JsonParser jPar) throws IOException {
        HockeyResponse obj = new HockeyResponse();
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
    public final void parseField(HockeyResponse obj, String fieldName, JsonParser jPar) throws IOException {
        if ("apps".equals(fieldName)) {
            // A non-array value such as JSON null replaces the default empty list with null, so
            // readers of getApps must handle null.
            if (jPar.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<App> tmpList = new ArrayList<App>();
                while (jPar.nextToken() != JsonToken.END_ARRAY) {
                    // The parser already sits on the element's first token, so App's mapper does
                    // not advance first; it consumes through the element's END_OBJECT, and a
                    // non-object element such as null is added as a null entry.
                    App lValue = APP_MAPPER.parse(jPar);
                    tmpList.add(lValue);
                }
                obj.setApps(tmpList);
            } else {
                obj.setApps(null);
            }
        } else if ("status".equals(fieldName)) {
            obj.setStatus(jPar.getValueAsString(null));
        }
    }

    @Override
    public final void serialize(HockeyResponse obj, JsonGenerator jGen, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jGen.writeStartObject();
        }

        List<App> lList = obj.getApps();
        // A null list leaves out the "apps" key entirely, while an empty list writes "apps": [].
        if (lList != null) {

            jGen.writeFieldName("apps");
            jGen.writeStartArray();
            for (App lItem : lList) {
                if (lItem != null) {
                    // true makes the App mapper open and close its own braces, since each array
                    // element is a separate object.
                    APP_MAPPER.serialize(lItem, jGen, true);
                } else {
                    jGen.writeNull();
                }
            }
            jGen.writeEndArray();
        }


        if (obj.getStatus() != null) {
            jGen.writeStringField("status", obj.getStatus());
        } else {
            jGen.writeFieldName("status");
            jGen.writeNull();
        }


        if (writeStartAndEnd) {
            jGen.writeEndObject();
        }
    }
}
