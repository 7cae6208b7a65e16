/*
 * Holds three nullable card strings and passes them through a Parcel in a fixed order: token,
 * type, lastFourDigits.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
    val token: String?,
    val type: String?,
    val lastFourDigits: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This order must match the parcel constructor's reads, and writeString accepts null, so a
     * missing field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(type)
        parcel.writeString(lastFourDigits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
