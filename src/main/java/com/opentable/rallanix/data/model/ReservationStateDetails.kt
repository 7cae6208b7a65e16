/*
 * Holds one reservation state's identity and display data and writes it field by field into a
 * Parcel so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same encodings.
 * If they differ, every later value is read from the wrong slot.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReservationStateDetails(
    val stateId: String,
    val globalStateId: String,
    val customStateId: String,
    val name: String,
    val iconColor: Int,
    val icon: Int?,
    val isAssignable: Boolean,
    val isCustomState: Boolean,
    val order: Int,
    val mixpanelRef: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(stateId)
            writeString(globalStateId)
            writeString(customStateId)
            writeString(name)
            writeInt(iconColor)
            // The nullable icon is written as a flag followed by an optional value: icon 42 writes
            // 1 then 42, while null writes only 0.
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(icon)
            }
            // Each Boolean is written as an int, and the reader treats only 1 as true.
            writeInt(if (isAssignable) 1 else 0)
            writeInt(if (isCustomState) 1 else 0)
            writeInt(order)
            writeString(mixpanelRef)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReservationStateDetails> {
        /**
         * Each !! throws if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel) =
            ReservationStateDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readInt(),
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<ReservationStateDetails?> = arrayOfNulls(size)
    }
}
