/*
 * Holds a restaurant's review summary figures and copies them into an Android Parcel and back.
 * writeToParcel writes the fields in a fixed order, putting an int flag before each optional
 * nested object. CREATOR reads the fields back in that same order, so any added or reordered field
 * must change in both places.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcel
import android.os.Parcelable

data class ReviewsSummaryItem(
  var itemTitle: String,
  var rating: Float,
  var lookBackDays: Int,
  var foodRating: Int,
  var serviceRating: Int,
  var ambianceRating: Int,
  var valueRating: Int,
  var ratingDistribution: RatingDistribution?,
  var dinerRecommendations: DinerRecommendations?,
  var noise: Int
) : ReviewsRowItem(itemTitle) {

  fun getTotalRatingCount(): Int {
    // Adds the five star buckets. For example, buckets 1, 0, 2, 3, 4 give 10. With no distribution
    // it returns 0.
    return ratingDistribution?.run { one + two + three + four + five } ?: 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(itemTitle)
    parcel.writeFloat(rating)
    parcel.writeInt(lookBackDays)
    parcel.writeInt(foodRating)
    parcel.writeInt(serviceRating)
    parcel.writeInt(ambianceRating)
    parcel.writeInt(valueRating)
    // The flag, 0 for null and 1 otherwise, tells createFromParcel whether nested distribution
    // data follows inline in this same parcel.
    if (ratingDistribution == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      ratingDistribution!!.writeToParcel(parcel, flags)
    }
    if (dinerRecommendations == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      dinerRecommendations!!.writeToParcel(parcel, flags)
    }
    // Noise is written last, so it must stay the final readInt in createFromParcel.
    parcel.writeInt(noise)
  }

  /**
   * A return of 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ReviewsSummaryItem> = object : Parcelable.Creator<ReviewsSummaryItem> {
      override fun createFromParcel(parcel: Parcel): ReviewsSummaryItem {
        return ReviewsSummaryItem(
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        when (parcel.readInt()) {
          0 -> {
            null
          }
          else -> {
            // Any nonzero flag reads the nested object from the current parcel position. That read
            // consumes exactly what its writeToParcel wrote before the next flag.
            RatingDistribution.CREATOR.createFromParcel(parcel)
          }
        },
        when (parcel.readInt()) {
          0 -> {
            null
          }
          else -> {
            DinerRecommendations.CREATOR.createFromParcel(parcel)
          }
        },
        parcel.readInt()
        )
      }

      override fun newArray(size: Int): Array<ReviewsSummaryItem?> {
        return arrayOfNulls(size) }
    }
  }
}
