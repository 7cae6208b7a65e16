/*
 * Pairs an experience id with its availability value, overbooking reasons, an optional Experience
 * and the availabilities of its custom dining areas, and writes them all into one Android Parcel.
 * Each nested dining area is written by its own writeToParcel, so both classes share one stream of
 * parcel data.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import android.os.Parcel
import android.os.Parcelable

import com.opentable.rallanix.data.model.experiences.Experience

data class AvailabilityForExperiences(
    val experienceId: Long,
    val available: String? = null,
    val overbookingReasons: List<String> = emptyList(),
    val experience: Experience?,
    val availabilityForCustomDiningAreas: List<AvailabilityForCustomDiningArea>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(experienceId)
        dest.writeString(available)
        dest.writeStringList(overbookingReasons)
        // This flag is 0 when no Experience follows and 1 when its fields are written next.
        dest.writeInt(if (experience == null) 0 else 1)
        experience?.let {
            it.writeToParcel(dest, flags)
        }
        // The size goes before the items so that the reader knows how many dining areas to read.
        dest.writeInt(availabilityForCustomDiningAreas.size)
        availabilityForCustomDiningAreas.forEach { diningArea ->
            diningArea.writeToParcel(dest,flags)
        }
    }

    /**
     * Fields are read in the order they were written. The flag decides whether Experience.CREATOR
     * runs, and the count sets the range: a count of 0 gives the empty range 1..0 and reads no
     * dining areas, while 2 reads two.
     */
    private constructor(source: Parcel) : this(source.readLong(), source.readString(),
        source.createStringArrayList(),
        if (source.readInt() == 0) null else Experience.CREATOR.createFromParcel(source),

    (1..source.readInt()).map {
        AvailabilityForCustomDiningArea.CREATOR.createFromParcel(source)
    })

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilityForExperiences> =
            object : Parcelable.Creator<AvailabilityForExperiences> {
                override fun createFromParcel(source: Parcel): AvailabilityForExperiences {
                    return AvailabilityForExperiences(source)
                }

                override fun newArray(size: Int): Array<AvailabilityForExperiences?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
