/*
 * Holds a guest's shared profile, made up of a restaurant, four note fields and tags, and writes
 * it to a Parcel. The restaurant and the tag list each get a leading 0/1 presence flag. The tag
 * list then writes its size followed by each tag. The Parcel constructor reads everything back in
 * exactly that sequence.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class Profile(
        val restaurant: SharedGuestRestaurant?,
        val notes: String?,
        val notesSpecialRelationship: String?,
        val notesFoodAndDrink: String?,
        val notesSeating: String?,
        val tags: List<SharedTag>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else SharedGuestRestaurant.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // The length read here sizes the list and bounds the loop. For example, flag 1
                // with size 2 reads two tags, while size 0 gives an empty list rather than null.
                val length = parcel.readInt()
                ArrayList<SharedTag>(length).apply {
                    for (i in 0 until length) {
                        add(SharedTag.CREATOR.createFromParcel(parcel))
                    }
                }
            })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (restaurant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            restaurant.writeToParcel(parcel, flags)
        }
        parcel.writeString(notes)
        parcel.writeString(notesSpecialRelationship)
        parcel.writeString(notesFoodAndDrink)
        parcel.writeString(notesSeating)
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must be written before the tags so the reader knows how many to read.
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
