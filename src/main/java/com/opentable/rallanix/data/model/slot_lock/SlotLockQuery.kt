/*
 * Moves a slot-lock request between Android components by flattening it into a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in that same order, so the two must change together or every later field is misread. The
 * nullable booking context sits behind an int flag placed before its own fields.
 */
package com.opentable.rallanix.data.model.slot_lock

import android.os.Parcel
import android.os.Parcelable

import com.opentable.rallanix.data.model.BookingContext

data class SlotLockQuery(
    val rid: Long,
    val dateTime: String,
    val partySize: Int,
    val expiresUTC: String,
    val origin: String,
    val category: String?,
    val experienceId: Long,
    val bookingContext: BookingContext?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Category may be null, because writeString accepts null and readString returns it. A present
     * booking context is written as flag 1 followed by its own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { parcel.writeLong(rid); parcel.writeString(dateTime); parcel.writeInt(partySize); parcel.writeString(expiresUTC); parcel.writeString(origin); parcel.writeString(category); parcel.writeLong(experienceId); if (bookingContext == null) { parcel.writeInt(0) } else { parcel.writeInt(1); bookingContext.writeToParcel(parcel, flags) } }

    class Creator : Parcelable.Creator<SlotLockQuery> {
        override fun createFromParcel(parcel: Parcel): SlotLockQuery {
            return SlotLockQuery(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                // a leading 0 marks an absent booking context
                if (parcel.readInt() == 0) null else BookingContext.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SlotLockQuery?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotLockQuery> = Creator()
    }
}
