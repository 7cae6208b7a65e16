/*
 * Holds a ticket experience's ids and line items and flattens them into an Android Parcel. Each
 * nullable field is written behind an int flag, 1 for present or 0 for absent, and
 * createFromParcel reads the flags and values back in the same order. Line items are nested: a
 * count, then each LineItem's own parcel form, read back through LineItem.CREATOR.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class TicketExperience(val id: Long?, val versionId: Long?, val lineItems: List<LineItem>?) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketExperience) return false

        if (id != other.id) return false
        if (versionId != other.versionId) return false
        if (lineItems != other.lineItems) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = id?.hashCode() ?: 0
        result = 31 * result + (versionId?.hashCode() ?: 0)
        result = 31 * result + (lineItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketExperience(id=$id, versionId=$versionId, lineItems=$lineItems)"
    }

    /**
     * For example, id=5, versionId=null and two line items write 1, 5L, 0, 1, 2, then the data of
     * both items.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        id?.also {
            out.apply {
                writeInt(1)
                writeLong(id)
            }
        } ?: out.writeInt(0)

        versionId?.also {
            out.apply {
                writeInt(1)
                writeLong(versionId)
            }
        } ?: out.writeInt(0)

        lineItems?.also {
            out.apply {
                writeInt(1)
                writeInt(lineItems.size)
                lineItems.forEach { it.writeToParcel(out, flags) }
            }
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketExperience> = Creator()
    }

    class Creator : Parcelable.Creator<TicketExperience> {
        override fun newArray(size: Int) = arrayOfNulls<TicketExperience?>(size)

        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Any nonzero flag counts as present, and the long is read only then, which keeps the
            // reader aligned with the writer.
            val id = if (readInt() != 0) readLong() else null
            val versionId = if (readInt() != 0) readLong() else null
            // The count comes before the items, and each LineItem must consume exactly what its
            // writeToParcel wrote, or every later read shifts.
            val lineItems = if (readInt() != 0) {
                val size = readInt()
                val list = mutableListOf<LineItem>()
                for (i in 0 until size) {
                    list.add(LineItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            else {
                null
            }
            TicketExperience(id, versionId, lineItems)
        }
    }
}
