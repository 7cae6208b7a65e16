/*
 * Carries a labelled tax rate as a numerator over denominator pair that can be passed through an
 * Android Parcel.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class Tax(val label: String, val numerator: Long, val denominator: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeLong(numerator)
        parcel.writeLong(denominator)
    }

    class Creator : Parcelable.Creator<Tax> {
        override fun createFromParcel(parcel: Parcel): Tax {
            // Reads label, numerator and denominator in the order writeToParcel wrote them; a null
            // label throws a NullPointerException.
            return Tax(parcel.readString()!!, parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<Tax?> {
            return arrayOfNulls(size)
        }
    }
}
