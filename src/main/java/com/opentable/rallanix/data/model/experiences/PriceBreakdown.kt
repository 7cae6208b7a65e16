/*
 * Groups a price's taxes, service charges and optional gratuity, and writes each element to the
 * Parcel through its own writeToParcel and CREATOR. Lists are written as a count followed by that
 * many elements. Because later fields are read from wherever the previous one stopped, a mismatch
 * between read and write order in any nested class shifts everything after it.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class PriceBreakdown(
    val taxes: List<Tax>,
    val serviceCharges: List<ServiceCharge>,
    val gratuity: Gratuity?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * With two taxes, no service charges and no gratuity, the parcel holds 2, tax, tax, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(taxes.size)
        taxes.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(serviceCharges.size)
        serviceCharges.forEach { it.writeToParcel(dest, flags) }
        if (gratuity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gratuity.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PriceBreakdown> {
        /**
         * Each count is read once as the range bound before map runs, so each iteration consumes
         * exactly one element. A count of 0 yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel) = PriceBreakdown(
            (0 until parcel.readInt()).map { Tax.CREATOR.createFromParcel(parcel) },
            (0 until parcel.readInt()).map { ServiceCharge.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else Gratuity.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceBreakdown>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PriceBreakdown> = Creator()
    }
}
