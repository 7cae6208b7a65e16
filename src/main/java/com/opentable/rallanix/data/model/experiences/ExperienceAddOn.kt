/*
 * Writes an experience add-on and its per-item price into an Android Parcel and rebuilds them from
 * one. ExperienceAddOn writes its three strings and then hands off to PricePerItem, which writes
 * its two ints, its currency and an optional tax list. Each Creator reads the same fields back in
 * exactly that order, so a change to any writeToParcel must be matched in its createFromParcel.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class ExperienceAddOn(
    val id: String,
    val name: String,
    val description: String?,
    val pricePerItem: PricePerItem
): Parcelable {

    data class PricePerItem(
        val minUnitAmount: Int,
        val multiplier: Int,
        val currencyCode: String,
        val taxes: List<Tax>?): Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(minUnitAmount)
            writeInt(multiplier)
            writeString(currencyCode)
            // A 0/1 flag comes before the list so that null taxes stay distinct from an empty
            // list: null writes only 0, while two taxes write 1, then 2, then each tax.
            if (taxes == null) {
                writeInt(0)
            }
            else {
                writeInt(1)
                writeInt(taxes.size)
                taxes.forEach { it.writeToParcel(this, flags) }
            }
        }

        class Creator: Parcelable.Creator<PricePerItem> {
            override fun createFromParcel(parcel: Parcel): PricePerItem {
                val minUnitAmount = parcel.readInt()
                val multiplier = parcel.readInt()
                // This throws if the parcel holds null here; writeToParcel never writes null,
                // because currencyCode is non-null.
                val currencyCode = parcel.readString()!!
                val taxes = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size sets the list capacity and the number of Tax records read from the
                    // parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<Tax>(size)
                    for (i in 0 until size) {
                        list.add(Tax.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return PricePerItem(minUnitAmount, multiplier, currencyCode, taxes)
            }

            override fun newArray(size: Int) = arrayOfNulls<PricePerItem>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<PricePerItem> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(description)
        // The price is written inline, with no class name, so the reader calls
        // PricePerItem.CREATOR directly.
        pricePerItem.writeToParcel(parcel, flags)
    }

    class Creator: Parcelable.Creator<ExperienceAddOn> {
        override fun createFromParcel(parcel: Parcel): ExperienceAddOn {
            return ExperienceAddOn(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    PricePerItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<ExperienceAddOn>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExperienceAddOn> = Creator()
    }
}
