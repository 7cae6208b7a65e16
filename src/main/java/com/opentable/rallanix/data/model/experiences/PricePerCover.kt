/*
 * Carries per-cover pricing, made up of a minimum unit amount, a multiplier, a currency code,
 * prepayment and all-inclusive flags, and an optional PriceBreakdown. It is written to the Parcel
 * field by field. The breakdown is written after a presence flag and handled by its own
 * writeToParcel and CREATOR, so the whole price tree travels in one Parcel.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class PricePerCover(
    val minUnitAmount: Int,
    val multiplier: Int,
    val currencyCode: String,
    val prePaymentRequired: Boolean,
    val priceAllInclusive: Boolean,
    val priceBreakdown: PriceBreakdown?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minUnitAmount)
        dest.writeInt(multiplier)
        dest.writeString(currencyCode)
        // Booleans are stored as ints 1 or 0 and read back as true for any non-zero value.
        dest.writeInt(if (prePaymentRequired) 1 else 0)
        dest.writeInt(if (priceAllInclusive) 1 else 0)
        // Flag 0 marks an absent breakdown, and nothing more is written. Flag 1 is followed by the
        // breakdown's own data.
        if (priceBreakdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceBreakdown.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PricePerCover> {
        /**
         * Kotlin evaluates these arguments in declaration order, and that order must match the
         * write order above.
         */
        override fun createFromParcel(parcel: Parcel) = PricePerCover(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PriceBreakdown.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<PricePerCover>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PricePerCover> = Creator()
    }
}
