/*
 * Holds a product's fields and moves them between JSON, through the generated mapper, and Android
 * parcels, through writeToParcel and the CREATOR. Some setters reshape input as it arrives: images
 * not made of digits go through ImageUtil.toThumbnailUrl, and prices containing & are
 * HTML-decoded. getUrl rewrites the stored url to carry the current sub id. getDecayedScore ages
 * score by the time since timestamp, and Products.BY_SCORE ranks with it. Equality and hashing use
 * only clId and url.
 */
package io.syrorel.commonlibrary.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.syrorel.commonlibrary.utils.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject(serializeNullCollectionElements = true, serializeNullObjects = true)
public class Product implements Parcelable {

    public static final android.os.Parcelable.Creator<Product> CREATOR = new Product$1();
    /**
     * Ranking score; it has no JSON key, but it is carried through parcels and aged by
     * getDecayedScore.
     */
    public int score;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "clId")
    private Long clId;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "merchant")
    private String merchant;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "merchantImage")
    private String merchantImage;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "title")
    private String title;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "images")
    private String images;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "largeImage")
    private String largeImage;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "price")
    private String price;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "url")
    private String url;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "rank")
    private Long rank;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "part")
    private String part;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "keywords")
    private String keywords;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "priceNum")
    private String priceNum;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "analyzedTitle")
    private List<String> analyzedTitle;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "as")
    private Integer adSource;
    @com.bluelinelabs.logansquare.annotation.JsonField(name = "begrp")
    private String beGroup;
    /**
     * Has no JSON key; when non-empty, getUrl appends it as the subid parameter.
     */
    private String subId;
    /**
     * Set to the current time in milliseconds by both constructors; a parcel then overwrites it
     * with the sender's value, so decay counts from the first creation.
     */
    private Long timestamp;
    /**
     * extraInfo1 to extraInfo6 travel only through parcels; the public constructor sets the first
     * four to empty strings and leaves 5 and 6 null.
     */
    private String extraInfo1;
    private String extraInfo2;
    private String extraInfo3;
    private String extraInfo4;
    private String extraInfo5;
    private String extraInfo6;

    @com.bluelinelabs.logansquare.annotation.JsonField(name = "freeShipping")
    private String freeShipping;


    /**
     * Sets the public constructor's defaults except rank, then overwrites every field from the
     * parcel. The reads must follow writeToParcel's order and types exactly, or each later field
     * receives another field's data.
     */
    private Product(Parcel parcel) {
        super();
        analyzedTitle = new ArrayList<>();
        timestamp = Long.valueOf(System.currentTimeMillis());
        score = 0;
        extraInfo1 = "";
        extraInfo2 = "";
        extraInfo3 = "";
        extraInfo4 = "";
        url = parcel.readString();
        merchant = parcel.readString();
        merchantImage = parcel.readString();
        title = parcel.readString();
        images = parcel.readString();
        largeImage = parcel.readString();
        freeShipping = parcel.readString();
        price = parcel.readString();
        priceNum = parcel.readString();
        // rank, clId, adSource and timestamp are rebuilt from primitives, so a null written as 0
        // comes back as 0, not null.
        rank = Long.valueOf(parcel.readLong());
        part = parcel.readString();
        clId = Long.valueOf(parcel.readLong());
        keywords = parcel.readString();
        // readSerializable gives null when a null list was written, so analyzedTitle can end up
        // null here.
        analyzedTitle = (ArrayList) parcel.readSerializable();
        adSource = Integer.valueOf(parcel.readInt());
        beGroup = parcel.readString();
        timestamp = Long.valueOf(parcel.readLong());
        subId = parcel.readString();
        score = parcel.readInt();
        // extraInfo5 and extraInfo6 come before extraInfo1 to extraInfo4, matching writeToParcel.
        extraInfo5 = parcel.readString();
        extraInfo6 = parcel.readString();
        extraInfo1 = parcel.readString();
        extraInfo2 = parcel.readString();
        extraInfo3 = parcel.readString();
        extraInfo4 = parcel.readString();
    }

    /**
     * Package-visible entry for Product$1, which cannot reach the private constructor; the byte
     * argument is ignored.
     */
    Product(Parcel parcel, byte byte0) {
        this(parcel);
    }

    /**
     * Used by the JSON mapper; rank starts at 0, so products with no rank key still have one,
     * while clId and adSource stay null.
     */
    public Product() {
        super();
        analyzedTitle = new ArrayList<>();
        timestamp = Long.valueOf(System.currentTimeMillis());
        score = 0;
        extraInfo1 = "";
        extraInfo2 = "";
        extraInfo3 = "";
        extraInfo4 = "";
        rank = Long.valueOf(0L);
    }

    /**
     * Computes 31 * (hash(clId) + 31) + hash(url), counting null as 0: clId 1 with url null gives
     * 31 * 32 = 992, and both null give 961.
     */
    public int hashCode() {
        int i = 0;
        int j;
        if (clId == null) {
            j = 0;
        } else {
            j = clId.hashCode();
        }
        j = 31 * (j + 31);
        if (url != null) {
            i = url.hashCode();
        }
        return j + i;
    }

    /**
     * Two products are equal when clId and the stored url field both match, two nulls counting as
     * a match; all other fields, score included, are ignored. The stored url is the one getUrl may
     * already have rewritten.
     */
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            if (obj == null) {
                flag = false;
            } else if (getClass() != obj.getClass()) {
                flag = false;
            } else {
                Product product = (Product) obj;
                if (clId == null) {
                    if (product.clId != null) {
                        return false;
                    }
                } else if (!clId.equals(product.clId)) {
                    return false;
                }
                if (url == null) {
                    if (product.url != null) {
                        flag = false;
                    }
                } else if (!url.equals(product.url)) {
                    return false;
                }
            }
        }
        return flag;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order and types here define the layout the private constructor reads, so both must
     * change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(merchant);
        parcel.writeString(merchantImage);
        parcel.writeString(title);
        parcel.writeString(images);
        parcel.writeString(largeImage);
        parcel.writeString(freeShipping);
        parcel.writeString(price);
        parcel.writeString(priceNum);
        long l;
        // Null boxed values are written as 0, since writeLong and writeInt take primitives.
        if (rank == null) {
            l = 0L;
        } else {
            l = rank.longValue();
        }
        parcel.writeLong(l);
        parcel.writeString(part);
        if (clId == null) {
            l = 0L;
        } else {
            l = clId.longValue();
        }
        parcel.writeLong(l);
        parcel.writeString(keywords);
        parcel.writeSerializable((Serializable) analyzedTitle);
        parcel.writeInt(adSource == null ? 0 : adSource.intValue());
        parcel.writeString(beGroup);
        if (timestamp == null) {
            l = 0L;
        } else {
            l = timestamp.longValue();
        }
        parcel.writeLong(l);
        parcel.writeString(subId);
        parcel.writeInt(score);
        parcel.writeString(extraInfo5);
        parcel.writeString(extraInfo6);
        parcel.writeString(extraInfo1);
        parcel.writeString(extraInfo2);
        parcel.writeString(extraInfo3);
        parcel.writeString(extraInfo4);
    }

    // Replaces any existing subid parameter with the current sub id.
    public final String getUrl() {
        // Acts only when subId and url are both non-empty and url does not already contain subId;
        // that last check stops repeat calls from appending again, because the appended parameter
        // contains subId.
        if (subId != null && !subId.isEmpty() && url != null && !url.isEmpty() && url.indexOf(subId) == -1) {
            // Removes the first &subid parameter, keeping the text before it and everything from
            // the next & on: url "p?a=1&subid=old&b=2" with subId "new" is stored as
            // "p?a=1&b=2&subid=new".
            int val = url.indexOf("&subid");
            if (val != -1) {
                String newUrl = url.substring(0, val);
                String strTemp = url;
                // Skips the six characters of "&subid".
                strTemp = strTemp.substring(val + 6);
                int next = strTemp.indexOf("&");
                // When no & follows, the old parameter ran to the end of the url and is dropped
                // entirely.
                newUrl = newUrl + (next != -1 ? strTemp.substring(next) : "");
                url = newUrl;
            }
            // Appended whether or not an old parameter was found, and saved to the field, so the
            // stored url changes as well as the returned one.
            url += "&subid=" + subId;
        }
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getMerchant() {
        return merchant;
    }

    public final void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public final String getMerchantImage() {
        return merchantImage;
    }

    public final void setMerchantImage(String merchantImage) {
        this.merchantImage = merchantImage;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getImages() {
        return images;
    }

    public final void setImages(String images) {
        // TextUtils.isDigitsOnly treats an empty string as digits only, so "" is stored unchanged.
        if (TextUtils.isDigitsOnly(images)) {
            this.images = images;
        } else {
            this.images = ImageUtil.toThumbnailUrl(images);
        }
    }

    public final String getLargeImage() {
        return largeImage;
    }

    public final void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        // Only values containing & are HTML-decoded; for example, "&#36;5" becomes "$5".
        if (price.contains("&")) {
            this.price = Html.fromHtml(price).toString();
        } else {
            this.price = price;
        }
    }

    public final String getPriceNum() {
        return priceNum;
    }

    public final void setPriceNum(String priceNum) {
        this.priceNum = priceNum;
    }

    public final Long getRank() {
        return rank;
    }

    public final void setRank(Long rank) {
        this.rank = rank;
    }

    public final String getPart() {
        return part;
    }

    public final void setPart(String part) {
        this.part = part;
    }

    public final Long getClId() {
        return clId;
    }

    public final void setClId(Long clId) {
        this.clId = clId;
    }

    public final String getKeywords() {
        return keywords;
    }

    public final void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public final List<String> getAnalyzedTitle() {
        return analyzedTitle;
    }

    public final void setAnalyzedTitle(List<String> analyzedTitle) {
        this.analyzedTitle = analyzedTitle;
    }

    public final Integer getAdSource() {
        return adSource;
    }

    public final void setAdSource(Integer adSource) {
        this.adSource = adSource;
    }

    public final String getBeGroup() {
        return beGroup;
    }

    public final void setBeGroup(String beGroup) {
        this.beGroup = beGroup;
    }

    public final String getFreeShipping() {
        return freeShipping;
    }

    public final void setFreeShipping(String freeShipping) {
        this.freeShipping = freeShipping;
    }

    // Lowers the score by 5 per elapsed day, or by 3 per elapsed hour within the first day.
    public final int getDecayedScore() {
        long now = System.currentTimeMillis();
        int days;
        int hours;
        if (timestamp == null) {
            days = 0;
        } else {
            // Whole days and whole hours, both truncated; a timestamp in the future gives zero or
            // negative counts and therefore no decay.
            days = (int) ((now - timestamp.longValue()) / DateUtils.DAY_IN_MILLIS);
        }
        if (timestamp == null) {
            hours = 0;
        } else {
            hours = (int) ((now - timestamp.longValue()) / DateUtils.HOUR_IN_MILLIS);
        }
        // Days take over from 24 hours on: 23 hours old costs 69 points, 24 hours only 5, and 48
        // hours 10.
        if (days > 0) {
            return score - days * 5;
        }
        // Under one hour old, or with no timestamp, the raw score is returned.
        if (hours > 0) {
            return score - hours * 3;
        } else {
            return score;
        }
    }

}
