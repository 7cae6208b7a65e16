/*
 * A review row that carries only a title string, which is passed up as the row's mainText. It is
 * written to a Parcel as that single string.
 */
package com.opentable.rallanix.data.reviews

import android.os.Parcel
import android.os.Parcelable

data class HeaderReviewItem(
        var headerTitle: String)
    : ReviewsRowItem(headerTitle), Parcelable {

    /**
     * The !! throws if the Parcel yields a null string here, so the Parcel must hold the title
     * that writeToParcel wrote. Later changes to headerTitle do not update the mainText that the
     * base class stored.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(headerTitle)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderReviewItem> =
            object : Parcelable.Creator<HeaderReviewItem> {
                override fun createFromParcel(source: Parcel): HeaderReviewItem =
                    HeaderReviewItem(source)

                override fun newArray(size: Int): Array<HeaderReviewItem?> = arrayOfNulls(size)
            }
    }
}
