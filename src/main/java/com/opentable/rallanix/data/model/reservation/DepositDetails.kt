/*
 * Describes a deposit's status, amounts, currency and transactions, and writes them into a Parcel
 * for Android to pass around. The status is stored by its enum name. The transactions are stored
 * as a count followed by each DepositTransaction's own payload, so the constructor must read them
 * in that same order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class DepositDetails(
    val status: DepositDetailsStatus,
    val totalPrice: Int,
    val totalPaid: Int,
    val totalRefunded: Int,
    val currency: String,
    val currencyDenominator: Int,
    val transactions: List<DepositTransaction>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        DepositDetailsStatus.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<DepositTransaction>().apply {
            // The count was written just before the transactions, and a count of zero gives an
            // empty list.
            repeat(parcel.readInt()) {
                add(DepositTransaction.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeInt(totalPrice)
        parcel.writeInt(totalPaid)
        parcel.writeInt(totalRefunded)
        parcel.writeString(currency)
        parcel.writeInt(currencyDenominator)
        parcel.writeInt(transactions.size)
        transactions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositDetails> {
        override fun createFromParcel(parcel: Parcel): DepositDetails {
            return DepositDetails(parcel)
        }

        override fun newArray(size: Int): Array<DepositDetails?> {
            return arrayOfNulls(size)
        }
    }
}
