/*
 * Holds five counters, named one through five, in a Parcelable so they can be passed between
 * platform components.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcel
import android.os.Parcelable

data class RatingDistribution (
        var one: Int,
        var two: Int,
        var three: Int,
        var four: Int,
        var five: Int
) : Parcelable {
    /**
     * Reads five ints in the order one, two, three, four, five, which mirrors writeToParcel. Both
     * sides must change together, or a count ends up in the wrong field with no error.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    /**
     * with(dest) makes each writeInt call act on dest. The block's Unit result becomes the value
     * that writeToParcel returns.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(one)
        writeInt(two)
        writeInt(three)
        writeInt(four)
        writeInt(five)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDistribution> =
                object : Parcelable.Creator<RatingDistribution> {
                    override fun createFromParcel(source: Parcel): RatingDistribution =
                            RatingDistribution(source)

                    override fun newArray(size: Int): Array<RatingDistribution?> =
                            arrayOfNulls(size)
                }
    }
}
