/*
 * Represents a guest profile with names, notes, tags, phones, notable dates, match and aggregate
 * data. It derives a display name and special or warning flags from those fields. Phone edits
 * always build a fresh list and assign it back rather than mutating the old one. Parceling is
 * hand-written, so the field order in writeToParcel and in Creator.createFromParcel must stay
 * identical.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.model.TagCategory
import kotlinx.parcelize.parcelableCreator

data class Guest(
    val id: String? = null,
    val gpid: String? = null,
    val rid: Long? = null,
    val prefix: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phoneticFirstName: String? = null,
    var phoneticLastName: String? = null,
    val suffix: String? = null,
    val companyName: String? = null,
    var email: String? = null,
    var notes: String? = null,
    var notesSpecialRelationship: String? = null,
    var notesFoodAndDrink: String? = null,
    var notesSeating: String? = null,
    val notesBiography: String? = null,
    var tags: List<Tag>? = null,
    val autoTags: List<Tag>? = null,
    var emailMarketingOk: Boolean = false,
    val paymentsEnabled: Boolean = false,
    val notableDates: List<NotableDate>? = null,
    val sequenceId: Long? = null,
    val deleted: Boolean = false,
    val match: Match? = null,
    var phoneNumbers: List<PhoneNumber>? = null,
    val description: String? = null,
    val aggregateData: AggregateData? = null
) : Parcelable {

    /**
     * Trims whichever names are non-blank and joins them with one space. For example, first " Ann
     * " and last "Lee " give "Ann Lee"; first " Ann " with last null gives "Ann"; both blank give
     * "".
     */
    val fullName: String
        get() {
            val first = firstName
            val last = lastName
            return if (!first.isNullOrBlank() && !last.isNullOrBlank()) {
                "${first.trim()} ${last.trim()}".trim()
            } else (if (!first.isNullOrBlank()) first else if (!last.isNullOrBlank()) last else "").trim()
        }

    /**
     * Evaluated once, when the object is constructed. Later assignments to tags or
     * notesSpecialRelationship do not change it, while copy() builds a new object and so
     * recomputes it.
     */
    val isSpecialGuest: Boolean = hasSpecialNotes() || hasSpecialTag()

    /**
     * True if the guest's own special-relationship note is non-empty, or any profile in
     * aggregateData has one. A null aggregateData counts as no profiles.
     */
    private fun hasSpecialNotes(): Boolean =
        notesSpecialRelationship.isNullOrEmpty().not() ||
            (aggregateData?.profiles ?: emptyList()).any { !it.notesSpecialRelationship.isNullOrEmpty() }

    /**
     * Manual tags qualify by the special_guests category or either of the two alert tag ids. Auto
     * tags qualify only by category.
     */
    private fun hasSpecialTag(): Boolean =
        tags?.any {
            it.categoryId == TagCategory.special_guests ||
                    it.tagId == "gc:service/alert_chef" ||
                    it.tagId == "gc:service/alert_manager"
        } == true ||
            autoTags?.any { it.categoryId == TagCategory.special_guests } == true

    /**
     * Both the category and the tag id must match; a null tags list yields false.
     */
    fun hasWarningTag(): Boolean =
        tags?.any { it.categoryId == TagCategory.other && it.tagId == "gc:other/warning" } == true

    // The phone marked primary, otherwise the first one
    val primaryPhone: PhoneNumber? get() = phoneNumbers?.find { it.primary } ?: phoneNumbers?.firstOrNull()

    /**
     * The passed phone is itself flagged primary, so the caller's object is modified. It takes the
     * old primary's slot, or index 0 if there is none. For example, [A, B(primary), C] becomes [A,
     * N, C], and [A, C] becomes [N, A, C]. A null list becomes a one-element list.
     */
    fun setPrimaryPhone(newPrimaryPhone: PhoneNumber) {
        newPrimaryPhone.primary = true
        val newPhoneNumbers = phoneNumbers?.toMutableList()
        var position = 0 // If no primary, add the new primary at position 0
        newPhoneNumbers?.let {
            // Only the first phone flagged primary is replaced; any later ones flagged primary
            // stay in the list.
            val existingPrimaryIndex = it.indexOfFirst { phone -> phone.primary }
            if (existingPrimaryIndex != -1) {
                it.removeAt(existingPrimaryIndex) // remove it from it's current position
                position = existingPrimaryIndex
            }

            // put the new primary in the right position
            it.add(position, newPrimaryPhone)
        }
        // A copy is stored, so the list the caller sees never changes in place.
        phoneNumbers = newPhoneNumbers?.toList() ?: listOf(newPrimaryPhone)
    }

    /**
     * Removes only the first phone flagged primary. Afterwards primaryPhone falls back to the
     * first remaining number. A null list ends up as an empty list.
     */
    fun removePrimaryPhone() {
        val newPhoneNumbers = phoneNumbers?.toMutableList()
        newPhoneNumbers?.apply {
            val removeIndex = this.indexOfFirst { it.primary }
            if (removeIndex != -1) {
                this.removeAt(removeIndex)
            }
        }

        phoneNumbers = newPhoneNumbers?.toList() ?: emptyList()
    }

    /**
     * Needs both id and rid to be set. A guest with rid 5 checked against currentRid null gives
     * true, and a guest with no id always gives false.
     */
    fun isGuestFromOtherRestaurant(currentRid: Long?): Boolean {
        return id != null && rid != null && rid != currentRid
    }

    /**
     * Each nullable non-string field is preceded by a presence int, 0 for null and 1 for present.
     * Lists add their size before their elements, and booleans go out as 0 or 1. Adding or
     * reordering a field needs the matching change in createFromParcel, or every later read
     * shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(gpid)
        if (rid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(rid)
        }
        out.writeString(prefix)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneticFirstName)
        out.writeString(phoneticLastName)
        out.writeString(suffix)
        out.writeString(companyName)
        out.writeString(email)
        out.writeString(notes)
        out.writeString(notesSpecialRelationship)
        out.writeString(notesFoodAndDrink)
        out.writeString(notesSeating)
        out.writeString(notesBiography)
        // A null list writes just 0, while an empty list writes 1 then size 0, so the reader can
        // tell the two apart.
        if (tags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tags!!.size)
            tags!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (autoTags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(autoTags!!.size)
            autoTags.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (emailMarketingOk) 1 else 0)
        out.writeInt(if (paymentsEnabled) 1 else 0)
        if (notableDates == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(notableDates.size)
            notableDates.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (sequenceId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sequenceId)
        }
        out.writeInt(if (deleted) 1 else 0)
        // Nested objects write their own fields straight into the same parcel, with no length
        // prefix. Their own read and write orders must match too.
        if (match == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            match.writeToParcel(out, flags)
        }
        if (phoneNumbers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(phoneNumbers!!.size)
            phoneNumbers!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(description)
        if (aggregateData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            aggregateData.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them, then calls the primary
     * constructor positionally. A parameter reorder in Guest must be mirrored in that final call.
     */
    class Creator : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            val id = parcel.readString()
            val gpid = parcel.readString()
            // The presence flag is read first; readLong only runs when the flag is non-zero.
            val rid = if (parcel.readInt() == 0) null else parcel.readLong()
            val prefix = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val phoneticFirstName = parcel.readString()
            val phoneticLastName = parcel.readString()
            val suffix = parcel.readString()
            val companyName = parcel.readString()
            val email = parcel.readString()
            val notes = parcel.readString()
            val notesSpecialRelationship = parcel.readString()
            val notesFoodAndDrink = parcel.readString()
            val notesSeating = parcel.readString()
            val notesBiography = parcel.readString()
            // Tag objects are rebuilt through the kotlinx.parcelize creator lookup, while
            // NotableDate, Match, PhoneNumber and AggregateData use their CREATOR fields. Restored
            // lists are mutable lists.
            val tags = if (parcel.readInt() == 0) {
                null
            } else {
                val tempTags = mutableListOf<Tag>()
                // The count comes from the parcel, so it must match how many elements
                // writeToParcel actually wrote.
                repeat(parcel.readInt()) {
                    tempTags.add(parcelableCreator<Tag>().createFromParcel(parcel))
                }
                tempTags
            }
            val autoTags = if (parcel.readInt() == 0) {
                null
            } else {
                val tempTags = mutableListOf<Tag>()
                repeat(parcel.readInt()) {
                    tempTags.add(parcelableCreator<Tag>().createFromParcel(parcel))
                }
                tempTags
            }
            val emailMarketingOk = parcel.readInt() != 0
            val paymentsEnabled = parcel.readInt() != 0
            val notableDates = if (parcel.readInt() == 0) {
                null
            } else {
                val tempNotableDates = mutableListOf<NotableDate>()
                repeat(parcel.readInt()) {
                    tempNotableDates.add(NotableDate.CREATOR.createFromParcel(parcel))
                }
                tempNotableDates
            }
            val sequenceId = if (parcel.readInt() == 0) null else parcel.readLong()
            val deleted = parcel.readInt() != 0
            val match = if (parcel.readInt() == 0) null else Match.CREATOR.createFromParcel(parcel)
            val phoneNumbers = if (parcel.readInt() == 0) {
                null
            } else {
                val tempNumbers = mutableListOf<PhoneNumber>()
                repeat(parcel.readInt()) {
                    tempNumbers.add(PhoneNumber.CREATOR.createFromParcel(parcel))
                }
                tempNumbers
            }
            val description = parcel.readString()
            val aggregateData = if (parcel.readInt() == 0) null else AggregateData.CREATOR.createFromParcel(parcel)
            // isSpecialGuest is recomputed here from the restored notes and tags.
            return Guest(
                id, gpid, rid, prefix,
                firstName, lastName,
                phoneticFirstName, phoneticLastName,
                suffix, companyName, email, notes,
                notesSpecialRelationship, notesFoodAndDrink,
                notesSeating, notesBiography,
                tags, autoTags, emailMarketingOk, paymentsEnabled,
                notableDates, sequenceId,
                deleted, match, phoneNumbers,
                description, aggregateData)
        }

        /**
         * Returns a nullable array of the requested size for Android's array unparceling.
         */
        override fun newArray(size: Int): Array<Guest?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = Creator()
    }
}
