/*
 * Represents one phone number with optional country data and passes it through an Android Parcel,
 * using a fixed field order. Referral writes and reads its phone list through these same methods.
 * The nullable countryCode is encoded with a presence flag, so both sides must keep that layout in
 * step.
 */
package com.opentable.rallanix.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralPhoneNumber(
    val phoneNumberType: Int,
    val countryId: String?,
    val countryCode: Int?,
    val number: String?,
    val extension: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(phoneNumberType)
        parcel.writeString(countryId)
        // Presence flag followed by the value, or a single 0 when absent
        if (countryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryCode)
        }
        parcel.writeString(number)
        parcel.writeString(extension)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralPhoneNumber> {
        override fun createFromParcel(parcel: Parcel): ReferralPhoneNumber {
            return ReferralPhoneNumber(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReferralPhoneNumber?> = arrayOfNulls(size)
    }
}
