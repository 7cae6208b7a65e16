/*
 * Pairs experience details with optional payment details for parceling. The experience details are
 * non-null, so they are written with no presence flag. Reading therefore goes straight into
 * ExperienceDetails.CREATOR and only then reads the 0/1 flag for the payment details.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class ExperienceOrder (
    val experienceDetails: ExperienceDetails,
    val paymentDetails: PaymentDetails?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        experienceDetails.writeToParcel(parcel, flags)
        // When the reader sees 0 here, it leaves paymentDetails null and reads nothing more for
        // it.
        if (paymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :Parcelable.Creator<ExperienceOrder> {
        override fun createFromParcel(parcel: Parcel): ExperienceOrder {
            val experienceDetails = ExperienceDetails.CREATOR.createFromParcel(parcel)
            val paymentDetails =
                if (parcel.readInt() == 0) null else PaymentDetails.CREATOR.createFromParcel(parcel)
            return ExperienceOrder(experienceDetails, paymentDetails)
        }

        override fun newArray(size: Int): Array<ExperienceOrder?> {
            return arrayOfNulls(size)
        }
    }
}
