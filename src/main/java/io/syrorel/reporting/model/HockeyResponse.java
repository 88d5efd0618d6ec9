/*
 * Top-level JSON response holding a status string and a list of App records. Its mapper fills the
 * list through setApps, and the static parse turns a JSON string into an instance in one call.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class HockeyResponse {

    @JsonField(name = "apps")
    private List<App> apps = new ArrayList<>();

    @JsonField(name = "status")
    private String status;

    public final List<App> getApps() {
        return apps;
    }

    public final void setApps(List<App> apps) {
        this.apps = apps;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null both when parsing throws and when the top-level JSON value is not an object, so
     * callers cannot tell malformed input from a non-object body.
     */
    public static HockeyResponse parse(String json) {
        try {
            return LoganSquare.parse(json, HockeyResponse.class);
        } catch (Exception e) {
            return null;
        }
    }
}
