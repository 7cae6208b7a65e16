/*
 * Carries one dining area id with its availability value and overbooking reasons, and turns them
 * into an Android Parcel and back. writeToParcel writes the id, the string and the list in that
 * order. The private Parcel constructor reads them back in the same order, and CREATOR is what the
 * Android framework calls to rebuild instances.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import android.os.Parcel
import android.os.Parcelable

data class AvailabilityForCustomDiningArea(
    val diningAreaId: Long,
    val available: String? = null,
    val overbookingReasons: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(diningAreaId)
        dest.writeString(available)
        dest.writeStringList(overbookingReasons)
    }

    /**
     * Reads must follow the exact order writeToParcel used, or each value lands in the wrong
     * field. A null available round-trips as null through writeString and readString.
     */
    private constructor(source: Parcel) : this(source.readLong(), source.readString(),
        source.createStringArrayList())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityForCustomDiningArea> =
            object : Parcelable.Creator<AvailabilityForCustomDiningArea> {
                override fun createFromParcel(source: Parcel): AvailabilityForCustomDiningArea {
                    return AvailabilityForCustomDiningArea(source)
                }

                override fun newArray(size: Int): Array<AvailabilityForCustomDiningArea?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
