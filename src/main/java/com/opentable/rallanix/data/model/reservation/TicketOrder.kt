/*
 * Holds a ticket order's currency, payment state, card, amount paid and experience, reports
 * whether it still counts as unpaid, and flattens it into an Android Parcel. Currency is written
 * as a plain string, while every other field goes behind a 1/0 presence flag, with the card and
 * the experience written by their own writeToParcel. createFromParcel reads the same sequence
 * back, so both methods must change together.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class TicketOrder(
        val currency: String?,
        val status: TicketOrderState?,
        val creditCard: CreditCard?,
        val totalPaid: Int?,
        val ticketExperience: TicketExperience?

) : Parcelable
{
    // False for a null status and for PAID and WAIVED, and true for the six other states.
    fun isNotPaid() = status != null && (status == TicketOrderState.NOT_PAID
        || status == TicketOrderState.FAILED
        || status == TicketOrderState.DECLINED
        || status == TicketOrderState.SUBMITTED
        || status == TicketOrderState.PENDING
        || status == TicketOrderState.CLIENT_PENDING)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketOrder) return false

        if (currency != other.currency) return false
        if (status != other.status) return false
        if (creditCard != other.creditCard) return false
        if (totalPaid != other.totalPaid) return false
        if (ticketExperience != other.ticketExperience) return false

        return true
    }

    // Combines the fields with the multiply-by-31 scheme, with a null field adding 0, so an
    // all-null order hashes to 0.
    override fun hashCode(): Int {
        var result: Int = currency?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (creditCard?.hashCode() ?: 0)
        result = 31 * result + (totalPaid?.hashCode() ?: 0)
        result = 31 * result + (ticketExperience?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketOrder(currency=$currency, status=$status, creditCard=$creditCard, totalPaid=$totalPaid, ticketExperience=$ticketExperience)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(currency)

            // The constant name, such as CLIENT_PENDING, is stored rather than its value string,
            // because the reader rebuilds it with valueOf.
            status?.also {
                writeInt(1)
                writeString(it.name)
            } ?: out.writeInt(0)

            creditCard?.also {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)

            totalPaid?.also {
                writeInt(1)
                out.writeInt(it)
            } ?: out.writeInt(0)

            ticketExperience?.also {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: out.writeInt(0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOrder> = Creator()
    }

    class Creator : Parcelable.Creator<TicketOrder> {
        override fun newArray(size: Int) = arrayOfNulls<TicketOrder?>(size)

        /**
         * Each flag is read before its value, and a status name that matches no constant makes
         * valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            TicketOrder(
                    currency = readString(),
                    status = if (readInt() == 0) null else TicketOrderState.valueOf(readString()),
                    creditCard = if (readInt() == 0) null else CreditCard.CREATOR.createFromParcel(parcel),
                    totalPaid = if (readInt() == 0) null else readInt(),
                    ticketExperience = if (readInt() == 0) null else TicketExperience.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
