/*
 * Holds a gratuity label with an optional numerator, denominator, mandatory flag and taxable flag,
 * and converts it to and from an Android Parcel. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. CREATOR is the static field Android uses to rebuild
 * instances from a Parcel.
 */
package com.opentable.rallanix.data.model.experiences

import android.os.Parcel
import android.os.Parcelable

data class Gratuity(
    val label: String,
    val numerator: Long?,
    val denominator: Long?,
    val mandatory: Boolean?,
    val taxable: Boolean?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nullable field is preceded by an int flag: 0 for null, or 1 for present followed by the
     * value. Numerator 15 with denominator null therefore writes 1, 15, 0. Booleans are written as
     * ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        if (numerator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(numerator)
        }
        if (denominator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(denominator)
        }
        if (mandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (mandatory) 1 else 0)
        }
        if (taxable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (taxable) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Gratuity> {
        /**
         * Reads each flag first and reads the value only when the flag is non-zero, mirroring
         * writeToParcel. Flag 1 followed by int 0 gives false, while flag 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = Gratuity(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<Gratuity>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Gratuity> = Creator()
    }
}
