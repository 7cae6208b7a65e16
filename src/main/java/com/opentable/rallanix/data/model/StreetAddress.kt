/*
 * StreetAddress holds a postal address as six optional strings and can be passed in an Android
 * Parcel. writeToParcel writes the fields into the parcel, and the Creator reads them back in the
 * same order to rebuild the object.
 */
package com.opentable.rallanix.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class StreetAddress(val address: String? = null,
                         val address2: String? = null,
                         val city: String? = null,
                         val state: String? = null,
                         val zipCode: String? = null,
                         val country: String? = null) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel, because the parcel holds
     * only an unlabeled sequence of strings. Null fields are written as nulls and come back as
     * nulls.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
        parcel.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreetAddress> = Creator()
    }

    class Creator : Parcelable.Creator<StreetAddress> {
        override fun createFromParcel(parcel: Parcel): StreetAddress {
            // Kotlin evaluates these arguments left to right, so the reads fill address, address2,
            // city, state, zipCode and country in the order writeToParcel wrote them.
            return StreetAddress(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StreetAddress?> {
            return arrayOfNulls(size)
        }
    }
}
