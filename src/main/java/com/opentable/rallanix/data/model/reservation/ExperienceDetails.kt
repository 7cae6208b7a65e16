/*
 * Carries an experience id, a version id and a list of add-on orders through a Parcel. Each
 * nullable field is preceded by an int flag, 1 when a value follows and 0 when it does not.
 * createFromParcel reads the flags and values back in the same order writeToParcel wrote them.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ExperienceDetails(
    val id: Long?,
    val versionId: Int?,
    val addOns: List<ExperienceAddOnOrder>?
) : Parcelable {

    /**
     * Only id and versionId are checked, so a null or empty addOns list still counts as valid.
     */
    fun isValid(): Boolean {
        return id != null && versionId != null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (versionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionId)
        }
        // For example, id 5, versionId null and an empty list are written as 1, 5L, 0, 1, 0. A
        // list writes its flag and its size, then that many ExperienceAddOnOrder entries.
        if (addOns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addOns.size)
            addOns.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExperienceDetails> {
        override fun createFromParcel(parcel: Parcel): ExperienceDetails {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val versionId = if (parcel.readInt() == 0) null else parcel.readInt()
            val addOnOrders = if (parcel.readInt() == 0) {
                null
            } else {
                // The size written before the entries tells the reader how many entries to read,
                // and the list is presized to that count.
                val size = parcel.readInt()
                ArrayList<ExperienceAddOnOrder>(size).apply {
                    repeat(size) {
                        add(ExperienceAddOnOrder.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ExperienceDetails(id, versionId, addOnOrders)
        }

        override fun newArray(size: Int): Array<ExperienceDetails?> {
            return arrayOfNulls(size)
        }
    }
}
