/*
 * SharedTag is a Parcelable pair of optional id and name strings. writeToParcel writes the id and
 * then the name, and the constructor reads them back in that order.
 */
package com.opentable.rallanix.data.model.reservation

import android.os.Parcel
import android.os.Parcelable

data class SharedTag(
    val id: String?,
    val name: String?
) : Parcelable {
  /**
   * Reads in write order, id then name; swapping the two would mix up the values.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(
      parcel: Parcel,
      flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SharedTag> {
    override fun createFromParcel(parcel: Parcel): SharedTag {
      return SharedTag(parcel)
    }

    override fun newArray(size: Int): Array<SharedTag?> {
      return arrayOfNulls(size)
    }
  }
}
