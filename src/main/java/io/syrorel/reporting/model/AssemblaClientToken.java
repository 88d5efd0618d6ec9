/*
 * Three public fields bound to JSON keys for an OAuth-style token response, read and written by
 * AssemblaClientToken$$JsonObjectMapper.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class AssemblaClientToken {
    @JsonField(name = "access_token")
    public String accessToken;
    @JsonField(name = "expires_in")
    public int expiresIn;
    @JsonField(name = "token_type")
    public String tokenType;
}
