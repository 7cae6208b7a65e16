/*
 * Holds one referred person's details and can be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. The phone
 * number list is written as a count followed by each entry in ReferralPhoneNumber's own layout.
 * fromReferrer builds a Referral from a reservation Referrer.
 */
package com.opentable.rallanix.data.model.referral

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.reservation.PhoneNumber
import com.opentable.rallanix.data.model.reservation.Referrer

data class Referral(
    val globalPersonId: Long,
    val isActive: Boolean,
    var email: String?,
    var firstName: String?,
    var lastName: String?,
    var companyName: String?,
    var phoneNumbers: List<ReferralPhoneNumber>,
    var location: String?
) : Parcelable {

    /**
     * Inserts a space only when both parts are non-empty, and null parts count as empty. For
     * example, "Ana" with a null last name gives "Ana", and two nulls give "".
     */
    fun combinedName(): String {
        val firstName = firstName ?: ""
        val lastName = lastName ?: ""
        return if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            "$firstName $lastName"
        } else {
            firstName + lastName
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(globalPersonId)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(companyName)
        val list = phoneNumbers
        // The count goes before the entries so that createFromParcel knows how many nested phone
        // records to read. Each entry's fields are written inline, not as a separate Parcelable
        // object.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(location)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referral> = object : Parcelable.Creator<Referral> {
            // Reads must match the order in writeToParcel exactly. If one side changes without the
            // other, every later field reads shifted data.
            override fun createFromParcel(parcel: Parcel): Referral {
                val globalPersonId = parcel.readLong()
                // isActive was stored as 1 or 0, so any nonzero value reads back as true.
                val isActive = parcel.readInt() != 0
                val email = parcel.readString()
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val companyName = parcel.readString()
                val phoneNumbers = mutableListOf<ReferralPhoneNumber>().apply {
                    repeat(parcel.readInt()) {
                        add(ReferralPhoneNumber.CREATOR.createFromParcel(parcel))
                    }
                }
                val location = parcel.readString()
                return Referral(globalPersonId, isActive, email, firstName, lastName, companyName, phoneNumbers, location)
            }

            override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
        }

        /**
         * If the referrer id is null or doesn't parse as a Long (for example "abc"), the id
         * becomes -1. isActive is always set to true.
         */
        fun fromReferrer(referrer: Referrer) = Referral(
            globalPersonId = referrer.id?.toLongOrNull() ?: -1,
            isActive = true,
            email = referrer.email,
            firstName = referrer.firstName,
            lastName = referrer.lastName,
            companyName = referrer.companyName,
            phoneNumbers = mapReferrerPhoneNumber(referrer.phoneNumber),
            location = referrer.location
        )

        /**
         * A null phone number gives an empty list. Otherwise the list holds one entry with type 0
         * and no country id. The country code is parsed to an Int, and it becomes null if it isn't
         * numeric. The extension keeps its default of "".
         */
        private fun mapReferrerPhoneNumber(phoneNumber: PhoneNumber?): List<ReferralPhoneNumber> {
            return phoneNumber?.let {
                listOf(
                    ReferralPhoneNumber(
                        phoneNumberType = 0,
                        countryId = null,
                        countryCode = phoneNumber.countryCode?.toIntOrNull(),
                        number = phoneNumber.number
                    )
                )
            } ?: listOf()
        }
    }
}
