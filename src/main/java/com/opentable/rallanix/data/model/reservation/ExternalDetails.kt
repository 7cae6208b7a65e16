/*
 * Parcels nine nullable string fields, each written and read as a plain string in the order they
 * are declared.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class ExternalDetails(
        val name: String?,
        val company: String?,
        val room: String?,
        val type: String?,
        val notes: String?,
        val startTime: String?,
        val endTime: String?,
        val setupTime: String?,
        val teardownTime: String?
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are needed here, because Parcel.writeString accepts null and readString
     * gives the null back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(company)
        parcel.writeString(room)
        parcel.writeString(type)
        parcel.writeString(notes)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(setupTime)
        parcel.writeString(teardownTime)
    }

    companion object CREATOR :Parcelable.Creator<ExternalDetails> {
        override fun createFromParcel(parcel: Parcel): ExternalDetails {
            // The constructor arguments are positional, so this read order must match the write
            // order above. If two writes were swapped, such as startTime and endTime, those two
            // fields would be silently swapped on reading.
            return ExternalDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExternalDetails?> {
            return arrayOfNulls(size)
        }
    }
}
