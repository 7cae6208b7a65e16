/*
 * Holds a service charge label, a numerator and denominator pair, and mandatory and taxable flags,
 * all non-null. It writes them to a Parcel in a fixed order with no presence flags.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class ServiceCharge(
    val label: String,
    val numerator: Long,
    val denominator: Long,
    val mandatory: Boolean,
    val taxable: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * No field here is nullable, so each value is written directly: the label, two longs, then the
     * two flags as ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeLong(numerator)
        dest.writeLong(denominator)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeInt(if (taxable) 1 else 0)
    }

    class Creator : Parcelable.Creator<ServiceCharge> {
        /**
         * Reads fields back in the order they were written. A null string at the label position
         * throws from the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = ServiceCharge(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceCharge>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ServiceCharge> = Creator()
    }
}
