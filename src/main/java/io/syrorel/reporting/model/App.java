/*
 * Plain holder for one application record exchanged as JSON, with each private field bound to a
 * snake_case key through LoganSquare annotations and exposed through final getters and setters.
 * App$$JsonObjectMapper fills it through the setters and reads it through the getters, so it needs
 * the no-argument constructor and must keep these accessors.
 */
package io.syrorel.reporting.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * serializeNullObjects = true is why the mapper writes a key with a null value for each unset
 * string property instead of leaving the key out.
 */
@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class App {

    @JsonField(name = "title")
    private String title;

    @JsonField(name = "bundle_identifier")
    private String bundleIdentifier;

    @JsonField(name = "public_identifier")
    private String publicIdentifier;

    @JsonField(name = "platform")
    private String platform;

    /**
     * Held as a number, unlike customReleaseType which is kept as free text; it defaults to 0 when
     * the key is absent or null.
     */
    @JsonField(name = "release_type")
    private long releaseType;

    @JsonField(name = "custom_release_type")
    private String customReleaseType;

    /**
     * Timestamps are kept as the raw strings from the JSON and are never parsed or validated here.
     */
    @JsonField(name = "created_at")
    private String createdAt;

    @JsonField(name = "updated_at")
    private String updatedAt;

    @JsonField(name = "featured")
    private boolean featured;

    /**
     * Bound to the JSON key "id"; the Java name differs, so code looking for the key must use the
     * annotation name, not the field name.
     */
    @JsonField(name = "id")
    private long appId;

    @JsonField(name = "visibility")
    private String visibility;

    @JsonField(name = "owner")
    private String owner;

    /**
     * Written back out by the mapper whenever an App is serialized, including as an explicit null
     * when unset.
     */
    @JsonField(name = "owner_token")
    private String ownerToken;

    @JsonField(name = "company")
    private String company;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public final void setBundleIdentifier(String bundleIdentifier) {
        this.bundleIdentifier = bundleIdentifier;
    }

    public final String getPublicIdentifier() {
        return publicIdentifier;
    }

    public final void setPublicIdentifier(String publicIdentifier) {
        this.publicIdentifier = publicIdentifier;
    }

    public final String getPlatform() {
        return platform;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final long getReleaseType() {
        return releaseType;
    }

    public final void setReleaseType(long releaseType) {
        this.releaseType = releaseType;
    }

    public final String getCustomReleaseType() {
        return customReleaseType;
    }

    public final void setCustomReleaseType(String customReleaseType) {
        this.customReleaseType = customReleaseType;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final boolean getFeatured() {
        return featured;
    }

    public final void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public final long getAppId() {
        return appId;
    }

    public final void setAppId(long appId) {
        this.appId = appId;
    }

    public final String getVisibility() {
        return visibility;
    }

    public final void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public final String getOwner() {
        return owner;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final String getOwnerToken() {
        return ownerToken;
    }

    public final void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public final String getCompany() {
        return company;
    }

    public final void setCompany(String company) {
        this.company = company;
    }
}
