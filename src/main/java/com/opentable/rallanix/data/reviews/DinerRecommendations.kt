/*
 * Holds three counters, named count, yes and no, and makes them Parcelable so the platform can
 * pass them between components in a Parcel.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcel
import android.os.Parcelable

data class DinerRecommendations (
        var count: Int,
        var yes: Int,
        var no: Int
) : Parcelable {
      /**
       * Reads the three ints in the same order that writeToParcel writes them. If the order
       * changes on either side, values land silently in the wrong fields, because every field is
       * an Int.
       */
      constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt()
      )

      override fun describeContents() = 0

      override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(count)
            writeInt(yes)
            writeInt(no)
      }

      companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DinerRecommendations> =
                  object : Parcelable.Creator<DinerRecommendations> {
                        override fun createFromParcel(source: Parcel): DinerRecommendations =
                              DinerRecommendations(source)

                        override fun newArray(size: Int): Array<DinerRecommendations?> =
                              arrayOfNulls(size)
                  }
      }
}
