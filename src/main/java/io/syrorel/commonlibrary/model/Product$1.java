/*
 * Parcel creator for Product: rebuilds each one through Product's package-visible constructor and
 * makes Product arrays of the requested size.
 */
package io.syrorel.commonlibrary.model;

import android.os.Parcel;

final class Product$1 implements android.os.Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new Product(parcel, (byte) 0);
    }

    public final Object[] newArray(int size) {
        return new Product[size];
    }
}
