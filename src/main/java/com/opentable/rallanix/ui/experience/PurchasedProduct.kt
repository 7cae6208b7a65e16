/*
 * Parcelable pair of a product description and amount; writeToParcel and createFromParcel keep the
 * same order, description first.
 */
package com.opentable.rallanix.ui.experience

import android.os.Parcel
import android.os.Parcelable

data class PurchasedProduct(val description: String, val amount: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(amount)
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<PurchasedProduct> = object : Parcelable.Creator<PurchasedProduct> {
            // Both strings are asserted non-null with !!, so a parcel holding a null string throws
            // here.
            override fun createFromParcel(parcel: Parcel) = PurchasedProduct(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PurchasedProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
