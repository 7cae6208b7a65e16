/*
 * Carries the nullable requirement, reason and status strings for a diner payment and parcels them
 * as three strings in that order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class DinerPayment(
        val requirement: String?,
        val reason: String?,
        val status: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads these strings by position in the same order, so swapping two writes
     * here would swap those fields on the receiving side. Null values round-trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requirement)
        parcel.writeString(reason)
        parcel.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<DinerPayment> {
        override fun createFromParcel(parcel: Parcel): DinerPayment {
            return DinerPayment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<DinerPayment?> {
            return arrayOfNulls(size)
        }
    }
}
