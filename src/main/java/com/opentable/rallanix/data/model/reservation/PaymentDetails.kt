/*
 * Holds an order's payment summary and writes it to an Android Parcel so it can be passed between
 * components. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. Each nullable number, status or card is preceded by an int flag: 0 for null, 1 for
 * present. CREATOR rebuilds instances through that constructor.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.experiences.ExperienceOrderStatus

data class PaymentDetails(
        val totalPrice: Int?, val totalPaid: Int?, val currency: String?,
        val status: ExperienceOrderStatus?, val creditCard: CreditCard?, val totalQuantity: Int?, val errors: List<String>?
) : Parcelable {
    /**
     * Fields are read in writeToParcel's order, and a 0 flag consumes only the flag. For example,
     * a null totalPrice means the next int read is totalPaid's flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ExperienceOrderStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else CreditCard.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.createStringArrayList())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPrice)
        }
        if (totalPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPaid)
        }
        parcel.writeString(currency)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        if (creditCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditCard.writeToParcel(parcel, flags)
        }
        if (totalQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalQuantity)
        }
        // The errors list needs no flag, because writeStringList records null itself and
        // createStringArrayList reads it back as null.
        parcel.writeStringList(errors)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
