/*
 * Models one reservation-time row of a schedule section and passes its seat and availability
 * summary up to the base view model. It implements Parcelable by hand: the Parcel constructor must
 * read values in exactly the order writeToParcel writes them. Each list is written as a count
 * followed by its elements. Equality depends only on the time label and category, and
 * adjustAfterMidnightTime places early-morning times on the next calendar day.
 */
package com.opentable.rallanix.data.model.reservation_time

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingCount
import com.opentable.rallanix.data.model.restaurant.availability.PartyPacingLimit
import org.threeten.bp.LocalDateTime
import kotlinx.parcelize.parcelableCreator

data class ScheduleSectionItem(
    val time: LocalDateTime,
    val timeString: String,
    val category: String,
    val availableSeats: Int,
    val reservedSeats: Int,
    val isWarningRow: Boolean,
    val noAvailableTables: Boolean,
    val nonReservableTablesOnly: Boolean,
    val hasOverpacing: Boolean,
    val hasTicket: Boolean,
    val ticketPrice: String,
    val overbookingReasons: List<String>,
    val available: String,
    val isEdit: Boolean,
    val hasOnlyRegularTables: Boolean,
    val partyPacingCounts: List<PartyPacingCount>,
    val partyPacingLimits: List<PartyPacingLimit>,
    val availabilityForExperiences: List<AvailabilityForExperienceAndTime>,
    val availabilityForDiningAreas: List<AvailabilityForDiningArea> = emptyList(),
    val partySize: Int,
    val alacarteOfferedForShift: Boolean,
    val shiftStartsAfterMidnight: Boolean,
    val isBasic: Boolean
) : SectionItemViewModel(
    availableSeats,
    reservedSeats,
    noAvailableTables,
    nonReservableTablesOnly,
    hasOverpacing,
    overbookingReasons,
    available,
    hasOnlyRegularTables
) {

    /**
     * Reads must mirror writeToParcel field by field, so a new field has to go in the same
     * position in both methods, or every later value is read out of place. Booleans come back as
     * any nonzero int, and each !! throws if a null string or list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDateTime,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<PartyPacingCount>().apply {
            // The element count written before each list drives repeat. A count of zero leaves the
            // list empty, and the next read starts at the following field.
            repeat(parcel.readInt()) {
                add(parcelableCreator<PartyPacingCount>().createFromParcel(parcel))
            }
        },
        mutableListOf<PartyPacingLimit>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<PartyPacingLimit>().createFromParcel(parcel))
            }
        },
        mutableListOf<AvailabilityForExperienceAndTime>().apply {
            repeat(parcel.readInt()) {
                add(AvailabilityForExperienceAndTime.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<AvailabilityForDiningArea>().apply {
            repeat(parcel.readInt()) {
                add(AvailabilityForDiningArea.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    // Times before 5 AM belong to the following day unless the shift itself starts after midnight.
    fun adjustAfterMidnightTime(): LocalDateTime {
        // A shift that itself starts after midnight keeps its times unchanged whatever the hour.
        return if (shiftStartsAfterMidnight) {
            time
        } else if (time.hour in 0..4) {
            time.plusDays(1)
        } else {
            time
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means a subclass instance never equals a ScheduleSectionItem.
        if (javaClass != other?.javaClass) return false

        other as ScheduleSectionItem

        // Only timeString and category decide equality. Two items that differ in seats, time or
        // any other field still compare equal.
        if (timeString != other.timeString) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses only timeString, which stays consistent with equals because equal items
        // share it. Items in different categories at the same time collide but are not equal.
        return timeString.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(time)
        parcel.writeString(timeString)
        parcel.writeString(category)
        parcel.writeInt(availableSeats)
        parcel.writeInt(reservedSeats)
        // Booleans are stored as 1 or 0, matching the != 0 checks in the Parcel constructor.
        parcel.writeInt(if (isWarningRow) 1 else 0)
        parcel.writeInt(if (noAvailableTables) 1 else 0)
        parcel.writeInt(if (nonReservableTablesOnly) 1 else 0)
        parcel.writeInt(if (hasOverpacing) 1 else 0)
        parcel.writeInt(if (hasTicket) 1 else 0)
        parcel.writeString(ticketPrice)
        parcel.writeStringList(overbookingReasons)
        parcel.writeString(available)
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(if (hasOnlyRegularTables) 1 else 0)

        // Each list is written as its size and then each element. This must match the repeat loops
        // in the Parcel constructor.
        parcel.writeInt(partyPacingCounts.size)
        partyPacingCounts.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(partyPacingLimits.size)
        partyPacingLimits.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(availabilityForExperiences.size)
        availabilityForExperiences.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(availabilityForDiningAreas.size)
        availabilityForDiningAreas.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(partySize)
        parcel.writeInt(if (alacarteOfferedForShift) 1 else 0)
        parcel.writeInt(if (shiftStartsAfterMidnight) 1 else 0)
        parcel.writeInt(if (isBasic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Parcelable machinery finds the creator field.
     */
    companion object CREATOR : Parcelable.Creator<ScheduleSectionItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleSectionItem {
            return ScheduleSectionItem(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleSectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
