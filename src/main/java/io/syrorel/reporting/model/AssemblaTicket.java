/*
 * Public fields bound to the JSON keys of a ticket, with description and summary as text, an
 * integer priority and an optional list of tag strings.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class AssemblaTicket {

    @JsonField(name = "description")
    public String description;

    /**
     * Starts at 1 so a ticket serialized without setting priority sends 1, not 0.
     */
    @JsonField(name = "priority")
    public int priority = 1;

    @JsonField(name = "summary")
    public String summary;

    @JsonField(name = "tags")
    public String[] tags;

}
