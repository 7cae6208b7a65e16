/*
 * Parcels an optional passcode with an optional list of feature names. Both fields are written and
 * read back in the same order.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

data class PasscodeSettings(
    val passcode: String?,
    val features: List<String>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasscodeSettings> = object : Parcelable.Creator<PasscodeSettings> {
            override fun createFromParcel(parcel: Parcel): PasscodeSettings =
                PasscodeSettings(
                    parcel.readString(),
                    parcel.createStringArrayList()
                )

            override fun newArray(size: Int): Array<PasscodeSettings?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(passcode)
            writeStringList(features)
        }
    }
}
