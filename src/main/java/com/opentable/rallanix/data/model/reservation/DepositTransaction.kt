/*
 * Holds one deposit transaction: an amount, type, optional time, card details, charge id, optional
 * refund reason and optional unit-price/quantity metadata. It is carried across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must stay in step, because fields are written and
 * read in one fixed order. The nested Metadata follows an int presence flag.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class DepositTransaction(
    val amount: Int,
    val type: String,
    val dateTime: LocalDateTime?,
    val cardType: String,
    val cardLastFour: String,
    val cardExpiration: String,
    val paymentProviderChargeId: String,
    val refundReason: String? = null,
    val metadata: Metadata? = null
) : Parcelable {

    data class Metadata(
            val unitPrice: Int,
            val quantity: Int
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(unitPrice)
            parcel.writeInt(quantity)
        }

        companion object CREATOR : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata {
                // Kotlin evaluates arguments left to right, so the first readInt fills unitPrice
                // and the second fills quantity, matching the write order.
                return Metadata(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Metadata?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This sequence of writes is the parcel format. Adding or reordering a field without the same
     * change in createFromParcel shifts every later read. dateTime goes through Java
     * serialization, so a null dateTime is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(type)
        parcel.writeSerializable(dateTime)
        parcel.writeString(cardType)
        parcel.writeString(cardLastFour)
        parcel.writeString(cardExpiration)
        parcel.writeString(paymentProviderChargeId)
        parcel.writeString(refundReason)

        // Presence flag precedes the optional metadata
        if (metadata == null) {
            // For example, metadata with unitPrice 500 and quantity 2 writes 1, 500, 2, while null
            // metadata writes only 0 and no further ints.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metadata.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DepositTransaction> {
        override fun createFromParcel(parcel: Parcel): DepositTransaction {
            // The named arguments are evaluated in the order written, which matches writeToParcel,
            // so each read takes the value written for that field. The final readInt consumes the
            // presence flag before any Metadata ints.
            return DepositTransaction(
                    amount = parcel.readInt(),
                    type = parcel.readString(),
                    dateTime = parcel.readSerializable() as LocalDateTime?,
                    cardType = parcel.readString(),
                    cardLastFour = parcel.readString(),
                    cardExpiration = parcel.readString(),
                    paymentProviderChargeId = parcel.readString(),
                    refundReason = parcel.readString(),
                    metadata = if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DepositTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
