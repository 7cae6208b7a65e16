/*
 * Holds an add-on order's id and quantity, using the same parcel layout as ExperienceAddOn: a
 * string, then an int.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class ExperienceAddOnOrder(val id: String,
                                val quantity: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads must mirror these writes by position. The bytes match ExperienceAddOn's layout, and no
     * type marker is written, so only the CREATOR chosen decides which class comes back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<ExperienceAddOnOrder> {
        override fun createFromParcel(parcel: Parcel): ExperienceAddOnOrder {
            return ExperienceAddOnOrder(
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExperienceAddOnOrder?> {
            return arrayOfNulls(size)
        }
    }
}
