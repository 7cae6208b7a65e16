/*
 * Carries an optional list of Profile objects and an optional contextRid through an Android
 * Parcel. The parcel constructor and writeToParcel must read and write the same fields in the same
 * order, and CREATOR is what the platform calls to rebuild an instance.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class AggregateData(
    val profiles: List<Profile>?,
    val contextRid: Long?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Profile>(size).apply {
                // The loop runs exactly the count read just before it, so each Profile must read
                // back exactly what its own writeToParcel wrote, or contextRid is read from the
                // wrong bytes.
                repeat(size) {
                    add(Profile.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (profiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count sits between the flag and the elements; for example, two profiles
            // write 1, then 2, then the two Profile payloads.
            parcel.writeInt(profiles.size)
            profiles.forEach { it.writeToParcel(parcel, flags) }
        }
        if (contextRid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(contextRid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AggregateData> {
        override fun createFromParcel(parcel: Parcel): AggregateData {
            return AggregateData(parcel)
        }

        override fun newArray(size: Int): Array<AggregateData?> {
            return arrayOfNulls(size)
        }
    }
}
