/*
 * Carries one payment total row, a title and amount plus optional description and colors, through
 * Android parcels. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: title, amount, description, then each color as a flag and value.
 */
package com.opentable.rallanix.ui.experience

import android.os.Parcel
import android.os.Parcelable

data class PaymentTotal(val title: String, val amount: String, val description: String? = null, val textColor: Int? = null, val amountColor: Int? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(amount)
        out.writeString(description)

        // A parcel has no null marker for an Int, so a 0 or 1 flag goes first; e.g. null writes
        // only 0, while 7 writes 1 then 7.
        if (textColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(textColor)
        }

        if (amountColor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amountColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<PaymentTotal> = object : Parcelable.Creator<PaymentTotal> {
            override fun createFromParcel(`in`: Parcel): PaymentTotal {
                // Each color reads the flag, then the value only if the flag was not 0; a null
                // title or amount makes !! throw.
                return PaymentTotal(`in`.readString()!!, `in`.readString()!!, `in`.readString(), if (`in`.readInt() == 0) null else `in`.readInt(), if (`in`.readInt() == 0) null else `in`.readInt())
            }

            override fun newArray(size: Int): Array<PaymentTotal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
