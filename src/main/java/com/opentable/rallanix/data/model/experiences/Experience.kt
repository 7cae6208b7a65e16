/*
 * Models a bookable experience with optional per-cover pricing and party-size ranges, and writes
 * it to an Android Parcel by hand. writeToParcel and each Creator.createFromParcel must handle
 * fields in the same order. Each nullable value is preceded by an int flag, 0 for null and 1 for
 * present. Party-size lookups pick the first matching range, or fall back to the first range when
 * none match. The top-level extension functions sort nullable experiences by experienceId.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
data class Experience(
    val rid: Long,
    val experienceId: Long,
    val version: Int,
    val name: String,
    val description: String,
    val pricePerCover: PricePerCover? = null,
    val isOffered: Boolean = true,
    var partySizeRanges: List<PartySizeRange>? = null
) : Parcelable {
    data class PartySizeRange(
        val minPartySize: Int,
        val maxPartySize: Int?
    ) : Parcelable {
        fun isPartySizeInRange(partySize: Int): Boolean {
            // A null maxPartySize means no upper bound. For example, range 2..null accepts 20,
            // while range 2..6 rejects 7.
            return partySize >= minPartySize && (maxPartySize == null || partySize <= maxPartySize)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(minPartySize)
            // This flag is read back at 48, where any nonzero value means a max follows.
            if (maxPartySize == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxPartySize)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PartySizeRange> = Creator()
        }

        class Creator : Parcelable.Creator<PartySizeRange> {
            override fun createFromParcel(parcel: Parcel): PartySizeRange {
                val minPartySize = parcel.readInt()
                val maxPartySize = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
                return PartySizeRange(minPartySize, maxPartySize)
            }

            override fun newArray(size: Int): Array<PartySizeRange?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun hasPartySizeRange(): Boolean {
        // A null list and an empty list both give false.
        return partySizeRanges?.isNotEmpty() ?: false
    }

    fun hasPartySizeInRange(partySize: Int): Boolean {
        // Because the lookup falls back to the first range, null comes back only when there are no
        // ranges, and that counts as in range. With ranges [2..4], party size 6 falls back to
        // 2..4, so the result is false.
        return findPartySizeRangeFromPartySize(partySize)?.isPartySizeInRange(partySize) ?: true
    }

    fun isPrePaymentRequired() = pricePerCover?.prePaymentRequired == true

    fun findPartySizeRangeFromPartySize(partySize: Int): PartySizeRange? {
        // The local copy lets the mutable var property be smart-cast to non-null.
        val partySizeRanges = partySizeRanges
        return if (partySizeRanges.isNullOrEmpty()) {
            null
        } else {
            // Any non-empty list always yields a range, even when partySize fits none of them.
            partySizeRanges.find { it.isPartySizeInRange(partySize) } ?: partySizeRanges.first()
        }
    }

    // Widest range; an open upper bound counts as 99.
    fun findRelaxedPartySizeRange(): PartySizeRange? {
        // Ranges 1..4 (width 3) and 5..null (width 94) give 5..null. An empty or null list gives
        // null, and on ties the first range wins.
        return partySizeRanges?.maxByOrNull { (it.maxPartySize ?: 99) - it.minPartySize }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rid)
        parcel.writeLong(experienceId)
        parcel.writeInt(version)
        parcel.writeString(name)
        parcel.writeString(description)
        if (pricePerCover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Read back through PricePerCover.CREATOR, so both sides must agree on that layout.
            pricePerCover.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isOffered) 1 else 0)
        // A local copy is taken so the var can be smart-cast before size and iteration.
        val partySizeRange = partySizeRanges
        if (partySizeRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so that createFromParcel knows how many ranges to read.
            parcel.writeInt(partySizeRange.size)
            partySizeRange.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Experience> = Creator()

        /**
         * With experienceId -1, this sentinel is neither isAlacarte nor isValid.
         */
        val NULL_EXPERIENCE = Experience(-1, -1, -1, "NULL_EXPERIENCE", "NULL_EXPERIENCE")

        /**
         * experienceId 0 makes isAlacarte return true for the result.
         */
        fun createAlaCarteExperience(name: String) = Experience(0, 0, 0, name, "")

        /**
         * All fields, including isOffered, are copied; only the party size ranges are replaced.
         */
        fun copyWithRanges(experience: Experience, partySizeRanges: List<PartySizeRange>?): Experience {
            return Experience(
                rid = experience.rid,
                experienceId = experience.experienceId,
                version = experience.version,
                name = experience.name,
                description = experience.description,
                pricePerCover = experience.pricePerCover,
                isOffered = experience.isOffered,
                partySizeRanges = partySizeRanges
            )
        }
    }

    class Creator : Parcelable.Creator<Experience> {
        override fun createFromParcel(parcel: Parcel): Experience {
            val rId = parcel.readLong()
            val experienceId = parcel.readLong()
            val version = parcel.readInt()
            // Throws if the string read back is null. The writer always writes non-null name and
            // description.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val pricePerCover = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> PricePerCover.CREATOR.createFromParcel(parcel)
            }
            // Any nonzero int is read back as true, matching the 1/0 write at 99.
            val isOffered = parcel.readInt() != 0
            val partySizeRanges = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    val size = parcel.readInt()
                    // The list is presized to the written count, and ranges are read in the order
                    // they were written.
                    val ranges = ArrayList<PartySizeRange>(size)

                    for (i in 0 until size) {
                        ranges.add(PartySizeRange.CREATOR.createFromParcel(parcel))
                    }
                    ranges
                }
            }

            return Experience(
                rid = rId,
                experienceId = experienceId,
                version = version,
                name = name,
                description = description,
                pricePerCover = pricePerCover,
                isOffered = isOffered,
                partySizeRanges = partySizeRanges
            )
        }

        override fun newArray(size: Int): Array<Experience?> {
            return arrayOfNulls(size)
        }
    }
}

/** Utility to check if an experience is empty/null (à la carte) or valid */
fun Experience?.isAlacarte(): Boolean = this == null || this.experienceId == 0L

/**
 * Null, zero and negative ids, such as NULL_EXPERIENCE's -1, are all invalid.
 */
fun Experience?.isValid(): Boolean = this != null && this.experienceId > 0
