/*
 * Carries a slot lock's id, rid, expiry string and table list between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

data class SlotLock(
    var slotLockId: String,
    var rid: Long,
    var expiresUTC: String,
    var tables: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotLockId)
        parcel.writeLong(rid)
        parcel.writeString(expiresUTC)
        parcel.writeStringList(tables)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SlotLock> {
        override fun createFromParcel(parcel: Parcel): SlotLock {
            // Fields are read in the order writeToParcel wrote them. The !! makes a parcel without
            // these strings or the list throw rather than yield nulls.
            return SlotLock(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SlotLock?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotLock> = Creator()
    }
}
