/*
 * Holds one customer review as a row item whose main text is the reviewer's name. It can cross
 * Android process or bundle boundaries by writing each field to a Parcel and rebuilding the item
 * field by field in the same order. The two dates travel as Serializable values, so a null date
 * survives the trip.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime

data class SingleReviewItem(
    var rejected: Boolean,
    var rating: Float,
    var reviewDate: Instant?,
    var userName: String,
    var visitDate: LocalDateTime?,
    var foodRating: Int,
    var serviceRating: Int,
    var ambianceRating: Int,
    var valueRating: Int,
    var wouldRecommend: Boolean,
    var noise: Int,
    var privateNote: String,
    var comment: String,
    var categories: List<String>
) : ReviewsRowItem(mainText = userName) {

    override fun describeContents() = 0
    /**
     * Field order here is the wire format: createFromParcel reads in exactly this sequence.
     * Adding, removing or reordering a field must be mirrored there, or later values will be read
     * into the wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (rejected) 1 else 0)
        out.writeFloat(rating)
        out.writeSerializable(reviewDate)
        out.writeString(userName)
        out.writeSerializable(visitDate)
        out.writeInt(foodRating)
        out.writeInt(serviceRating)
        out.writeInt(ambianceRating)
        out.writeInt(valueRating)
        out.writeInt(if (wouldRecommend) 1 else 0)
        out.writeInt(noise)
        out.writeString(privateNote)
        out.writeString(comment)
        out.writeStringList(categories)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SingleReviewItem> = Creator()
    }

    class Creator : Parcelable.Creator<SingleReviewItem> {
        override fun newArray(size: Int) = arrayOfNulls<SingleReviewItem>(size)
        override fun createFromParcel(parcel: Parcel): SingleReviewItem {
            return SingleReviewItem(
                rejected = parcel.readInt() != 0,
                rating = parcel.readFloat(),
                reviewDate = parcel.readSerializable() as Instant?,
                userName = parcel.readString()!!,
                visitDate = parcel.readSerializable() as LocalDateTime?,
                foodRating = parcel.readInt(),
                serviceRating = parcel.readInt(),
                ambianceRating = parcel.readInt(),
                valueRating = parcel.readInt(),
                wouldRecommend = parcel.readInt() != 0,
                noise = parcel.readInt(),
                privateNote = parcel.readString()!!,
                comment = parcel.readString()!!,
                categories = parcel.createStringArrayList()!!
            )
        }
    }
}
