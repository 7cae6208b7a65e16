/*
 * SharedGuestRestaurant pairs an optional restaurant id with a name and can be passed between
 * Android components as a Parcelable. A nullable Long cannot be written directly, so writeToParcel
 * writes an int flag before the id. The constructor reads the flag, id and name back in that
 * order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class SharedGuestRestaurant(
    val rid: Long?,
    val name: String?
) : Parcelable {
  /**
   * A flag of 0 gives a null rid without reading a long, and any other value reads the long next,
   * so the name string is always read last.
   */
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString()) {
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int) {
    // Presence flag, then the id itself when present
    if (rid == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(rid)
    }
    // The name follows the rid block, so its place depends on whether the long was written.
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SharedGuestRestaurant> {
    override fun createFromParcel(parcel: Parcel): SharedGuestRestaurant {
      return SharedGuestRestaurant(parcel)
    }

    override fun newArray(size: Int): Array<SharedGuestRestaurant?> {
      return arrayOfNulls(size)
    }
  }
}
