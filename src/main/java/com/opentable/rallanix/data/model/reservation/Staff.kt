/*
 * Holds a staff member's id, name and last action time, and moves them through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order: id, then name, then
 * the timestamp.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import org.threeten.bp.LocalDateTime

data class Staff(
        var id: String?,
        var name: String?,
        var lastActionTakenAt: LocalDateTime?
) : Parcelable
{
    // True only when name is non-null and has at least one non-whitespace character, so "" or " "
    // fails.
    fun isValidObject()
            = !(name == null || name.isNullOrBlank())

    // Equality uses only id and name, so two objects that differ only in lastActionTakenAt are
    // equal, which matches hashCode.
    override fun equals(other: Any?) = other != null
            && Staff::class.java == other.javaClass
            && id == (other as Staff).id
            && name == (other).name

    override fun hashCode() = Objects.hash(id, name)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(name)
            writeSerializable(lastActionTakenAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Staff> = Creator()
    }

    class Creator : Parcelable.Creator<Staff> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            Staff(
                    id = readString(),
                    name = readString(),
                    lastActionTakenAt = readSerializable() as LocalDateTime?
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<Staff?>(size)
    }

}
