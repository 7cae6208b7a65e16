/*
 * Holds venue policy flags plus a list of enabled feature types, and decides whether a user action
 * should be logged for a reservation. In the Parcel each Boolean is stored as a 1/0 int, and the
 * feature list as a count followed by enum names. Fields are read back in the same order they are
 * written.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.opentable.rallanix.data.model.reservation.Origin

data class Policies(
    val userTrackingEnabled: Boolean,
    val lockoutEnabled: Boolean,
    val billingSupportNumber: String?,
    val onlineWaitlistEnabled: Boolean,
    val dontSendConfirmationEmails: Boolean,
    val automatedSMSEnabled: Boolean,
    val directDinerPaymentEnabled: Boolean,
    val features: List<PolicyFeatureType>
) : Parcelable {

    /**
     * Returns true only when tracking is on, the origin is not WALKIN and the action is in
     * features. For example, with tracking on, origin WALKIN and the action listed, the result is
     * false.
     */
    fun isUserActionLoggingEnabled(action: PolicyFeatureType, reservationOrigin: Origin): Boolean =
        if (userTrackingEnabled)
            (reservationOrigin != Origin.WALKIN && features.contains(action))
        else false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Policies> = object : Parcelable.Creator<Policies> {
            override fun createFromParcel(parcel: Parcel): Policies {
                return with(parcel) {
                    Policies(
                        readInt() != 0,
                        readInt() != 0,
                        readString(),
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        ArrayList<PolicyFeatureType>().apply {
                            // The count is read once to set the range, then one enum name is read
                            // per entry. valueOf throws IllegalArgumentException if a name matches
                            // no PolicyFeatureType constant.
                            for (feature in 0 until readInt()) add(PolicyFeatureType.valueOf(readString()!!))
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<Policies?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (userTrackingEnabled) 1 else 0)
            writeInt(if (lockoutEnabled) 1 else 0)
            writeString(billingSupportNumber)
            writeInt(if (onlineWaitlistEnabled) 1 else 0)
            writeInt(if (dontSendConfirmationEmails) 1 else 0)
            writeInt(if (automatedSMSEnabled) 1 else 0)
            writeInt(if (directDinerPaymentEnabled) 1 else 0)
            writeInt(features.size)
            for (feature in features) {
                writeString(feature.name)
            }
        }
    }
}
