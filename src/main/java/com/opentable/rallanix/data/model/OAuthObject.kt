/*
 * Carries an OAuth token response between Android components: writeToParcel writes its seven
 * fields into a Parcel, and CREATOR rebuilds an OAuthObject by reading them back in the same
 * order.
 */
package com.opentable.rallanix.data.model

import android.os.Parcel
import android.os.Parcelable

data class OAuthObject(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String?,
    val expiresIn: Int,
    val scope: String,
    val expiresAt: String?,
    val publicId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OAuthObject> = object : Parcelable.Creator<OAuthObject> {
            // Reads must follow writeToParcel's order exactly. accessToken, tokenType and scope
            // are forced non-null, so a parcel holding null in any of those slots throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel) = OAuthObject(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<OAuthObject?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(tokenType)
        parcel.writeString(refreshToken)
        // expiresIn is the only int between the strings, so reads stay aligned only while it keeps
        // this slot on both sides.
        parcel.writeInt(expiresIn)
        parcel.writeString(scope)
        parcel.writeString(expiresAt)
        parcel.writeString(publicId)
    }
}
