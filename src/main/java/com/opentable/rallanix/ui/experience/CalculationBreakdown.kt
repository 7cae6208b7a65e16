/*
 * Holds one pair of description and amount text and parcels it as two strings, written and read
 * back in that same order.
 */
package com.opentable.rallanix.ui.experience

import android.os.Parcel
import android.os.Parcelable

data class CalculationBreakdown(
    val description: String,
    val amount: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<CalculationBreakdown> {
        override fun createFromParcel(parcel: Parcel): CalculationBreakdown {
            // A null string in the parcel makes the non-null assertion throw here.
            return CalculationBreakdown(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CalculationBreakdown?> {
            return arrayOfNulls(size)
        }
    }
}
