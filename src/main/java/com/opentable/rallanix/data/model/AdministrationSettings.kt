/*
 * Parcelable holder for two optional restaurant hour settings, written and read by hand in one
 * fixed order.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Both hours stay null when the restaurant doesn't set them.
 */
data class AdministrationSettings(
    val assumedSeatedWaitingPeriodInHours: Int? = null,
    val startOfDayHour: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a null hour survives the round trip as null
        // instead of turning into 0.
        parcel.writeValue(assumedSeatedWaitingPeriodInHours)
        parcel.writeValue(startOfDayHour)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AdministrationSettings> {
        /**
         * Reads assumedSeatedWaitingPeriodInHours and then startOfDayHour, the same order in which
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AdministrationSettings {
            return AdministrationSettings(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun newArray(size: Int): Array<AdministrationSettings?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdministrationSettings> = Creator()
    }
}
