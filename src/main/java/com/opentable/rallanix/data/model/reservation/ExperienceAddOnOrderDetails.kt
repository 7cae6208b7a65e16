/*
 * Flattens an order line (an id, a quantity and an optional add-on) into an Android Parcel and
 * rebuilds it from one, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn

data class ExperienceAddOnOrderDetails(
    val id: String,
    val quantity: Int,
    var addOn: ExperienceAddOn?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
        // A 0/1 int marker goes before the add-on so the reader knows whether the add-on's fields
        // follow.
        if (addOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addOn!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ExperienceAddOnOrderDetails> {
        override fun createFromParcel(parcel: Parcel): ExperienceAddOnOrderDetails {
            // The assertion holds for parcels written here, because writeToParcel always writes
            // the non-null id first.
            val id = parcel.readString()!!
            val quantity = parcel.readInt()
            val addOn =
                if (parcel.readInt() == 0) null else ExperienceAddOn.CREATOR.createFromParcel(parcel)
            return ExperienceAddOnOrderDetails(id, quantity, addOn)
        }

        override fun newArray(size: Int): Array<ExperienceAddOnOrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
