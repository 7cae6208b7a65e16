/*
 * Pairs an add-on id with a quantity and parcels them as a string followed by an int.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class ExperienceAddOn(val id: String,
                           val quantity: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel must read in this same order, string first and then int. For example, id
     * "a" with quantity 3 round-trips as ExperienceAddOn("a", 3).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<ExperienceAddOn> {
        override fun createFromParcel(parcel: Parcel): ExperienceAddOn {
            return ExperienceAddOn(
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExperienceAddOn?> {
            return arrayOfNulls(size)
        }
    }
}
