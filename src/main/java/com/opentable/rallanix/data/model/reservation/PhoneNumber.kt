/*
 * Holds a phone number with its label, normalized form and country code, and writes these to a
 * Parcel field by field. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
        val label: String? = null,
        var number: String?,
        var normalizedNumber: String? = null,
        var countryCode: String? = null,
        var primary: Boolean = true
) : Parcelable {
    /**
     * The strings need no presence flag, because readString returns null for a null that was
     * written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(number)
        parcel.writeString(normalizedNumber)
        parcel.writeString(countryCode)
        // The Boolean is stored as an int, 1 for true, and any nonzero int reads back as true.
        parcel.writeInt(if (primary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(parcel)
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }
}
