/*
 * Referrer holds optional contact details (name, company, email, location, phone number) and can
 * be passed between Android components as a Parcelable. The secondary constructor reads the fields
 * in the order writeToParcel writes them. CREATOR uses that constructor to rebuild an instance.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class Referrer(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val email: String?,
    val location: String?,
    val phoneNumber: PhoneNumber?
) : Parcelable {
  /**
   * Reads the six strings first, then an int flag, in the same order writeToParcel writes them; a
   * flag of 0 gives a null phone number, and any other value makes PhoneNumber.CREATOR read the
   * phone number's own fields next.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else PhoneNumber.CREATOR.createFromParcel(parcel)) {
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int) {
    parcel.writeString(id)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(companyName)
    parcel.writeString(email)
    parcel.writeString(location)
    // Presence flag, then the phone number itself when present
    if (phoneNumber == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The phone number writes its own fields right after the flag, so the constructor has to
      // read them in that same place.
      phoneNumber.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this creator to rebuild a Referrer from a Parcel and to allocate Referrer
   * arrays.
   */
  companion object CREATOR : Parcelable.Creator<Referrer> {
    override fun createFromParcel(parcel: Parcel): Referrer {
      return Referrer(parcel)
    }

    override fun newArray(size: Int): Array<Referrer?> {
      return arrayOfNulls(size)
    }
  }
}
